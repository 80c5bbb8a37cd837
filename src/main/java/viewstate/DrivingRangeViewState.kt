package viewstate

typealias DrivingRangeViewState = range.DrivingRangeViewState

typealias DrivingRangeItemUiState = range.DrivingRangeItemUiState
