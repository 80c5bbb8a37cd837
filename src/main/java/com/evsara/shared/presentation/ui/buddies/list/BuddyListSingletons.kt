package com.evsara.shared.presentation.ui.buddies.list

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.shared.presentation.R

/**
 * Each lambda is created once here, so callers pass the same instance on every recomposition.
 */
internal object BuddyListSingletons {
    /**
     * Renders nothing below the tabs.
     */
    val emptyContent: @Composable () -> Unit = {}

    val addIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_user_add),
            contentDescription = null
        )
    }
}
