package com.evsara.golfapp.presentation.ui.home

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.HomeArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import java.util.concurrent.TimeUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TeeTimeCheckoutTest {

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

    /** From the tee times tab: tomorrow's first tee time, 18 holes, its details, the hold, checkout. */
    private fun openCheckoutOfTomorrowsFirstTeeTime() {
        val facility = backendRule.backend.facility(769)
        val tomorrow = LocalDate.now(ZoneId.of(facility["facilityTimezone"] as String)).plusDays(1)
        waitFor { shows(context.getString(R.string.VelleVex_Title)) }
        click(context.getString(R.string.VelleVex_Title))
        waitFor { shows(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US))) }
        settled { composeRule.onNodeWithText(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US))) }.performClick()
        waitFor { shows("7:00 AM") }
        click(context.getString(R.string.VelleVex_BookBtn))
        waitFor { shows("18 Holes - $48.00") }
        settled { composeRule.onNodeWithText("18 Holes - $48.00") }.performClick()
        waitFor { shows(context.getString(R.string.MidaZoDetails_ConfirmBtn)) }
        click(context.getString(R.string.MidaZoDetails_ConfirmBtn))
        waitFor { shows(context.getString(R.string.MidaZoCheckout_Title)) && shows(context.getString(R.string.MidaZoCheckout_PromoCodeAddTitle)) }
    }

    /** A tee time paid with golf cash: the stand-in keeps the booking and takes the cash. */
    @Test
    fun checkoutWithGolfCashBooksTheTeeTime() {
        val account = backendRule.signedIn()
        account.brasaVio[769] = 100.0
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstTeeTime()
            click(context.getString(R.string.MidaZoCheckout_PayBtn, "$48.00"))
            waitFor { shows(context.getString(R.string.MidaZoCheckout_BookingCompleted_Title)) }
        }
        val bookings = HomeArea.of(backendRule.backend).bookings(account.email)
        assertEquals(1, bookings.size)
        assertEquals(52.0, account.brasaVio[769]!!, 0.001)
    }

    /** A code the reservation doesn't offer is refused with the invalid-code error. */
    @Test
    fun wrongPromoCodeShowsItsError() {
        backendRule.signedIn()
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstTeeTime()
            click(context.getString(R.string.MidaZoCheckout_PromoCodeAddTitle))
            waitFor { shows(context.getString(R.string.MidaZoCheckout_PromoCodeApplyBtn)) }
            composeRule.onAllNodes(hasSetTextAction()).onLast().performTextInput("WINTER99")
            click(context.getString(R.string.MidaZoCheckout_PromoCodeApplyBtn))
            waitFor { shows(context.getString(R.string.MidaZoCheckout_InvalidPromoCodeError)) }
        }
    }
}
