package model

/**
 * A one-off outcome of the facility details screen, acknowledged once the screen has acted on it.
 */
sealed class CourseDetailsEffect {
    /** Nothing pending; the initial value and the value after acknowledging. */
    data object AcknowledgeEvent : CourseDetailsEffect()

    /** The facility offers no chat. */
    data object ChatUnavailable : CourseDetailsEffect()

    /** Opens the given link (the chat channel that was started). */
    data class CourseDetailsEffectNavigate(val url: String) : CourseDetailsEffect()
}
