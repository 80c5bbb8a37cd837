package state

typealias DrivingRangeViewState = range.DrivingRangeViewState
