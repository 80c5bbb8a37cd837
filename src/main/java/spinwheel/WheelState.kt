package spinwheel

/**
 * Idle, Spinning, Stopped and Failed carry no data; only Spin holds the weight list.
 */
sealed interface WheelState {
    object Idle : WheelState

    object Spinning : WheelState

    object Stopped : WheelState

    object Failed : WheelState

    /**
     * Represents a spin with a weighted list of values.
     */
    data class Spin(
        val weights: List<Int>
    ) : WheelState
}
