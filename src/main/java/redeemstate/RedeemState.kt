package redeemstate

import dc.UiEvent

typealias RedeemItemUiState = dc.UiState

/** The redeem screen's events as the screen names them: asking for a card is the change-card event. */
object RedeemEvent {
    val AddCardRequested: UiEvent get() = UiEvent.ChangeCardClick
}
