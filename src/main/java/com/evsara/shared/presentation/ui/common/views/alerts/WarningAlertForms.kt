package com.evsara.shared.presentation.ui.common.views.alerts

import androidx.compose.runtime.Composable

/** warningAlert under the parameter names the rewards list gives it (form tells the forms apart). */
@Composable
fun warningAlert(alertDefaults: AlertDefaults, onConfirm: () -> Unit, form: Unit = Unit) = warningAlert(alert = alertDefaults, onDismiss = onConfirm)

/** warningAlert under the parameter names the redeem screen gives it (form tells the forms apart). */
@Composable
fun warningAlert(model: AlertDefaults, dismiss: () -> Unit, form: Nothing? = null) = warningAlert(alert = model, onDismiss = dismiss)
