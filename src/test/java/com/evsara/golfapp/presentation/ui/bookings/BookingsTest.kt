package com.evsara.golfapp.presentation.ui.bookings

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.HomeArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.presentation.ui.profile.openProfileTab
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BookingsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** My account, bookings, the booking's details once they have loaded. */
    private fun openBookingDetails() {
        composeRule.openProfileTab()
        composeRule.tap(text(R.string.BookingList_Title))
        composeRule.tap(text(R.string.BookingList_ViewBtn))
        // The booking's details load after a short delay of the app's own
        composeRule.waitFor {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            composeRule.shows(text(R.string.BookingDetails_CancelBookingBtn))
        }
    }

    /**
     * My account, bookings: a booking three days ahead is listed, opens with its details, and
     * cancels (the stand-in allows it up to a day ahead); its golf cash goes back.
     */
    @Test
    fun bookingIsListedOpensAndCancels() {
        val account = backendRule.signedIn()
        val homeArea = HomeArea.of(backendRule.backend)
        homeArea.addBooking(account.email, 3, "09:00", 2, "18H")
        ActivityScenario.launch(AppActivity::class.java).use {
            openBookingDetails()
            composeRule.tap(text(R.string.BookingDetails_CancelBookingBtn))
            composeRule.tap(text(R.string.General_Yes), last = true)
            composeRule.waitFor { homeArea.bookings(account.email).single().cancelled }
        }
        assertEquals(96.0, account.brasaVio[769]!!, 0.001)
    }

    /** The booking's share action opens the system's share sheet with the booking's text. */
    @Test
    fun bookingIsShared() {
        val account = backendRule.signedIn()
        HomeArea.of(backendRule.backend).addBooking(account.email, 3, "09:00", 2, "18H")
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        ActivityScenario.launch(AppActivity::class.java).use {
            openBookingDetails()
            started.clearNextStartedActivities()
            composeRule.tap(text(R.string.BookingDetails_ShareBtn))
            composeRule.waitFor { started.peekNextStartedActivity() != null }
        }
        val send = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Creek Course"))
    }
}
