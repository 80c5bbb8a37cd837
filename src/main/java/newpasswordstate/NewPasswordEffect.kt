package newpasswordstate

import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults

/**
 * What the new-password screen does besides drawing its form: nothing, show the save button
 * loading, or leave for route (popping up to popUpTo) and show message.
 */
sealed class NewPasswordEffect {
    object NewPasswordIdleEffect : NewPasswordEffect()

    object NewPasswordLoadingEffect : NewPasswordEffect()

    data class NewPasswordNavigateEffect(
        val route: String,
        val popUpTo: String?,
        val inclusive: Boolean,
        val message: AlertDefaults,
    ) : NewPasswordEffect()
}
