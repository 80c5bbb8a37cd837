package com.evsara.golfapp.presentation.ui.brasavio

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.type
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paying the course from the wallet: who to pay, the course's payment code, the payment. */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    /**
     * Order 0 makes this the outer rule, so the backend exists before the compose rule starts and
     * outlives it.
     */
    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * A getter, so WalletArea.of is asked on each use, after the rule has run, rather than once
     * when the instance is built.
     */
    private val wallet get() = WalletArea.of(backendRule.backend)
    private val email = "pat@example.com"

    @Before
    fun signIn() {
        backendRule.signedIn(email)
        backendRule.backend.account(email).brasaVio[769] = 50.0
    }

    /** Pay the course (it takes payments by code) and enter the code by hand. */
    private fun enterCode(code: String) {
        composeRule.payTheCourse()
        composeRule.tap(text(R.string.ScanQR_EnterCodeBtn))
        // The code field exists only once the tap's navigation has finished, so the test waits for
        // any editable node first; unlike type(), nothing is cleared before the text goes in.
        composeRule.waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput(code)
    }

    @Test
    fun paysTheCourseByItsPaymentCode() {
        // addPaymentRequest returns the code the app is given; its 20.0 is charged against the
        // 50.0 set in signIn.
        val code = wallet.addPaymentRequest(769, "Pro shop", 20.0)
        ActivityScenario.launch(AppActivity::class.java).use {
            enterCode(code)
            // The label includes the total formatted as $20.00, so a wrong amount leaves no node
            // to tap and tap's wait times out.
            composeRule.tap(text(R.string.SendBrasaVio_Btn, "$20.00"))
            composeRule.waitForText(text(R.string.PaymentSuccess_Title))
        }
        assertTrue(wallet.isPaid(code))
        // Paid once: 50.0 less 20.0 leaves 30.0.
        assertTrue(backendRule.backend.account(email).brasaVio[769] == 30.0)
    }

    /** A course that takes golf cash without a payment request is paid directly, any amount. */
    @Test
    fun paysTheCourseDirectly() {
        // Set before launch, so the app sees the facility flag on its first load and payTheCourse
        // leads to an amount field.
        backendRule.backend.facility(769)["isPayFacility"] = true
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.payTheCourse()
            // type() clears the field, then enters 15. The button then reads $15.00, and 50.0 less
            // 15.0 gives the 35.0 checked below.
            composeRule.type(text(R.string.SendBrasaVio_EnterAmountHint), "15")
            composeRule.tap(text(R.string.SendBrasaVio_Btn, "$15.00"))
            composeRule.waitForText(text(R.string.PaymentSuccess_Title))
        }
        assertTrue(backendRule.backend.account(email).brasaVio[769] == 35.0)
    }

    /** A tip that takes the total over the balance. */
    @Test
    fun moreThanTheBalanceShowsItsError() {
        val code = wallet.addPaymentRequest(769, "Pro shop", 20.0)
        ActivityScenario.launch(AppActivity::class.java).use {
            enterCode(code)
            // A tip of 40 on top of the 20.0 request makes 60.0, more than the 50.0 balance. That
            // is why the error shows and the $60.00 button is disabled.
            composeRule.type(text(R.string.SendBrasaVio_TipAmountHint), "40")
            composeRule.waitForText(text(R.string.SendBrasaVio_LowBalanceError))
            composeRule.waitFor {
                composeRule.onAllNodes(hasText(text(R.string.SendBrasaVio_Btn, "$60.00")) and isNotEnabled()).fetchSemanticsNodes().isNotEmpty()
            }
        }
        // The disabled button was never tapped, so the request stays unpaid.
        assertFalse(wallet.isPaid(code))
    }

    @Test
    fun unknownCodeShowsItsError() {
        ActivityScenario.launch(AppActivity::class.java).use {
            // ZZ99 was never registered with addPaymentRequest. The error is matched as literal
            // text rather than through text(), so a change of wording breaks this test.
            enterCode("ZZ99")
            composeRule.waitForText("No payment was found for this code.")
        }
    }
}

/** Wallet tab, Pay, and on who to pay (once the tab's own Pay button is gone), pay the course. */
internal fun androidx.compose.ui.test.junit4.ComposeTestRule.payTheCourse() {
    tap(text(R.string.SelectPaymentMethod_BrasaVioTitle))
    tap(text(R.string.BrasaVio_PayBtn))
    // The same Pay label is tapped twice. tap picks the first match, so this wait holds until only
    // one such node is left; otherwise the second tap could land on the tab's button while it is
    // still composed.
    waitFor { shows(text(R.string.WhoToPay_Title)) && onAllNodesWithText(text(R.string.BrasaVio_PayBtn)).fetchSemanticsNodes().size == 1 }
    tap(text(R.string.BrasaVio_PayBtn))
}
