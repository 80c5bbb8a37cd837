package com.evsara.golfapp.presentation.ui.checkout

import androidx.test.core.app.ActivityScenario
import backend.CardProcessorArea
import backend.HomeArea
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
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
import org.junit.Assert.assertFalse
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
    val composeRule = emptyComposeRule()

    /**
     * From the tee times tab: tomorrow's first tee time (the day's daily deals come first, so it is
     * the noon deal) at rate, for players, then the hold.
     */
    private fun holdTomorrowsFirstDeal(rate: String, players: String) {
        val facility = backendRule.backend.facility(769)
        val tomorrow = LocalDate.now(ZoneId.of(facility["facilityTimezone"] as String)).plusDays(1)
        composeRule.tap(text(R.string.VelleVex_Title))
        composeRule.tap(tomorrow.format(DateTimeFormatter.ofPattern("EEE", Locale.US)))
        composeRule.tap(text(R.string.VelleVex_BookBtn))
        composeRule.tap(rate)
        composeRule.tap(players)
        composeRule.tap(text(R.string.MidaZoDetails_ConfirmBtn))
    }

    /** The noon deal at 18 holes for players, then checkout once it offers paymentMethod. */
    private fun openCheckoutOfTomorrowsFirstDeal(paymentMethod: String, players: String = "1") {
        holdTomorrowsFirstDeal("18 Holes - $36.00", players)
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

    /** Two players: the hold's price per player is the tee time's, so checkout opens with no price-changed dialog. */
    @Test
    fun twoPlayersReachCheckoutWithoutAPriceDialog() {
        val account = backendRule.signedIn()
        account.brasaVio[769] = 100.0
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstDeal(text(R.string.SelectPaymentMethod_BrasaVioSubtitle, "$100.00"), players = "2")
            composeRule.waitForText(text(R.string.MidaZoCheckout_PayBtn, "$72.00"))
            assertFalse(composeRule.shows(text(R.string.MidaZoDetails_PriceChanged_Title)))
        }
    }

    /** The 9-hole rate needs a card and offers add-ons: a riding cart chosen there is charged with the green fee. */
    @Test
    fun addOnsChosenAtACardRateAreCharged() {
        val account = backendRule.signedIn()
        WalletArea.of(backendRule.backend).storeCard(account.email, "4111111111111111", 12, 2030)
        CardProcessorArea.of(backendRule.backend).approveCards()
        ActivityScenario.launch(AppActivity::class.java).use {
            holdTomorrowsFirstDeal("9 Holes - $21.00", "1")
            composeRule.waitForText(text(R.string.MidaZoAddOns_Title))
            // The first product is the riding cart: one tap chooses one
            composeRule.tap("+")
            composeRule.waitForText("1 Riding cart x $15.00")
            composeRule.tap(text(R.string.MidaZoAddOns_ContinueBtn))
            composeRule.waitForText("**** 1111")
            composeRule.tap(text(R.string.MidaZoCheckout_PayBtn, "$36.00"))
            composeRule.waitForText(text(R.string.MidaZoCheckout_BookingCompleted_Title))
        }
        assertEquals(36.0, CardProcessorArea.of(backendRule.backend).charges().single()["amount"] as Double, 0.001)
    }

    /**
     * A reward of the account's reward program, chosen at checkout, takes its $10 off the amount due;
     * the booking paid with it shows the reward in its details.
     */
    @Test
    fun appliedRewardLowersTheAmountDueAndShowsInTheBooking() {
        val account = backendRule.signedIn()
        account.brasaVio[769] = 100.0
        backendRule.backend.facility(769)["isYardsEnabled"] = false
        account.rewards.add(mutableMapOf("name" to "Players Club", "balance" to 150.0, "transactions" to mutableListOf<Any>()))
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstDeal(text(R.string.SelectPaymentMethod_BrasaVioSubtitle, "$100.00"))
            composeRule.tap(text(R.string.MidaZoCheckout_RewardsSubtitle))
            composeRule.waitForText("Ten off your round")
            composeRule.tap(text(R.string.ReservationReward_ChooseBtn))
            composeRule.tap(text(R.string.MidaZoCheckout_PayBtn, "$26.00"))
            composeRule.tap(text(R.string.MidaZoCheckout_BookingCompleted_ViewBtn))
            composeRule.waitFor {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                composeRule.shows(text(R.string.BookingDetails_CancelBookingBtn))
            }
            assertTrue(composeRule.shows("REWARD10"))
        }
        assertEquals(50.0, account.rewards.single()["balance"] as Double, 0.001)
    }

    /** At a yards facility the booking earns yards; their alert goes once the booking's details open. */
    @Test
    fun earnedYardsAlertGoesWhenTheBookingOpens() {
        val account = backendRule.signedIn()
        account.brasaVio[769] = 100.0
        ActivityScenario.launch(AppActivity::class.java).use {
            openCheckoutOfTomorrowsFirstDeal(text(R.string.SelectPaymentMethod_BrasaVioSubtitle, "$100.00"))
            composeRule.tap(text(R.string.MidaZoCheckout_PayBtn, "$36.00"))
            // The yards come after a short delay of the app's own
            composeRule.waitFor {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                composeRule.shows(text(R.string.YardsAlert_Title, "25"))
            }
            composeRule.tap(text(R.string.MidaZoCheckout_BookingCompleted_ViewBtn))
            composeRule.waitFor {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
                composeRule.shows(text(R.string.BookingDetails_CancelBookingBtn))
            }
            assertFalse(composeRule.shows(text(R.string.YardsAlert_Title, "25")))
        }
    }
}
