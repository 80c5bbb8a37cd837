/*
 * Stores composable lambdas as object fields, so each is created once and the same instance is
 * passed wherever a slot needs one: a dots icon, two empty-state item renderers and two slots that
 * draw nothing.
 */
package com.evsara.shared.presentation.ui.feed.list.views

import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.colors
import uimodel.FeedListViewState

internal object FeedListLayoutSingletons {
    val dotsIconLambda = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_dots), contentDescription = null,
            tint = MaterialTheme.colors.icon,
        )
    }

    /**
     * Receives a ProfileFeedEmpty state and passes it to FeedListDefaultEmptyContentLayout as the
     * feed type; itemLambda1 below has the same body.
     */
    val itemLambda: @Composable u_2.(FeedListViewState.ProfileFeedEmpty) -> Unit = @Composable { it ->
        FeedListDefaultEmptyContentLayout(feedType = it)
    }

    val itemLambda1: @Composable u_2.(FeedListViewState.ProfileFeedEmpty) -> Unit = @Composable { it ->
        FeedListDefaultEmptyContentLayout(feedType = it)
    }

    // Slots that render nothing.
    val firstEmptyLambda = @Composable {
    }

    val secondEmptyLambda = @Composable {
    }
}
