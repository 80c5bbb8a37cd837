package com.evsara.golfapp.presentation.ui.giveaways

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import backend.CardProcessorArea
import backend.GiveawaysArea
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.context
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.tapStarting
import com.evsara.golfapp.text
import com.evsara.golfapp.type
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import io.branch.referral.Branch
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiveawaysTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val email = "pat@example.com"
    private val giveaways get() = GiveawaysArea.of(backendRule.backend)

    /** The time left of a giveaway that ends in five days, as shown a few seconds after it was added. */
    private val timeLeft get() = hasText("4D 23H", substring = true) or hasText(text(R.string.GiveawayList_TimeLeft, "5D"))

    private fun driverGiveaway() =
        giveaways.addGiveaway("Spring Driver Giveaway", "Driver", 499.0, 5, 769, "Harlow Creek Golf Club", "1 Creek Rd")

    /** Opens AppActivity from a shared link to the giveaway, as a tapped link would. */
    private fun launchAtGiveaway(g: GiveawaysArea.Giveaway): ActivityScenario<AppActivity> {
        val link = "https://links.example/giveaway-${g.id}"
        Branch.addLink(link, mapOf("\$deeplink_path" to "giveaways/${g.id}"))
        val scenario = ActivityScenario.launch<AppActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link), context, AppActivity::class.java))
        composeRule.waitForText(g.description)
        return scenario
    }

    /** From the details, Enter opens the entry options, once they have loaded. */
    private fun openEntries(option: String) {
        composeRule.tap(text(R.string.GiveawayDetails_EnterBtn))
        composeRule.waitFor { composeRule.shows(text(R.string.GiveawayEntries_Title)) && composeRule.shows(option) }
    }

    /**
     * The feed's Giveaways filter (the facility has yards) counts the active giveaways; View all lists
     * them, each running one with its time left until it ends (five days less the minutes gone).
     */
    @Test
    fun giveawayList() {
        backendRule.signedIn()
        val g = driverGiveaway()
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.Feed_Title))
            composeRule.tap(text(R.string.Feed_FilterGiveaways_Title))
            composeRule.tap(text(R.string.Giveaway_ActiveWidget_Btn))
            composeRule.waitFor { composeRule.shows(g.name) && composeRule.onAllNodes(timeLeft).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A list whose first page fails shows the failure; pulled down once the server answers again, it lists the giveaways. */
    @Test
    fun failedListShowsItsErrorUntilRefreshed() {
        backendRule.signedIn()
        val g = driverGiveaway()
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.Feed_Title))
            composeRule.tap(text(R.string.Feed_FilterGiveaways_Title))
            // The filter's page has landed (no posts) before the server goes.
            composeRule.waitFor { composeRule.shows(text(R.string.Giveaway_ActiveWidget_Btn)) && composeRule.shows(text(R.string.Feed_Empty)) }
            val port = URI(backendRule.backend.baseUrl()).port
            backendRule.backend.stop()
            composeRule.tap(text(R.string.Giveaway_ActiveWidget_Btn))
            composeRule.waitForText(text(R.string.General_InternetError_Message))
            backendRule.backend.start(port)
            composeRule.onNodeWithText(text(R.string.General_InternetError_Message)).performTouchInput { swipeDown() }
            composeRule.waitForText(g.name)
        }
    }

    /** A giveaway's details from a link: its description, prize, host and time left. */
    @Test
    fun detailsFromALink() {
        backendRule.signedIn()
        val g = driverGiveaway()
        launchAtGiveaway(g).use {
            composeRule.waitFor { composeRule.shows(g.name) && composeRule.shows(text(R.string.GiveawayDetails_EnterBtn)) }
            composeRule.waitFor { composeRule.onAllNodes(timeLeft).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A yards entry is redeemed from the entry options: the yards go and the entry counts. */
    @Test
    fun enterWithYards() {
        val account = backendRule.signedIn()
        account.yards = 300
        val g = driverGiveaway()
        giveaways.addOption(g, "One entry", 1, 100, null, 5)
        launchAtGiveaway(g).use {
            openEntries("One entry")
            composeRule.tapStarting(text(R.string.GiveawayEntries_PayBtn, ""))
            composeRule.waitForText(text(R.string.Giveaway_EntrySuccessful_Title))
        }
        assertEquals(1, giveaways.entries(email, g))
        assertEquals(200, account.yards)
    }

    /** A yards entry costing more than the balance is refused with a dialog; closed, the entry can be paid again. */
    @Test
    fun notEnoughYardsLeavesPayOn() {
        val account = backendRule.signedIn()
        account.yards = 50
        val g = driverGiveaway()
        giveaways.addOption(g, "One entry", 1, 100, null, 5)
        launchAtGiveaway(g).use {
            openEntries("One entry")
            composeRule.tapStarting(text(R.string.GiveawayEntries_PayBtn, ""))
            composeRule.waitForText(text(R.string.YardsStore_NotEnoughTitle))
            composeRule.tap(text(R.string.General_Close))
            composeRule.waitFor { !composeRule.shows(text(R.string.YardsStore_NotEnoughTitle)) }
            composeRule.onNode(hasText(text(R.string.GiveawayEntries_PayBtn, ""), substring = true) and hasClickAction()).assertIsEnabled()
        }
        assertEquals(0, giveaways.entries(email, g))
    }

    /** An option bought up to its limit meanwhile is refused with the limit's message. */
    @Test
    fun purchaseLimitShowsItsError() {
        val account = backendRule.signedIn()
        account.yards = 300
        val g = driverGiveaway()
        val option = giveaways.addOption(g, "One entry", 1, 100, null, 1)
        launchAtGiveaway(g).use {
            openEntries("One entry")
            giveaways.enter(email, g, option)
            composeRule.tapStarting(text(R.string.GiveawayEntries_PayBtn, ""))
            composeRule.waitFor { composeRule.onAllNodes(hasText("You have reached the limit", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals(1, giveaways.entries(email, g))
        assertEquals(300, account.yards)
    }

    /** An option entered up to its limit is disabled when the entry options open again. */
    @Test
    fun optionAtItsLimitIsDisabled() {
        val account = backendRule.signedIn()
        account.yards = 300
        val g = driverGiveaway()
        giveaways.addOption(g, "One entry", 1, 100, null, 1)
        launchAtGiveaway(g).use { scenario ->
            openEntries("One entry")
            composeRule.tapStarting(text(R.string.GiveawayEntries_PayBtn, ""))
            composeRule.waitForText(text(R.string.Giveaway_EntrySuccessful_Title))
            // Back dismisses the confirmation (opened from a link, no list to go back to), back again
            // leaves the entry options for the details.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            composeRule.waitFor { !composeRule.shows(text(R.string.Giveaway_EntrySuccessful_Title)) }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            openEntries("One entry")
            // A disabled option is drawn faded and takes no taps.
            assertEquals(0, composeRule.onAllNodes(hasText("One entry") and hasClickAction()).fetchSemanticsNodes().size)
        }
    }

    /** A paid entry is charged on the stored card at checkout: declined until the processor approves. */
    @Test
    fun paidEntryGoesThroughTheCardProcessor() {
        backendRule.signedIn()
        WalletArea.of(backendRule.backend).storeCard(email, "4111111111111111", 12, 2030)
        val g = driverGiveaway()
        giveaways.addOption(g, "Five entries", 5, 0, 10.0, 3)
        launchAtGiveaway(g).use {
            openEntries("Five entries")
            composeRule.tap(text(R.string.General_Continue))
            composeRule.waitForText(text(R.string.GiveawayCheckout_Title))
            composeRule.tapStarting(text(R.string.GiveawayEntries_PayBtn, ""))
            composeRule.waitForText("Your card was declined.")
            assertEquals(0, giveaways.entries(email, g))

            CardProcessorArea.of(backendRule.backend).approveCards()
            composeRule.tapStarting(text(R.string.GiveawayEntries_PayBtn, ""))
            composeRule.waitForText(text(R.string.Giveaway_EntrySuccessful_Title))
        }
        assertEquals(5, giveaways.entries(email, g))
        assertEquals(1, CardProcessorArea.of(backendRule.backend).charges().size)
    }

    /** A prize shipped to an address: the form refuses a wrong postal code or phone number, and the entry ships to the saved address. */
    @Test
    fun deliveryAddressForAPrize() {
        backendRule.signedIn()
        val g = driverGiveaway()
        WalletArea.of(backendRule.backend).storeCard(email, "4111111111111111", 12, 2030)
        giveaways.addOption(g, "Five entries", 5, 0, 10.0, 3)
        CardProcessorArea.of(backendRule.backend).approveCards()
        launchAtGiveaway(g).use {
            openEntries("Five entries")
            composeRule.tap(text(R.string.General_Continue))
            composeRule.tap(text(R.string.DeliveryMethod_NewAddressBtn))
            composeRule.type(text(R.string.DeliveryAddress_FirstNameLabel), "Pat")
            composeRule.type(text(R.string.DeliveryAddress_LastNameLabel), "Lee")
            composeRule.type(text(R.string.DeliveryAddress_Address1Label), "12 Fairway Ln")
            composeRule.type(text(R.string.DeliveryAddress_CityLabel), "Harlow")
            composeRule.type(text(R.string.DeliveryAddress_StateLabel), "OR")
            composeRule.type(text(R.string.DeliveryAddress_PostalCodeLabel), "9")
            composeRule.waitForText(text(R.string.General_InvalidPostalCode))
            composeRule.onNode(hasText(text(R.string.General_Save)) and hasClickAction()).assertIsNotEnabled()
            // A wrong phone number keeps Save off when another field is put right; an empty one does not
            composeRule.type(text(R.string.DeliveryAddress_PhoneNumberLabel), "x")
            composeRule.waitForText(text(R.string.General_InvalidPhoneError))
            composeRule.type(text(R.string.DeliveryAddress_PostalCodeLabel), "97035")
            composeRule.onNode(hasText(text(R.string.General_Save)) and hasClickAction()).assertIsNotEnabled()
            composeRule.type(text(R.string.DeliveryAddress_PhoneNumberLabel), "")
            composeRule.tap(text(R.string.General_Save))
            composeRule.waitForText("12 Fairway Ln, Harlow, OR, 97035")
            composeRule.tapStarting(text(R.string.GiveawayEntries_PayBtn, ""))
            composeRule.waitForText(text(R.string.Giveaway_EntrySuccessful_Title))
        }
        assertEquals(1, giveaways.deliveryAddresses(email, g).size)
        assertEquals(true, giveaways.deliveryAddresses(email, g)[0] != null)
    }

    /** The profile's My giveaways lists the giveaways entered; one opens its details. */
    @Test
    fun myGiveaways() {
        backendRule.signedIn()
        val g = driverGiveaway()
        val option = giveaways.addOption(g, "One entry", 1, 0, null, 5)
        giveaways.enter(email, g, option)
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.tap(text(R.string.MyGiveaways_Title))
            composeRule.tap(g.name)
            composeRule.waitForText(g.description)
        }
    }
}
