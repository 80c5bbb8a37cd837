/*
 * Keeps two composable lambdas as fixed values of one object, so each is created once and the same
 * instance can be passed wherever it is needed. lambda1 draws a centered, full-width text from the
 * BuddyList_BuddyRequestsEmpty resource. lambda2 draws a title and, because it extends
 * LazyItemScope, it can only be invoked inside lazy list item content.
 */
package com.evsara.shared.presentation.ui.buddies.list.requests

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

/**
 * internal limits both lambdas to this module.
 */
internal object RequestsComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.BuddyList_BuddyRequestsEmpty),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.getSharedColors().textPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sharedTypography.body
        )
    }

    /**
     * The body never uses the LazyItemScope receiver, yet the receiver still restricts where the
     * lambda can be called, and the titleBottomGap padding spaces the title from whatever follows
     * it.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        AppText(
            text = stringResource(R.string.BuddyList_RequestsReceived_Title),
            modifier = Modifier.padding(bottom = MaterialTheme.getSharedSpacing().titleBottomGap),
            color = MaterialTheme.getSharedColors().textPrimary,
            style = MaterialTheme.sharedTypography.titleStyle
        )
    }
}
