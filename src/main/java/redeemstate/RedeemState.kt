package redeemstate

import dc.UiEvent

/** Another name for dc.UiState, as the redeem screens import it. */
typealias RedeemItemUiState = dc.UiState

/** The redeem screen's events as the screen names them: asking for a card is the change-card event. */
object RedeemEvent {
    val AddCardRequested: UiEvent get() = UiEvent.ChangeCardClick
}
