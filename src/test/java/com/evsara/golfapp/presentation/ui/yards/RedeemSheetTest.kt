package com.evsara.golfapp.presentation.ui.yards

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import backend.BackendStandIn
import backend.CardProcessorArea
import backend.WalletArea
import backend.YardsArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.tapNode
import com.evsara.golfapp.tapStarting
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The redeem sheet of store items with a cash price: paying, the card it takes, and after the item is redeemed. */
@RunWith(RobolectricTestRunner::class)
class RedeemSheetTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val processor get() = CardProcessorArea.of(backendRule.backend)

    /** Signed in with 100 yards and a cart for 60 yards and $25 at the home facility. */
    private fun withCartRental(): BackendStandIn.Account {
        val account = backendRule.signedIn()
        account.yards = 100
        YardsArea.of(backendRule.backend).addItem(account.homeFacilityId, "Cart rental", "A cart for 18 holes", 60, 25.0, YardsArea.ITEM)
        return account
    }

    private fun showsPart(text: String) = composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Whether the sheet's Pay button names this price (the store's list below names every item's). */
    private fun paysFor(price: String) = composeRule.onAllNodes(
        hasText(text(R.string.YardsStore_RedeemItem_PayBtn, ""), substring = true) and hasText(price, substring = true)
    ).fetchSemanticsNodes().isNotEmpty()

    private fun pay() = composeRule.tapStarting(text(R.string.YardsStore_RedeemItem_PayBtn, ""))

    /** Opens the store from Home and the redeem sheet of its item at index. */
    private fun openSheet(index: Int = 0) {
        val redeem = text(R.string.YardsStore_RedeemBtn)
        if (!composeRule.shows(redeem)) composeRule.tap(text(R.string.HomeYards_Title))
        composeRule.tapNode(hasText(redeem) and hasClickAction(), index)
        composeRule.waitForText(text(R.string.YardsStore_RedeemItem_Title))
    }

    /** Pays the open sheet's item with the stored card (approved) and waits for the redeemed sheet. */
    private fun redeemWithCard() {
        processor.approveCards()
        openSheet()
        pay()
        composeRule.waitForText(text(R.string.YardsStore_RedeemSuccess_Title))
    }

    private fun fieldText(index: Int) = composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()[index].config
        .getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()

    /** Fills the add-card form (number, expiry, postal code), one field after the other. */
    private fun fillCard(number: String, expiry: String) {
        composeRule.waitFor { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 }
        for ((index, value) in listOf(0 to number, 1 to expiry, 4 to "55401")) {
            composeRule.onAllNodes(hasSetTextAction())[index].performTextInput(value)
            composeRule.waitFor { fieldText(index).filter { it.isDigit() } == value }
        }
    }

    private fun saveCard() = composeRule.tapNode(hasText(text(R.string.AddCard_SaveBtn)) and isEnabled())

    /** A card added from the sheet (declined until the processor approves) is the one Pay charges. */
    @Test
    fun aCardAddedInTheSheetPaysForTheItem() {
        val account = withCartRental()
        ActivityScenario.launch(AppActivity::class.java).use {
            openSheet()
            composeRule.waitForText(text(R.string.PaymentMethod_AddBtn))
            pay()
            fillCard("4111111111111111", "1230")
            saveCard()
            composeRule.waitFor { showsPart("Your card was declined.") }
            processor.approveCards()
            saveCard()
            composeRule.waitFor { showsPart("**** 1111") && !composeRule.shows(text(R.string.PaymentMethod_AddBtn)) }
            pay()
            composeRule.waitForText(text(R.string.YardsStore_RedeemSuccess_Title))
        }
        assertEquals(40, account.yards)
        assertEquals(listOf(25.0), processor.charges().map { it["amount"] })
    }

    /** A second item's sheet, opened right after the first's, shows its own price; the title stands above the content. */
    @Test
    fun eachItemsSheetShowsItsOwnPrice() {
        val account = backendRule.signedIn()
        account.yards = 100
        val area = YardsArea.of(backendRule.backend)
        area.addItem(account.homeFacilityId, "Logo towel", "A towel with the course's logo", 40, 14.5, YardsArea.ITEM)
        area.addItem(account.homeFacilityId, "Range pass", "A day on the range", 40, 9.25, YardsArea.ITEM)
        ActivityScenario.launch(AppActivity::class.java).use {
            openSheet(0)
            composeRule.waitFor { paysFor("$14.50") }
            val title = composeRule.onNodeWithText(text(R.string.YardsStore_RedeemItem_Title)).getBoundsInRoot()
            val heading = composeRule.onAllNodesWithText(text(R.string.YardsStore_RedeemItem_DeliveryMethod))[0].getBoundsInRoot()
            assertTrue(title.bottom <= heading.top)
            composeRule.tap(text(R.string.General_Close))
            composeRule.waitFor { !composeRule.shows(text(R.string.YardsStore_RedeemItem_Title)) }
            openSheet(1)
            composeRule.waitFor { paysFor("$9.25") }
        }
    }

    /** Closed, the redeemed sheet leaves the store with the new balance, where the item is redeemed again (golf cash paying). */
    @Test
    fun afterTheRedeemedSheetTheStoreShowsTheNewBalanceAndRedeemsAgain() {
        val account = withCartRental()
        account.yards = 200
        account.brasaVio[account.homeFacilityId] = 100.0
        ActivityScenario.launch(AppActivity::class.java).use {
            for (balance in listOf("140", "80")) {
                openSheet()
                composeRule.tapStarting(text(R.string.SelectPaymentMethod_BrasaVioTitle))
                pay()
                composeRule.waitForText(text(R.string.YardsStore_RedeemSuccess_Title))
                composeRule.tap(text(R.string.General_Close), last = true)
                composeRule.waitFor { !composeRule.shows(text(R.string.YardsStore_RedeemSuccess_Title)) && composeRule.shows(balance) }
            }
        }
        assertEquals(listOf(YardsArea.PENDING, YardsArea.PENDING), YardsArea.of(backendRule.backend).orders(account).map { it["Status"] })
        assertEquals(50.0, account.brasaVio[account.homeFacilityId]!!, 0.001)
    }

    /** View orders on the redeemed sheet opens the orders, the new one among them. */
    @Test
    fun viewOrdersOpensTheOrders() {
        withCartRental()
        WalletArea.of(backendRule.backend).storeCard("pat@example.com", "4111111111111111", 12, 2030)
        ActivityScenario.launch(AppActivity::class.java).use {
            redeemWithCard()
            composeRule.tap(text(R.string.YardsStore_RedeemSuccess_OrdersBtn))
            composeRule.waitFor { composeRule.shows("#1001") && composeRule.shows("1 x Cart rental") }
        }
    }
}
