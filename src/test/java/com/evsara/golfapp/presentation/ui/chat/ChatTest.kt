package com.evsara.golfapp.presentation.ui.chat

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.SemanticsMatcher
import backend.BackendStandIn
import backend.BuddiesArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.R as AppR
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
import com.evsara.golfapp.shows
import com.evsara.golfapp.context
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import io.getstream.chat.android.client.internal.ChatStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val chatKey get() = context.getString(AppR.string.chat_api_key)

    /** Pat with the buddy Sam, who has a chat user. */
    private fun withBuddySam(): BackendStandIn.Account {
        val pat = backendRule.signedIn()
        val sam = backendRule.backend.addAccount("sam@example.com", null, "secret12", "Sam", "Reed")
        BuddiesArea.of(backendRule.backend).buddies("pat@example.com", "sam@example.com")
        ChatStandIn.addUser(chatKey, sam.guid, "Sam Reed")
        return pat
    }

    /** From the main screen: Sam's profile, through the buddies list, and its Message button. */
    private fun ComposeTestRule.messageSam() {
        openProfileTab()
        tap(text(R.string.Profile_Buddies_ViewAllBtn))
        tap("Sam Reed")
        tap(text(R.string.BuddyDetails_MessageBtn))
        waitForText("2 members")
    }

    /** Pat's buddy Kim, who has a chat user. */
    private fun withBuddyKim(): BackendStandIn.Account {
        val kim = backendRule.backend.addAccount("kim@example.com", null, "secret12", "Kim", "Ode")
        BuddiesArea.of(backendRule.backend).buddies("pat@example.com", "kim@example.com")
        ChatStandIn.addUser(chatKey, kim.guid, "Kim Ode")
        return kim
    }

    /** Kim's group "Range crew" with Pat, both chat users; its channel id. */
    private fun withKimsRangeCrew(pat: BackendStandIn.Account): String {
        val kim = backendRule.backend.addAccount("kim@example.com", null, "secret12", "Kim", "Ode")
        ChatStandIn.addUser(chatKey, pat.guid, "Pat Lee")
        ChatStandIn.addUser(chatKey, kim.guid, "Kim Ode")
        return ChatStandIn.addGroup(chatKey, kim.guid, listOf(kim.guid, pat.guid), "Range crew")
    }

    /** The channel list: the only way there is leaving a channel in its details. */
    private fun ComposeTestRule.leaveSamForChannelList() {
        messageSam()
        tap("2 members")
        tap(text(R.string.Chat_ChatDetails_LeaveBtn))
        tap(text(R.string.General_Yes), last = true)
        waitForText(text(R.string.Chat_Messages_Title))
    }

    /** A new channel with a buddy, started from the channel list, opens its messages. */
    @Test
    fun newChannelWithBuddy() {
        withBuddySam()
        withBuddyKim()
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.leaveSamForChannelList()
            composeRule.tap(text(R.string.Chat_Messages_EmptyContentBtn))
            composeRule.tap("Kim Ode")
            composeRule.waitForText("2 members")
        }
    }

    /** A buddy added as a member of the customer's group shows in the group's details. */
    @Test
    fun addBuddyAsMember() {
        val pat = withBuddySam()
        withBuddyKim()
        ChatStandIn.addUser(chatKey, pat.guid, "Pat Lee")
        ChatStandIn.addGroup(chatKey, pat.guid, listOf(pat.guid, backendRule.backend.account("sam@example.com").guid), "Range crew")
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.leaveSamForChannelList()
            composeRule.tap("Range crew")
            composeRule.tap("2 members")
            composeRule.tap(text(R.string.Chat_GroupDetails_AddMemberBtn))
            // The picker lists the stored buddies while it still loads them and asks the chat who has
            // a user: a buddy tapped then is unavailable, or loses the tick when the load lands
            val unavailable = text(R.string.Chat_NewMessage_UnavailableTitle, "Kim Ode")
            val add = hasText(text(R.string.Chat_AddGroupMember_Btn)) and isEnabled()
            composeRule.waitFor {
                when {
                    composeRule.shows(unavailable) -> composeRule.tap(text(R.string.General_Close))
                    composeRule.onAllNodes(add).fetchSemanticsNodes().isEmpty() -> composeRule.tap("Kim Ode")
                }
                !composeRule.shows(unavailable) && composeRule.onAllNodes(add).fetchSemanticsNodes().isNotEmpty()
            }
            composeRule.tap(text(R.string.Chat_AddGroupMember_Btn))
            composeRule.waitForText(text(R.string.Chat_ChatDetails_MembersLabel, 2))
        }
    }

    /** A message sent to a buddy from their profile shows in the channel, and takes a reaction. */
    @Test
    fun messagesSendAndReact() {
        withBuddySam()
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.messageSam()
            composeRule.onNode(hasSetTextAction()).performTextInput("Tee off at nine?")
            composeRule.tap("Send")
            composeRule.waitForText("Tee off at nine?")
            composeRule.onAllNodesWithText("Tee off at nine?")[0].performTouchInput { longClick() }
            composeRule.waitFor { composeRule.onAllNodes(hasContentDescription("emoji_thumbs_up")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onAllNodes(hasContentDescription("emoji_thumbs_up"))[0].performClick()
            composeRule.waitForText("emoji_thumbs_up 1")
        }
    }

    /**
     * A channel's details list its other members; leaving the channel there opens the channel list,
     * which opens the customer's other channel.
     */
    @Test
    fun detailsLeaveToChannelList() {
        withKimsRangeCrew(withBuddySam())
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.messageSam()
            composeRule.tap("2 members")
            // The other members: Sam
            composeRule.waitForText(text(R.string.Chat_ChatDetails_MembersLabel, 1))
            composeRule.tap(text(R.string.Chat_ChatDetails_LeaveBtn))
            composeRule.tap(text(R.string.General_Yes), last = true)
            composeRule.waitForText(text(R.string.Chat_Messages_Title))
            composeRule.tap("Range crew")
            composeRule.waitForText("2 members")
        }
    }

    /**
     * A chat notification's intent, AppActivity opened on a channel, shows its messages. It comes to
     * a device the app has run on: that run registered the device, which the chat connect checks.
     */
    @Test
    fun intentOpensChannel() {
        val crew = withKimsRangeCrew(backendRule.signedIn())
        ActivityScenario.launch<AppActivity>(AppActivity.createIntent(context, crew)).use {
            composeRule.waitForText("Range crew")
            composeRule.waitForText("2 members")
        }
    }

    /** A channel whose messages showed is read: its count leaves the channel list and Home's chat button. */
    @Test
    fun readingAChannelLowersItsCount() {
        val crew = withKimsRangeCrew(backendRule.signedIn())
        // Unread are the messages sent after Pat joined, so Kim's comes a clock tick later
        Thread.sleep(5)
        ChatStandIn.sendMessage(chatKey, backendRule.backend.account("kim@example.com").guid, crew, "Tee off at nine?")
        val chatButton = hasText(text(R.string.Chat_Messages_Title)) and hasText("1")
        val crewRow = hasText("Range crew") and hasText("1")
        fun showsNode(matcher: SemanticsMatcher) = composeRule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            composeRule.waitFor { showsNode(chatButton) }
            composeRule.tap(text(R.string.Chat_Messages_Title))
            composeRule.waitFor { showsNode(crewRow) }
            composeRule.tap("Range crew")
            composeRule.waitFor { composeRule.shows("2 members") && composeRule.shows("Tee off at nine?") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            composeRule.waitFor { composeRule.shows("Range crew") && !showsNode(crewRow) }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            val facility = backendRule.backend.facility(769)["name"] as String
            composeRule.waitFor { composeRule.shows(facility) && !showsNode(chatButton) }
        }
    }
}
