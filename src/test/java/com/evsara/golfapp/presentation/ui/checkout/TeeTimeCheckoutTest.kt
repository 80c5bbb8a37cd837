package com.evsara.golfapp.presentation.ui.checkout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import backend.CardProcessorArea
import backend.HomeArea
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.type
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /**
     * From the tee times tab: tomorrow's first tee time (the day's daily deals come first, so it is
     * the noon deal), 18 holes, one player, the hold, then checkout once it offers paymentMethod.
     */
    private fun openCheckoutOfTomorrowsFirstDeal(paymentMethod: String) {
        val facility = backendRule.backend.facility(769)
        val tomorrow = LocalDate.now(ZoneId.of(facility["facilityTimezone"] as String)).plusDays(1)
        composeRule.tap(text(R.string.VelleVex_Title))
        composeRule.tap(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US)))
        composeRule.tap(text(R.string.VelleVex_BookBtn))
        composeRule.tap("18 Holes - $36.00")
        composeRule.tap("1")
        composeRule.tap(text(R.string.MidaZoDetails_ConfirmBtn))
        composeRule.waitForText(paymentMethod)
    }

    /** A tee time paid with golf cash: the stand-in keeps the booking, takes the cash, and the booking opens. */
    @Test
    fun checkoutWithGolfCashBooksTheTeeTime() {
        val account = backendRule.signedIn()
        account.brasaVio[769] = 100.0
        // Without yards: at a yards facility the booking earns yards, whose alert covers the booking's View button
        backendRule.backend.facility(769)["isYardsEnabled"] = false
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstDeal(text(R.string.SelectPaymentMethod_BrasaVioSubtitle, "$100.00"))
            composeRule.tap(text(R.string.MidaZoCheckout_PayBtn, "$36.00"))
            composeRule.tap(text(R.string.MidaZoCheckout_BookingCompleted_ViewBtn))
            // The booking's details load after a short delay of the app's own
            composeRule.waitFor {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                composeRule.shows(text(R.string.BookingDetails_CancelBookingBtn))
            }
        }
        assertEquals(1, HomeArea.of(backendRule.backend).bookings(account.email).size)
        assertEquals(64.0, account.brasaVio[769]!!, 0.001)
    }

    /** The stored card with a promo code: the card processor charges the discounted price. */
    @Test
    fun checkoutWithCardAndPromoCode() {
        val account = backendRule.signedIn()
        WalletArea.of(backendRule.backend).storeCard(account.email, "4111111111111111", 12, 2030)
        CardProcessorArea.of(backendRule.backend).approveCards()
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstDeal("**** 1111")
            composeRule.tap(text(R.string.MidaZoCheckout_PromoCodeAddTitle))
            composeRule.type(text(R.string.MidaZoCheckout_PromoCodeInputHint), "SPRING10")
            composeRule.tap(text(R.string.MidaZoCheckout_PromoCodeApplyBtn))
            composeRule.tap(text(R.string.MidaZoCheckout_PayBtn, "$32.40"))
            composeRule.waitForText(text(R.string.MidaZoCheckout_BookingCompleted_Title))
        }
        assertEquals(32.4, CardProcessorArea.of(backendRule.backend).charges().single()["amount"] as Double, 0.001)
    }

    /** The card processor declines the card: the decline shows and nothing is booked. */
    @Test
    fun declinedCardShowsTheDecline() {
        val account = backendRule.signedIn()
        WalletArea.of(backendRule.backend).storeCard(account.email, "4111111111111111", 12, 2030)
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstDeal("**** 1111")
            composeRule.tap(text(R.string.MidaZoCheckout_PayBtn, "$36.00"))
            composeRule.waitForText("Your card was declined.")
        }
        assertTrue(HomeArea.of(backendRule.backend).bookings(account.email).isEmpty())
    }

    /** A code the reservation doesn't offer is refused with the invalid-code error. */
    @Test
    fun wrongPromoCodeShowsItsError() {
        val account = backendRule.signedIn()
        WalletArea.of(backendRule.backend).storeCard(account.email, "4111111111111111", 12, 2030)
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstDeal("**** 1111")
            composeRule.tap(text(R.string.MidaZoCheckout_PromoCodeAddTitle))
            composeRule.type(text(R.string.MidaZoCheckout_PromoCodeInputHint), "WINTER99")
            composeRule.tap(text(R.string.MidaZoCheckout_PromoCodeApplyBtn))
            composeRule.waitForText(text(R.string.MidaZoCheckout_InvalidPromoCodeError))
        }
    }
}
