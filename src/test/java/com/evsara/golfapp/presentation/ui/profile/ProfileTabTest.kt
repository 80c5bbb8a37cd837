/*
 * Tests the profile tab for a signed-in account holding 1250 yards on the fake backend. The first
 * test checks that the yards figure shows. It then taps the Privacy row and checks that a view
 * intent for the privacy policy URL was started. The second test taps the yards figure to open the
 * yards store, goes back, and follows the How to earn button to the earn screen.
 */
package com.evsara.golfapp.presentation.ui.profile

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.emptyComposeRule
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.app.AppActivity
import com.evsara.golfapp.context
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitForText
import com.evsara.shared.repository.common.utils.LegalUrls
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = emptyComposeRule()

    /** The customer's yards; the Privacy row opens the privacy policy in the browser. */
    @Test
    fun showsTheYardsAndOpensThePrivacyPolicy() {
        // 1250 is the text both tests look for: it is awaited in the first test and tapped as the
        // banner in the second.
        backendRule.signedIn().yards = 1250
        ActivityScenario.launch(AppActivity::class.java).use {
            composeRule.openProfileTab()
            composeRule.waitForText("1250")
            composeRule.tap(text(R.string.CreateAccount_PrivacyTitle))

            // Robolectric records started intents on the shadow application instead of running
            // them. nextStartedActivity takes the most recent one, so this is the intent sent by
            // the Privacy tap.
            val opened = shadowOf(context as Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // The expected URL comes from the same LegalUrls call, so the test follows whatever
            // that method returns.
            assertEquals(LegalUrls.getPrivacyPolicyUrl(), opened.dataString)
        }
    }

    /** The yards banner opens the yards store; its How to earn button the ways to earn. */
    @Test
    fun theYardsBannerOpensTheStoreAndTheWaysToEarn() {
        backendRule.signedIn().yards = 1250
        ActivityScenario.launch(AppActivity::class.java).use { scenario ->
            composeRule.openProfileTab()
            composeRule.tap("1250")
            composeRule.waitForText(text(R.string.YardsStore_Title))

            // A single back press leaves the store for the profile tab, where the banner's How to
            // earn button sits.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            composeRule.tap(text(R.string.Yards_HowToBtn))
            composeRule.waitForText(text(R.string.EarnYards_ViewStoreBtn))
        }
    }
}
