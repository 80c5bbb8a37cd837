package com.evsara.shared.presentation.ui.buddies.common.views

import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert

/** The result of a buddy action (request sent, accepted, removed ...) as an alert. */
@Composable
fun BuddyAlert(alert: AlertDefaults, onDismiss: () -> Unit) {
    warningAlert(alert = alert, onDismiss = onDismiss)
}
