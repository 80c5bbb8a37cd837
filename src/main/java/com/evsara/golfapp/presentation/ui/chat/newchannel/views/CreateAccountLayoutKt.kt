package com.evsara.golfapp.presentation.ui.chat.newchannel.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.golfapp.presentation.R

/**
 * Section header items for the golf course and buddies groups of the customer selection list.
 */
object CreateAccountLayoutKt {

    /**
     * Stored as LazyItemScope extension lambdas so they can be passed straight as item content,
     * and the same instance is reused on every recomposition.
     */
    val golfCourseTitleItem: @Composable LazyItemScope.() -> Unit = {
        ChatSectionTitle(title = stringResource(id = R.string.Chat_NewMessage_GolfCourseTitle))
    }

    val buddiesTitleItem: @Composable LazyItemScope.() -> Unit = {
        ChatSectionTitle(title = stringResource(id = R.string.Chat_NewMessage_BuddiesTitle))
    }

}
