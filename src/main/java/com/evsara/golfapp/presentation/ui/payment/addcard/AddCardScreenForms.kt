package com.evsara.golfapp.presentation.ui.payment.addcard

import androidx.compose.runtime.Composable

/**
 * The add-card sheet as the redeem screen calls it: once the card is saved, onSuccess and then
 * onBack, as the sheet is done (the caller loads the new card); onBack alone when closed without one.
 * form is never passed: it only gives this overload a signature of its own beside
 * addCardScreen(openCardSetup, finishScreen), which takes the same types under other names.
 */
@Composable
fun addCardScreen(onBack: () -> Unit, onSuccess: () -> Unit, form: Unit = Unit) = AddCardScreen(onComplete = { onSuccess(); onBack() }, onDismiss = onBack)
