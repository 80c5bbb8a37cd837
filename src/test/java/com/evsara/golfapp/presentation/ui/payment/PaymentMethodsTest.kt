/*
 * Tests the saved-card list under the account screen. A card is stored in the signed-in account's
 * wallet before AppActivity is launched. The test then opens the profile tab, the account screen
 * and payment methods, deletes the card and confirms. The final check reads the backend after the
 * activity has closed.
 */
package com.evsara.golfapp.presentation.ui.payment

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openAccount
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitForText
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The saved card in the account's payment methods: listed, then removed. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    @Test
    fun listsTheSavedCardAndRemovesIt() {
        backendRule.signedIn()
        val wallet = WalletArea.of(backendRule.backend)
        // Stored before launch so the list loads it; it shows as the masked last four digits, ****
        // 1111.
        wallet.storeCard("pat@example.com", "4111111111111111", 12, 2030)
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.openAccount()
            composeRule.tap(text(R.string.MyAccount_PaymentMethodsTitle))
            composeRule.waitForText("**** 1111")
            // The delete button beside the card (an icon, no text)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Matches the clickable node that sits beside the card text and is not the add button,
            // so a single node matches; its click action is run directly.
            composeRule.onNode(hasClickAction() and hasAnySibling(hasText("**** 1111")) and !hasText(text(R.string.PaymentMethods_AddBtn))).performSemanticsAction(SemanticsActions.OnClick)
            // Confirms the removal.
            composeRule.tap(text(R.string.General_Yes))
            // The empty-list text appears once the card is removed.
            composeRule.waitForText(text(R.string.PaymentMethods_Empty))
        }
        // The backend no longer holds a card for the account.
        assertNull(wallet.card("pat@example.com"))
    }
}
