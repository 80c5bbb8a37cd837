package dc

/** The redeem screen's one-shot event: none, or the customer asks to add or change the card. */
sealed class UiEvent {
    object None : UiEvent()

    object ChangeCardClick : UiEvent()
}
