package com.evsara.shared.presentation.ui.common.views.alerts

import androidx.compose.runtime.Composable

/**
 * warningAlert under the parameter names the rewards list gives it. form is never passed: it only
 * gives this overload a signature of its own beside warningAlert(alert, onDismiss), which takes the
 * same types under other names.
 */
@Composable
fun warningAlert(alertDefaults: AlertDefaults, onConfirm: () -> Unit, form: Unit = Unit) = warningAlert(alert = alertDefaults, onDismiss = onConfirm)

/**
 * warningAlert under the parameter names the redeem screen gives it. form is never passed: its type
 * (not the Unit of the form above) only gives this overload a signature of its own beside the other two.
 */
@Composable
fun warningAlert(model: AlertDefaults, dismiss: () -> Unit, form: Nothing? = null) = warningAlert(alert = model, onDismiss = dismiss)
