package com.evsara.golfapp.presentation.ui.brasavio

import androidx.test.core.app.ActivityScenario
import backend.CardProcessorArea
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.shows
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitFor
import com.evsara.golfapp.waitForText
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet tab against the stand-in's golf cash: balance and history, expiring parts, and a reload by card. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    private val wallet get() = WalletArea.of(backendRule.backend)
    private val email = "pat@example.com"

    @Before
    fun signIn() {
        backendRule.signedIn(email)
    }

    /** The phone is away from its facility (Chicago): the history still reads at the facility's time. */
    @Test
    fun tabShowsBalanceAndTransactionsAtTheFacilitysTime() {
        // Moves the JVM's default zone away from Chicago. The expected time is taken from a
        // Chicago clock, so a match shows the row is formatted in the facility's zone, not the
        // device's.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        // Two hours back, so the transaction lies in the past at the facility.
        val at = LocalDateTime.now(ZoneId.of("America/Chicago")).minusHours(2)
        wallet.addTransaction(email, 769, 40.0, "Reload at the pro shop", at.minusDays(1))
        // 40.0 less 12.5 gives the $27.50 balance awaited below.
        wallet.addTransaction(email, 769, -12.5, "Range balls", at)
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.SelectPaymentMethod_BrasaVioTitle))
            composeRule.waitFor {
                // h:mm a yields text such as 7:05 PM, which appears only if the row's time is
                // shown in Chicago time.
                composeRule.shows(text(R.string.BrasaVio_BalanceLabel, "$27.50")) && composeRule.shows("Reload at the pro shop") &&
                    composeRule.shows("Range balls") && composeRule.shows(at.format(DateTimeFormatter.ofPattern("h:mm a")))
            }
        }
    }

    @Test
    fun expiringShowsEachPartWithItsTime() {
        // A fixed 9:30 three days ahead in the default zone, so the expected text is known;
        // seconds are kept but not formatted.
        val at = LocalDateTime.now().plusDays(3).withHour(9).withMinute(30)
        // Gives the wallet a balance of 40.0 alongside the 15.0 that expires.
        wallet.addTransaction(email, 769, 40.0, "Reload at the pro shop", LocalDateTime.now().minusDays(1))
        wallet.addExpiring(email, 769, 15.0, at)
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.SelectPaymentMethod_BrasaVioTitle))
            composeRule.tap(text(R.string.BrasaVio_ExpiringAmountLabel))
            // hh:mm a, MMMM d keeps the leading zero, so 9:30 becomes 09:30 AM followed by the
            // month name and day.
            composeRule.waitForText(at.format(DateTimeFormatter.ofPattern("hh:mm a, MMMM d")))
        }
    }

    @Test
    fun reloadChargesTheCardAndRaisesTheBalance() {
        // A reload of 50.0 that adds 5.0, so the card is charged 50.0 while the balance reaches
        // 55.0.
        wallet.addReloadAmount(769, 50.0, 5.0)
        wallet.storeCard(email, "4111111111111111", 12, 2030)
        // The processor is told to approve before launch, so the charge goes through.
        CardProcessorArea.of(backendRule.backend).approveCards()
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.tap(text(R.string.SelectPaymentMethod_BrasaVioTitle))
            composeRule.tap(text(R.string.BrasaVio_ReloadBtn))
            composeRule.tap(text(R.string.BrasaVioReload_PayBtn, "$50.00"))
            // Waits on the backend first, then on the tab's label, which may refresh later.
            composeRule.waitFor { backendRule.backend.account(email).brasaVio[769] == 55.0 }
            // Back on the tab, with the reload in the history.
            composeRule.waitForText(text(R.string.BrasaVio_BalanceLabel, "$55.00"))
        }
        // single() fails on no charge or on more than one; the charged amount is 50.0, without the
        // 5.0.
        assertEquals(50.0, CardProcessorArea.of(backendRule.backend).charges().single()["amount"])
    }
}
