package com.evsara.golfapp.presentation.ui.payment.addcard

import androidx.compose.runtime.Composable

/** The add-card sheet as the redeem screen calls it: onSuccess once the card is saved, onBack when closed (form tells the forms apart). */
@Composable
fun addCardScreen(onBack: () -> Unit, onSuccess: () -> Unit, form: Unit = Unit) = AddCardScreen(onComplete = onSuccess, onDismiss = onBack)
