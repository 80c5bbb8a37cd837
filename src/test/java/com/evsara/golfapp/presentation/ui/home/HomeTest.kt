/*
 * Robolectric tests of Home's daily-deal booking and its chat button. The first test derives
 * tomorrow in facility 769's time zone, selects that day and checks a deal's time and price range.
 * It then books the deal through its price choice and waits for the tee time screen. The second
 * test registers two accounts and a group channel with ChatStandIn under the app's chat key, then
 * expects the channel in the list opened from Home.
 */
package com.evsara.golfapp.presentation.ui.home

import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.R as AppR
import com.evsara.golfapp.context
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import io.getstream.chat.android.client.internal.ChatStandIn
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /**
     * Home shows the facility and tomorrow's daily deals (the tee sheet's afternoon tee times at
     * their deal price); booking one asks for its price and opens the tee time.
     */
    @Test
    fun homeBooksTomorrowsDailyDeal() {
        backendRule.signedIn()
        val facility = backendRule.backend.facility(769)
        // The facility's zone is used so that the weekday tab matches the backend's tomorrow even
        // when the device's zone is different.
        val tomorrow = LocalDate.now(ZoneId.of(facility["facilityTimezone"] as String)).plusDays(1)
        ActivityScenario.launch(AppActivity::class.java).use {
            // Waiting for both the facility name and the deals title confirms Home has loaded
            // before a day is tapped.
            composeRule.waitFor { composeRule.shows(facility["name"] as String) && composeRule.shows(text(R.string.VelleVex_DailyDealsTitle)) }
            composeRule.tap(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US)))
            // The price range shown is "$21.00 - $36.00". Its upper end is the 18-hole price
            // chosen below.
            composeRule.waitFor { composeRule.shows("12:00 PM") && composeRule.shows("$21.00 - $36.00") }
            composeRule.tap(text(R.string.VelleVex_BookBtn))
            composeRule.tap("18 Holes - $36.00")
            // Reaching the MidaZoDetails_Title text shows that the tee time has opened.
            composeRule.waitForText(text(R.string.MidaZoDetails_Title))
        }
    }

    /** Home's chat button opens the chat's channel list, with the customer's channels. */
    @Test
    fun chatButtonOpensChannelList() {
        val pat = backendRule.signedIn()
        // This second account supplies the guid of the channel's creator and other member.
        val kim = backendRule.backend.addAccount("kim@example.com", null, "secret12", "Kim", "Ode")
        // The key is read from the app's own resources, so these registrations are made under the
        // same key the app's chat client uses.
        val chatKey = context.getString(AppR.string.chat_api_key)
        ChatStandIn.addUser(chatKey, pat.guid, "Pat Lee")
        ChatStandIn.addUser(chatKey, kim.guid, "Kim Ode")
        // Kim creates the group with both guids as members, so it belongs to Pat's channels.
        // "Range crew" is the name waited for below.
        ChatStandIn.addGroup(chatKey, kim.guid, listOf(kim.guid, pat.guid), "Range crew")
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.Chat_Messages_Title))
            composeRule.waitForText("Range crew")
        }
    }
}
