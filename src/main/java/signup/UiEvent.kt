package signup

/**
 * One-off events of the create-account screen; AcknowledgeEvent is the resting value.
 */
sealed class UiEvent {
    object AcknowledgeEvent : UiEvent()

    object PictureClickEvent : UiEvent()

    object GalleryClickEvent : UiEvent()

    object CameraClickEvent : UiEvent()

    data class ShowError(val message: String) : UiEvent()
}
