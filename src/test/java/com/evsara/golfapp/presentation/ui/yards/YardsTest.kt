package com.evsara.golfapp.presentation.ui.yards

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.YardsArea
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.storage.commons.di.configDataStore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class YardsTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun count(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun waitFor(condition: () -> Boolean) = composeRule.waitUntil(15_000) {
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun tap(text: String) {
        waitFor { composeRule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** Signed in with the what's-new dialog still to show; Learn more on its last page opens the ways to earn. */
    private fun openEarnFromWhatsNew() {
        backendRule.signedIn()
        runBlocking { context.configDataStore.edit { it.clear() } }
        val next = context.getString(R.string.General_Next)
        waitFor { shows(next) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        tap(next)
        tap(next)
        tap(context.getString(R.string.WhatsNew_LearnMoreBtn))
    }

    @Test
    fun earnYardsListsTheWaysToEarnFromWhatsNew() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openEarnFromWhatsNew()
            waitFor { shows("Daily yards") && shows("Refer a friend") }
            assert(shows("+10") && shows("+100"))
        }
    }

    @Test
    fun spinAddsThePrizeToTheYards() {
        ActivityScenario.launch(AppActivity::class.java).use {
            openEarnFromWhatsNew()
            tap("Spin and win")
            // The wheel's losing slices read "try again" too; a lost spin's result adds one more.
            val tryAgain = context.getString(R.string.Spin_TryAgain)
            waitFor { count(tryAgain) > 0 }
            val slices = count(tryAgain)
            tap(context.getString(R.string.Spin_Btn))
            val won = Regex(context.getString(R.string.Spin_YouWonYards).replace("%1\$s", "(\\d+)"))
            waitFor { count(tryAgain) > slices || wonText(won) != null }
            val prize = wonText(won)?.let { won.find(it)!!.groupValues[1].toInt() } ?: 0
            val account = backendRule.backend.account("pat@example.com")
            assertEquals(prize, account.yards)
            assertEquals(if (prize > 0) 1 else 0, YardsArea.of(backendRule.backend).history(account).size)
        }
    }

    /** The text on screen that matches won, if any. */
    private fun wonText(won: Regex): String? = composeRule.onAllNodes(SemanticsMatcher("text matching $won") { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { won.matches(it.text) } == true
    }).fetchSemanticsNodes().firstOrNull()?.config?.get(SemanticsProperties.Text)?.first { won.matches(it.text) }?.text
}
