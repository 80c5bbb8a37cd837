package com.evsara.golfapp.presentation.ui.profile

import androidx.compose.ui.test.junit4.ComposeTestRule
import com.evsara.golfapp.context
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.storage.session.SessionStoreImpl
import com.evsara.golfapp.tap
import com.evsara.golfapp.text
import com.evsara.golfapp.waitForText
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/**
 * From the main screen: the profile tab (its bar label), once the customer's name shows. The bar
 * drops the wallet's tab once the facility is known, so that settles first.
 */
internal fun ComposeTestRule.openProfileTab(name: String = "Pat Lee") {
    waitForText(text(R.string.CourseDetails_CoursesTitle))
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    waitForIdle()
    tap(text(R.string.MyAccount_Title))
    waitForText(name)
}

/** From the profile tab: the account screen (the About row opens it). */
internal fun ComposeTestRule.openAccount() {
    tap(text(R.string.Profile_AboutTitle))
    waitForText(text(R.string.MyAccount_PersonalDetailsTitle))
}

/** The session the app stored (its auth token), null when signed out. */
internal fun storedSession(): String? = runBlocking { SessionStoreImpl(context).observeAuthToken().first() }
