/*
 * Two lambdas render localized section titles through ChatSectionTitle for lazy list items, one
 * for golf courses and one for buddies; the screen and content lambdas have empty bodies and draw
 * nothing.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.chat.newchannel.views.ChatSectionTitle

/**
 * Composable lambdas shared by the add-member screen.
 */
object AddChatMemberComposables {

    /**
     * The LazyItemScope receiver means this can only be invoked as item content inside a lazy
     * list.
     */
    val golfCourseTitleLambda: @Composable LazyItemScope.() -> Unit = {
        ChatSectionTitle(stringResource(R.string.Chat_NewMessage_GolfCourseTitle))
    }

    val buddiesTitleLambda: @Composable LazyItemScope.() -> Unit = {
        ChatSectionTitle(stringResource(R.string.Chat_NewMessage_BuddiesTitle))
    }

    val screenLambda: @Composable ColumnScope.() -> Unit = {
    }

    val contentLambda: @Composable () -> Unit = {
    }
}
