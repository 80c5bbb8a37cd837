package viewstate

/** The driving range's view state and its targets, for the files that import them from this package. */
typealias DrivingRangeViewState = range.DrivingRangeViewState

typealias DrivingRangeItemUiState = range.DrivingRangeItemUiState
