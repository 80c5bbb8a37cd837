package com.evsara.golfapp.presentation.ui.yards

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.YardsArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.storage.commons.di.configDataStore
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class YardsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun count(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(15_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun tap(text: String) {
        waitFor { composeRule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // The app ignores a tap within half a second of the clock's start or of the last tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        composeRule.onAllNodes(hasText(text) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Signed in with the what's-new dialog still to show; Learn more on its last page opens the ways to earn. */
    private fun openEarnFromWhatsNew() {
        backendRule.signedIn()
        runBlocking { context.configDataStore.edit { it.clear() } }
        val next = context.getString(R.string.General_Next)
        waitFor { shows(next) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tap(next)
        tap(next)
        tap(context.getString(R.string.WhatsNew_LearnMoreBtn))
    }

    @Test
    fun earnYardsListsTheWaysToEarnFromWhatsNew() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openEarnFromWhatsNew()
            waitFor { shows("Daily yards") && shows("Refer a friend") }
            assert(shows("+10") && shows("+100"))
            tap(context.getString(R.string.EarnYards_ViewStoreBtn))
            waitFor { shows(context.getString(R.string.YardsStore_Title)) }
        }
    }

    @Test
    fun spinAddsThePrizeToTheYards() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openEarnFromWhatsNew()
            tap("Spin and win")
            // The wheel's losing slices read "try again" too; a lost spin's result adds one more.
            val tryAgain = context.getString(R.string.Spin_TryAgain)
            waitFor { count(tryAgain) > 0 }
            val slices = count(tryAgain)
            tap(context.getString(R.string.Spin_Btn))
            val won = Regex(context.getString(R.string.Spin_YouWonYards).replace("%1\$s", "([\\d.,]+)"))
            waitFor { count(tryAgain) > slices || wonText(won) != null }
            val prize = wonText(won)?.let { won.find(it)!!.groupValues[1].replace(",", "").toDouble().toInt() } ?: 0
            val account = backendRule.backend.account("pat@example.com")
            assertEquals(prize, account.yards)
            assertEquals(if (prize > 0) 1 else 0, YardsArea.of(backendRule.backend).history(account).size)
        }
    }

    /** The text on screen that matches won, if any. */
    private fun wonText(won: Regex): String? = composeRule.onAllNodes(SemanticsMatcher("text matching $won") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { won.matches(it.text) } == true
    }).fetchSemanticsNodes().firstOrNull()?.config?.get(SemanticsProperties.Text)?.first { won.matches(it.text) }?.text

    /** Signed in with yards to spend and two store items at the home facility; Home's yards row opens the store. */
    private fun openStore(yards: Int): YardsArea {
        val account = backendRule.signedIn()
        account.yards = yards
        val area = YardsArea.of(backendRule.backend)
        area.addItem(account.homeFacilityId, "Range balls", "A bucket of range balls", 60, YardsArea.ITEM)
        area.addItem(account.homeFacilityId, "Golf cart", "A cart for 18 holes", 500, YardsArea.ITEM)
        tap(context.getString(R.string.HomeYards_Title))
        waitFor { shows("Range balls") && shows("Golf cart") }
        return area
    }

    private fun tapInDialog(text: String) {
        val node = hasText(text) and hasClickAction() and hasAnyAncestor(isDialog())
        waitFor { composeRule.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodes(node)[0].performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun redeemingSpendsTheItemsYardsAndTooFewShowsTheError() {
        ActivityScenario.launch(AppActivity::class.java).use {
            val area = openStore(100)
            waitFor { shows("100") }
            val redeem = context.getString(R.string.YardsStore_RedeemBtn)
            // The cart costs more than the balance.
            composeRule.onAllNodes(hasText(redeem) and hasClickAction())[1].performClick()
            waitFor { shows(context.getString(R.string.YardsStore_NotEnoughTitle)) }
            tapInDialog(context.getString(R.string.General_Close))
            composeRule.onAllNodes(hasText(redeem) and hasClickAction())[0].performClick()
            tapInDialog(context.getString(R.string.YardsStore_RedeemConfirmationPositiveBtn))
            waitFor { shows(context.getString(R.string.YardsStore_RedeemSuccess_Title)) }
            val account = backendRule.backend.account("pat@example.com")
            assertEquals(40, account.yards)
            assertEquals(listOf("Range balls"), area.orders(account).map { it["ItemName"] })
            tapInDialog(context.getString(R.string.General_Close))
            waitFor { shows("40") }
        }
    }

    @Test
    fun anOrdersDetailsShowItsCodeAndMarkItUsed() {
        ActivityScenario.launch(AppActivity::class.java).use {
            val area = openStore(100)
            val account = backendRule.backend.account("pat@example.com")
            area.redeemed(account, 1)
            tap(context.getString(R.string.YardsStore_RedemptionsBtn))
            waitFor { shows("#1001") && shows("1 x Range balls") }
            tap(context.getString(R.string.YardsOrders_QRBtn))
            waitFor { shows(context.getString(R.string.YardsOrderDetails_Title, "#1001")) && shows("1001") }
            tap(context.getString(R.string.YardsOrderDetails_MarkBtn))
            tapInDialog(context.getString(R.string.YardsOrderDetails_MarkConfirmation_PositiveBtn))
            waitFor { area.orders(account)[0]["Status"] == YardsArea.COMPLETED }
            waitFor { shows(context.getString(R.string.YardsOrders_CompletedLabel)) }
        }
    }

    @Test
    fun historyListsTheYardsEarnedAndSpent() {
        ActivityScenario.launch(AppActivity::class.java).use {
            val area = openStore(100)
            val account = backendRule.backend.account("pat@example.com")
            area.earned(account, YardsArea.DAILY_CLAIM, 10, LocalDate.now())
            area.redeemed(account, 1)
            tap(context.getString(R.string.YardsStore_HistoryBtn))
            waitFor { shows("Daily yards") && shows("+10 Yds") && shows("Range balls") && shows("-60 Yds") }
            assert(shows(context.getString(R.string.SolbeZo_EarnedTitle)))
        }
    }
}
