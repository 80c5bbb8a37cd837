package com.evsara.shared.presentation.ui.common.views.alerts

/**
 * What an alert shows. overlay puts the alert in its own full-screen window above everything.
 */
data class AlertDefaults(
    val title: String = "",
    val message: String = "",
    val type: Type = Type.Default,
    val overlay: Boolean = false,
) {
    enum class Type { Default, Success, Warning, Error }
}
