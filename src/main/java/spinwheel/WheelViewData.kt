package spinwheel

/**
 * result may be null; when set, its index refers to a position in values.
 */
data class WheelViewData(
    val values: List<String>,
    val result: Result?
) {
    /**
     * Represents the result after spinning the wheel.
     *
     * @property index Index in the value list.
     * @property text Text of the result.
     * @property hasWon Shows whether the user has won or not.
     */
    data class Result(
        val index: Int,
        val text: String,
        val hasWon: Boolean,
    )
}
