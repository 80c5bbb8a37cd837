package com.evsara.shared.presentation.ui.common.views.alerts

/**
 * An activity that shows alerts above its whole content.
 */
interface AlertActivity {
    fun showAlert(alert: AlertDefaults)
}
