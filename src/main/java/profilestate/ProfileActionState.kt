package profilestate

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

/**
 * What the profile page is doing or asking; the screen acknowledges each back to None.
 */
sealed class ProfileActionState {
    object None : ProfileActionState()

    /** A buddy action or the chat is being processed. */
    object Processing : ProfileActionState()

    /** The options of a buddy: removing them. */
    object ConfirmRemove : ProfileActionState()

    /** Asks before the buddy called name is removed; isLoading while it is removed. */
    data class ConfirmDelete(val name: String, val isLoading: Boolean) : ProfileActionState()

    /** Opens a route (e.g. sending BrasaVio, a chat channel). */
    data class Navigate(val destination: String) : ProfileActionState()

    data class OpenLink(val url: String) : ProfileActionState()

    /** The result of a buddy action. */
    data class Dialog(val dialog: AlertDefaults) : ProfileActionState()

    data class ErrorView(val error: String) : ProfileActionState()
}
