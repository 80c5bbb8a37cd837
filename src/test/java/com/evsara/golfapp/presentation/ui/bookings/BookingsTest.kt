package com.evsara.golfapp.presentation.ui.bookings

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.HomeArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BookingsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Lets a second pass first: the app's buttons ignore a click within half a second of the last one. */
    private fun <T> settled(node: () -> T): T {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return node()
    }

    private fun shows(text: String) =
        composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(15_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun click(text: String) =
        settled { composeRule.onAllNodes(hasText(text) and hasClickAction()).onFirst() }.performClick()

    /** A booking three days ahead is listed, opens with its details, and cancels (the stand-in allows it). */
    @Test
    fun bookingIsListedAndCancels() {
        val account = backendRule.signedIn()
        val homeArea = HomeArea.of(backendRule.backend)
        homeArea.addBooking(account.email, 3, "09:00", 2, "18H")
        ActivityScenario.launch(AppActivity::class.java).use {
            waitFor { shows(context.getString(R.string.MyAccount_Title)) }
            click(context.getString(R.string.MyAccount_Title))
            waitFor { shows(context.getString(R.string.BookingList_Title)) }
            click(context.getString(R.string.BookingList_Title))
            waitFor { shows(context.getString(R.string.BookingList_ViewBtn)) }
            click(context.getString(R.string.BookingList_ViewBtn))
            waitFor { shows(context.getString(R.string.BookingDetails_CancelBookingBtn)) && shows("Creek Course") }
            click(context.getString(R.string.BookingDetails_CancelBookingBtn))
            waitFor { shows(context.getString(R.string.General_Yes)) }
            click(context.getString(R.string.General_Yes))
            waitFor { homeArea.bookings(account.email).single().cancelled }
        }
        assertTrue(homeArea.bookings(account.email).single().cancelled)
    }
}
