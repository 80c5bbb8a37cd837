package com.evsara.golfapp.presentation.ui.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import backend.BackendStandIn
import com.evsara.golfapp.presentation.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<AppActivity>()

    @Test
    fun signedOutStartShowsWelcome() {
        val title = composeRule.activity.getString(R.string.Welcome_EmailTitle)
        composeRule.waitUntil(5_000) {
            composeRule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()
        }
        composeRule.onNodeWithText(title).assertExists()
    }

    companion object {
        private val backend = BackendStandIn()

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend.start()
            backend.useForApp()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.stop()
    }
}
