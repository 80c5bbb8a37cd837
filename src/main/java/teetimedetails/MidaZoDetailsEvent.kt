package teetimedetails

/** One-off events of the tee-time details screen; NavigateBackEvent doubles as "no pending event". */
sealed interface MidaZoDetailsEvent {
    object NavigateBackEvent : MidaZoDetailsEvent

    object ShowLoadingEvent : MidaZoDetailsEvent

    object NavigateToPaymentEvent : MidaZoDetailsEvent

    object NavigateToConfirmEvent : MidaZoDetailsEvent

    data class ShowErrorEvent(val message: String) : MidaZoDetailsEvent

    /** The price changed; message is the new formatted price. */
    data class ShowMessageEvent(val message: String) : MidaZoDetailsEvent
}
