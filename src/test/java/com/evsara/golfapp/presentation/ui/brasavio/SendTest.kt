/*
 * Sends golf cash between accounts of the backend through the wallet's pay flow, then checks the
 * balances kept under key 769. Pat is signed in with 50.0, and Sam, plus Ann in the search test,
 * are added as plain accounts. One test picks Sam from the recent payees that addPayee registers.
 * The other finds Sam by name while Ann is the only recent payee, so a payment sent to Ann by
 * mistake would show up in her balance.
 */
package com.evsara.golfapp.presentation.ui.brasavio

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.type
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending golf cash to a recent payee (the sender's balance goes down, the payee's up), and finding a payee by name. */
@RunWith(RobolectricTestRunner::class)
class SendTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    @Test
    fun sendsGolfCashToAPayee() {
        val backend = backendRule.backend
        // addAccount returns the account whose brasaVio map is read after the flow, so balances
        // are checked on the backend's own objects.
        val sam = backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        val pat = backendRule.signedIn()
        pat.brasaVio[769] = 50.0
        // Makes Sam a recent payee of Pat, listed on who to pay as Sam Reed.
        WalletArea.of(backend).addPayee("pat@example.com", "sam@example.com")
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.SelectPaymentMethod_BrasaVioTitle))
            composeRule.tap(text(R.string.BrasaVio_PayBtn))
            composeRule.tap("Sam Reed")
            composeRule.waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // performTextInput adds to what the field holds; the first editable node on the send
            // screen takes the amount.
            composeRule.onAllNodes(hasSetTextAction())[0].performTextInput("20")
            // The send button shows a whole amount as $20, without cents.
            composeRule.tap(text(R.string.SendBrasaVio_Btn, "$20"))
            composeRule.waitForText(text(R.string.PaymentSuccess_Title))
        }
        // Checked inside waitFor, since the transfer may land after the success title: 50 less 20
        // leaves 30 for Pat, and Sam holds the 20.
        composeRule.waitFor { pat.brasaVio[769] == 30.0 && sam.brasaVio[769] == 20.0 }
    }

    /** A payee found by name gets the golf cash, not a recent payee listed before the search. */
    @Test
    fun sendsGolfCashToAPayeeFoundByName() {
        val backend = backendRule.backend
        val ann = backend.addAccount("ann@example.com", null, "secret12", "Ann", "Fox")
        val sam = backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        val pat = backendRule.signedIn()
        pat.brasaVio[769] = 50.0
        // Ann is the only recent payee, so tapping a listed payee before the search would send to
        // her.
        WalletArea.of(backend).addPayee("pat@example.com", "ann@example.com")
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.SelectPaymentMethod_BrasaVioTitle))
            composeRule.tap(text(R.string.BrasaVio_PayBtn))
            composeRule.tap(text(R.string.WhoToPay_SearchByNameBtn))
            // The test expects the lower-case fragments sa and reed to find Sam Reed.
            composeRule.type(text(R.string.SearchPayee_FirstNameHint), "sa")
            composeRule.type(text(R.string.SearchPayee_LastNameHint), "reed")
            composeRule.tap(text(R.string.SearchPayee_SearchBtn))
            composeRule.waitForText(text(R.string.WhoToPay_OtherAccountsTitle))
            composeRule.tap("Sam Reed")
            // The message hint shows that the send screen has opened before the amount is typed
            // into its first editable node.
            composeRule.waitForText(text(R.string.SendBrasaVio_MessageHint))
            composeRule.onAllNodes(hasSetTextAction())[0].performTextInput("20")
            composeRule.tap(text(R.string.SendBrasaVio_Btn, "$20"))
            composeRule.waitForText(text(R.string.PaymentSuccess_Title))
        }
        // Pat's balance is awaited. Sam's is then read once, and Ann's must have no entry at all,
        // not 0.0.
        composeRule.waitFor { pat.brasaVio[769] == 30.0 }
        assertEquals(20.0, sam.brasaVio[769])
        assertNull(ann.brasaVio[769])
    }
}
