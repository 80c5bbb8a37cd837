package state

/** The driving range's view state, for the files that import it from this package. */
typealias DrivingRangeViewState = range.DrivingRangeViewState
