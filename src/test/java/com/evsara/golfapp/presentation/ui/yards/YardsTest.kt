package com.evsara.golfapp.presentation.ui.yards

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import backend.CardProcessorArea
import backend.WalletArea
import backend.YardsArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.context
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.storage.commons.di.configDataStore
import com.evsara.golfapp.tap
import com.evsara.golfapp.tapStarting
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YardsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private fun count(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** Signed in with the what's-new dialog still to show; Learn more on its last page opens the ways to earn. */
    private fun openEarnFromWhatsNew() {
        backendRule.signedIn()
        runBlocking { context.configDataStore.edit { it.clear() } }
        val next = text(R.string.General_Next)
        composeRule.waitForText(next)
        composeRule.tap(next)
        composeRule.tap(next)
        composeRule.tap(text(R.string.WhatsNew_LearnMoreBtn))
    }

    @Test
    fun earnYardsListsTheWaysToEarnFromWhatsNew() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openEarnFromWhatsNew()
            composeRule.waitFor { composeRule.shows("Daily yards") && composeRule.shows("Refer a friend") }
            assert(composeRule.shows("+10") && composeRule.shows("+100"))
            composeRule.tap(text(R.string.EarnYards_ViewStoreBtn))
            composeRule.waitFor { composeRule.shows(text(R.string.YardsStore_Title)) }
        }
    }

    @Test
    fun spinAddsThePrizeToTheYards() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openEarnFromWhatsNew()
            composeRule.tap("Spin and win")
            // The wheel's losing slices read "try again" too; a lost spin's result adds one more.
            val tryAgain = text(R.string.Spin_TryAgain)
            composeRule.waitFor { count(tryAgain) > 0 }
            val slices = count(tryAgain)
            composeRule.tap(text(R.string.Spin_Btn))
            val won = Regex(context.getString(R.string.Spin_YouWonYards).replace("%1\$s", "([\\d.,]+)"))
            composeRule.waitFor { count(tryAgain) > slices || wonText(won) != null }
            val prize = wonText(won)?.let { won.find(it)!!.groupValues[1].replace(",", "").toDouble().toInt() } ?: 0
            val account = backendRule.backend.account("pat@example.com")
            // The wheel can stop (and show the prize) before the prize's earn call is answered.
            composeRule.waitFor { account.yards == prize }
            assertEquals(prize, account.yards)
            assertEquals(if (prize > 0) 1 else 0, YardsArea.of(backendRule.backend).history(account).size)
        }
    }

    /** The text on screen that matches won, if any. */
    private fun wonText(won: Regex): String? = composeRule.onAllNodes(SemanticsMatcher("text matching $won") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { won.matches(it.text) } == true
    }).fetchSemanticsNodes().firstOrNull()?.config?.get(SemanticsProperties.Text)?.first { won.matches(it.text) }?.text

    /** The week's days on Home's streak (the semantics Selected of a claimed one), not the bottom bar's tabs. */
    private fun streakDays(claimed: Boolean) = composeRule.onAllNodes(
        (if (claimed) isSelected() else SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected))
            and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role)
    ).fetchSemanticsNodes().size

    /** The phone is where its facility is: the streak takes today from the phone, a claim's day from the facility. */
    private fun atTheFacility() = TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))

    /** Waits until Home has asked for the day's deals, with its list drawn. */
    private fun waitForTheDaysDeals() = composeRule.waitFor {
        backendRule.backend.calls().any { it.endsWith("PromoVelleVex") } && composeRule.shows(text(R.string.Scoring_Admin_Title))
    }

    /** Home's weekly streak shows the days of this week whose yards were claimed; a claim there adds today. */
    @Test
    fun homeShowsTheWeeksClaimedDaysAndAClaimAddsToday() {
        atTheFacility()
        val account = backendRule.signedIn()
        val today = LocalDate.now(ZoneId.of("America/Chicago"))
        val before = today.dayOfWeek.value - 1
        (1..before).forEach { YardsArea.of(backendRule.backend).earned(account, YardsArea.DAILY_CLAIM, 10, today.minusDays(it.toLong())) }
        ActivityScenario.launch(AppActivity::class.java).use {
            // The streak follows the day's deals at the end of Home's list: once they have loaded, so
            // that they don't push it (and the claimed sheet it draws) off the screen. (Late in the day
            // none are left to show.)
            waitForTheDaysDeals()
            composeRule.waitFor {
                runCatching {
                    composeRule.onNode(hasScrollAction() and hasAnyDescendant(hasText(text(R.string.Scoring_Admin_Title))))
                        .performScrollToNode(hasText(text(R.string.HomeYards_ClaimBtn)))
                }
                streakDays(false) == 7
            }
            assertEquals(before, streakDays(true))
            composeRule.tap(text(R.string.HomeYards_ClaimBtn))
            composeRule.waitForText(text(R.string.YardsClaimed_Title, "Pat"))
            composeRule.tap(text(R.string.General_Close), last = true)
            composeRule.waitFor { streakDays(true) == before + 1 }
            assertEquals(10 * (before + 1), account.yards)
        }
    }

    /** Today's yards, once claimed, show as claimed on Home's streak, with no second Claim. */
    @Test
    fun aClaimedDayOffersNoSecondClaim() {
        atTheFacility()
        val account = backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            waitForTheDaysDeals()
            val claim = text(R.string.HomeYards_ClaimBtn)
            composeRule.waitFor {
                runCatching { composeRule.onNode(hasScrollAction() and hasAnyDescendant(hasText(text(R.string.Scoring_Admin_Title)))).performScrollToNode(hasText(claim)) }
                composeRule.shows(claim)
            }
            composeRule.tap(claim)
            composeRule.waitForText(text(R.string.YardsClaimed_Title, "Pat"))
            composeRule.tap(text(R.string.General_Close), last = true)
            composeRule.waitFor { streakDays(true) == 1 && !composeRule.shows(claim) }
            assertEquals(10, account.yards)
        }
    }

    /** Signed in with yards to spend and two store items at the home facility; Home's yards row opens the store. */
    private fun openStore(yards: Int): YardsArea {
        val account = backendRule.signedIn()
        account.yards = yards
        val area = YardsArea.of(backendRule.backend)
        area.addItem(account.homeFacilityId, "Range balls", "A bucket of range balls", 60, YardsArea.ITEM)
        area.addItem(account.homeFacilityId, "Golf cart", "A cart for 18 holes", 500, YardsArea.ITEM)
        composeRule.tap(text(R.string.HomeYards_Title))
        composeRule.waitFor { composeRule.shows("Range balls") && composeRule.shows("Golf cart") }
        return area
    }

    @Test
    fun redeemingSpendsTheItemsYardsAndTooFewShowsTheError() {
        ActivityScenario.launch(AppActivity::class.java).use {
            val area = openStore(100)
            composeRule.waitFor { composeRule.shows("100") }
            val redeem = text(R.string.YardsStore_RedeemBtn)
            // The cart costs more than the balance.
            composeRule.onAllNodes(hasText(redeem) and hasClickAction())[1].performClick()
            composeRule.waitFor { composeRule.shows(text(R.string.YardsStore_NotEnoughTitle)) }
            composeRule.tap(text(R.string.General_Close), last = true)
            composeRule.onAllNodes(hasText(redeem) and hasClickAction())[0].performClick()
            composeRule.tap(text(R.string.YardsStore_RedeemConfirmationPositiveBtn), last = true)
            composeRule.waitFor { composeRule.shows(text(R.string.YardsStore_RedeemSuccess_Title)) }
            val account = backendRule.backend.account("pat@example.com")
            assertEquals(40, account.yards)
            assertEquals(listOf("Range balls"), area.orders(account).map { it["ItemName"] })
            composeRule.tap(text(R.string.General_Close), last = true)
            composeRule.waitFor { composeRule.shows("40") }
        }
    }

    /** An item with a cash price is redeemed in the redeem sheet, its cash charged on the stored card: declined until the processor approves. */
    @Test
    fun anItemWithACashPriceIsChargedOnTheCardInTheRedeemSheet() {
        val account = backendRule.signedIn()
        account.yards = 100
        YardsArea.of(backendRule.backend).addItem(account.homeFacilityId, "Cart rental", "A cart for 18 holes", 60, 25.0, YardsArea.ITEM)
        WalletArea.of(backendRule.backend).storeCard("pat@example.com", "4111111111111111", 12, 2030)
        val processor = CardProcessorArea.of(backendRule.backend)
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.HomeYards_Title))
            composeRule.tap(text(R.string.YardsStore_RedeemBtn))
            composeRule.tapStarting(text(R.string.YardsStore_RedeemItem_PayBtn, ""))
            composeRule.waitForText("Your card was declined.")
            assertEquals(100, account.yards)

            processor.approveCards()
            // The declined alert closes the sheet and the store loads again: the store's second load.
            composeRule.waitFor {
                backendRule.backend.calls().count { it.endsWith("/GetYardShop") } == 2 &&
                    !composeRule.shows(text(R.string.YardsStore_RedeemItem_Title))
            }
            val balanceLoads = backendRule.backend.calls().count { it.endsWith("/GetBrasaVioBalance") }
            composeRule.tap(text(R.string.YardsStore_RedeemBtn))
            // The reopened sheet shows its last content while it loads the balance again: Pay waits
            // for that load, whose content would otherwise land over the success.
            composeRule.waitFor { backendRule.backend.calls().count { it.endsWith("/GetBrasaVioBalance") } > balanceLoads }
            composeRule.tapStarting(text(R.string.YardsStore_RedeemItem_PayBtn, ""))
            composeRule.waitForText(text(R.string.YardsStore_RedeemSuccess_Title))
        }
        assertEquals(40, account.yards)
        assertEquals(listOf(25.0), processor.charges().map { it["amount"] })
    }

    @Test
    fun anOrdersDetailsShowItsCodeAndMarkItUsed() {
        ActivityScenario.launch(AppActivity::class.java).use {
            val area = openStore(100)
            val account = backendRule.backend.account("pat@example.com")
            area.redeemed(account, 1)
            composeRule.tap(text(R.string.YardsStore_RedemptionsBtn))
            composeRule.waitFor { composeRule.shows("#1001") && composeRule.shows("1 x Range balls") }
            composeRule.tap(text(R.string.YardsOrders_QRBtn))
            composeRule.waitFor { composeRule.shows(text(R.string.YardsOrderDetails_Title, "#1001")) && composeRule.shows("1001") }
            composeRule.tap(text(R.string.YardsOrderDetails_MarkBtn))
            composeRule.tap(text(R.string.YardsOrderDetails_MarkConfirmation_PositiveBtn), last = true)
            composeRule.waitFor { area.orders(account)[0]["Status"] == YardsArea.COMPLETED }
            composeRule.waitFor { composeRule.shows(text(R.string.YardsOrders_CompletedLabel)) }
        }
    }

    @Test
    fun theRewardsListOpensFromTheStore() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openStore(100)
            backendRule.backend.account("pat@example.com").rewards.add(mapOf("name" to "Points", "balance" to 250.0,
                "transactions" to listOf(mapOf("dateTime" to "2026-12-10 11:52", "amount" to 250.0, "description" to "Received for booking"))))
            composeRule.tap(text(R.string.RewardList_Title))
            composeRule.waitFor { composeRule.shows("Received for booking") && composeRule.shows(text(R.string.RewardList_PointsLabel)) }
        }
    }

    @Test
    fun historyListsTheYardsEarnedAndSpent() {
        ActivityScenario.launch(AppActivity::class.java).use {
            val area = openStore(100)
            val account = backendRule.backend.account("pat@example.com")
            area.earned(account, YardsArea.DAILY_CLAIM, 10, LocalDate.now())
            // The redemption's time in the facility's zone, read before and after it: the stand-in
            // keeps it as the facility's wall-clock time, and the history shows it so, as the wallet does.
            val shown = DateTimeFormatter.ofPattern("h:mm a, MMMM dd", Locale.US)
            val facilityZone = ZoneId.of("America/Chicago")
            val before = ZonedDateTime.now(facilityZone).format(shown)
            area.redeemed(account, 1)
            val after = ZonedDateTime.now(facilityZone).format(shown)
            composeRule.tap(text(R.string.YardsStore_HistoryBtn))
            composeRule.waitFor { composeRule.shows("Daily yards") && composeRule.shows("+10 Yds") && composeRule.shows("Range balls") && composeRule.shows("-60 Yds") }
            assert(composeRule.shows(text(R.string.SolbeZo_EarnedTitle)))
            assert(composeRule.shows(before) || composeRule.shows(after))
        }
    }
}
