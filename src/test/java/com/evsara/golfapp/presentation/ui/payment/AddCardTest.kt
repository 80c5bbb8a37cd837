/*
 * Tests adding a card from the wallet's reload screen, with the card processor's answer set on the
 * test backend. Before each test the account is signed in and a reload amount is added; each test
 * then launches AppActivity itself, walks to the add-card form, fills it and saves. fillCard waits
 * for each field to hold its digits before typing into the next. save waits for the button to be
 * enabled and moves the clock past the window in which the buttons ignore clicks.
 */
package com.evsara.golfapp.presentation.ui.payment

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import backend.CardProcessorArea
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Adding a card from the wallet's reload screen, through the card processor stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * Looks up the backend's wallet area on each use.
     */
    private val wallet get() = WalletArea.of(backendRule.backend)

    @Before
    fun signIn() {
        backendRule.signedIn()
        // Seeded before the activity is launched, so the reload screen loads it.
        wallet.addReloadAmount(769, 50.0, 5.0)
    }

    /**
     * Matches substrings, so text that is only part of a longer label still counts.
     */
    private fun showsPart(text: String) = composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** From the wallet tab to the add-card form of the reload screen. */
    private fun openAddCard() {
        composeRule.tap(text(R.string.SelectPaymentMethod_BrasaVioTitle))
        composeRule.tap(text(R.string.BrasaVio_ReloadBtn))
        composeRule.tap(text(R.string.PaymentMethod_AddBtn))
        // The form is ready once it shows five text fields. fillCard fills indexes 0, 1 and 4 and
        // leaves 2 and 3 empty.
        composeRule.waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 }
    }

    private fun field(index: Int) = composeRule.onAllNodes(hasSetTextAction())[index]

    /** Each field's change is taken in before the next (the form state is updated one change at a time). */
    private fun fillCard(number: String, expiry: String) {
        // Each pair is a field index and its text: the number goes into 0, the expiry into 1 and a
        // fixed value into 4.
        for ((index, text) in listOf(0 to number, 1 to expiry, 4 to "55401")) {
            field(index).performTextInput(text)
            // Compares only the digits the field holds, so a separator the field inserts does not
            // stop the match. For 1230, the wait ends once the field's digits read 1230.
            composeRule.waitFor { fieldText(index).filter { it.isDigit() } == text }
        }
    }

    /**
     * Reads the field's editable text from its semantics, or an empty string when the node has
     * none.
     */
    private fun fieldText(index: Int) =
        composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()[index].config
            .getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.text.orEmpty()

    private fun save() {
        // Save is enabled only once the form's checks pass, so this also waits for them.
        composeRule.waitFor { composeRule.onAllNodes(hasText(text(R.string.AddCard_SaveBtn)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // Moves the main looper's clock on one second, past the half-second window in which the
        // buttons ignore clicks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The sheet's button may lie below the test window: its click action is used directly.
        composeRule.onNode(hasText(text(R.string.AddCard_SaveBtn)) and isEnabled())
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun addsCardApprovedByProcessor() {
        // Only this test tells the processor to approve. The decline test leaves it unset and
        // expects the decline message.
        CardProcessorArea.of(backendRule.backend).approveCards()
        // use closes the activity when the block ends, before the backend is checked.
        ActivityScenario.launch(AppActivity::class.java).use {
            openAddCard()
            fillCard("4111111111111111", "1230")
            save()
            // The reload order is built again with the new card.
            composeRule.waitFor { showsPart("**** 1111") }
        }
        // The stored card's info map holds the last four digits under card: 1111 for this number.
        val info = wallet.card("pat@example.com")!!["info"] as Map<*, *>
        assertEquals("1111", info["card"])
    }

    @Test
    fun processorDeclineShowsItsMessage() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openAddCard()
            fillCard("4111111111111111", "1230")
            save()
            composeRule.waitFor { showsPart("Your card was declined.") }
        }
        // After the decline, the wallet holds no card for the account.
        assertNull(wallet.card("pat@example.com"))
    }

    @Test
    fun formChecksCatchBadNumberAndPastDate() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openAddCard()
            // Values the form must reject: both the number error and the expiry error are expected
            // to show.
            fillCard("1234567812345678", "0120")
            composeRule.waitFor { composeRule.shows(text(R.string.AddCard_InvalidNumber)) && composeRule.shows(text(R.string.AddCard_InvalidExpiryDate)) }
            // With these checks failing, no enabled save button exists.
            assertTrue(composeRule.onAllNodes(hasText(text(R.string.AddCard_SaveBtn)) and isEnabled()).fetchSemanticsNodes().isEmpty())
        }
    }
}
