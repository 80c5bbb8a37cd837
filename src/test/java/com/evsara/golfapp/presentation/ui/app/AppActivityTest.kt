package com.evsara.golfapp.presentation.ui.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.evsara.golfapp.BackendRule
import com.evsara.golfapp.presentation.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    @get:Rule(order = 0)
    val backendRule = BackendRule()

    @get:Rule(order = 1)
    val composeRule = createAndroidComposeRule<AppActivity>()

    @Test
    fun signedOutStartShowsWelcome() {
        val title = composeRule.activity.getString(R.string.Welcome_EmailTitle)
        composeRule.waitUntil(5_000) {
            composeRule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText(title).assertExists()
    }
}
