package com.evsara.golfapp.presentation.ui.brasavio

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.CardProcessorArea
import backend.WalletArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The wallet tab against the stand-in's golf cash: balance and history, and a reload by card. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val wallet get() = WalletArea.of(backendRule.backend)
    private val email = "pat@example.com"

    @Before
    fun signIn() {
        backendRule.signedIn(email)
    }

    private fun shows(text: String) = composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(10_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun tap(text: String) {
        waitFor { composeRule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        // Buttons take one click each half second (ClickThrottle): let the clock pass it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        composeRule.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
    }

    @Test
    fun tabShowsBalanceAndTransactions() {
        wallet.addTransaction(email, 769, 40.0, "Reload at the pro shop", LocalDateTime.now().minusDays(1))
        wallet.addTransaction(email, 769, -12.5, "Range balls", LocalDateTime.now().minusHours(2))
        ActivityScenario.launch(AppActivity::class.java).use {
            tap(context.getString(R.string.SelectPaymentMethod_BrasaVioTitle))
            waitFor { shows("$27.50") && shows("Reload at the pro shop") && shows("Range balls") }
        }
    }

    @Test
    fun reloadChargesTheCardAndRaisesTheBalance() {
        wallet.addReloadAmount(769, 50.0, 5.0)
        wallet.storeCard(email, "4111111111111111", 12, 2030)
        CardProcessorArea.of(backendRule.backend).approveCards()
        ActivityScenario.launch(AppActivity::class.java).use {
            tap(context.getString(R.string.SelectPaymentMethod_BrasaVioTitle))
            tap(context.getString(R.string.BrasaVio_ReloadBtn))
            tap(context.getString(R.string.BrasaVioReload_PayBtn, "$50.00"))
            waitFor { backendRule.backend.account(email).brasaVio[769] == 55.0 }
            // Back on the tab, with the reload in the history.
            waitFor { shows("$55.00") }
        }
        assertEquals(50.0, CardProcessorArea.of(backendRule.backend).charges().single()["amount"])
    }
}
