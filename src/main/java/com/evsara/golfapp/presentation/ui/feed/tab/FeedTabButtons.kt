package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing

/** Size of the new-post button. */
internal val FAB_SIZE = 56.dp

/**
 * Shown above the list when newer posts are available; a tap loads them.
 */
@Composable
internal fun NewPostsButton(onClick: () -> Unit) {
    SmallFloatingActionButton(
        onClick = onClick,
        modifier = Modifier.padding(top = MaterialTheme.sharedSpacing.small),
        shape = CircleShape,
        containerColor = MaterialTheme.appColors.primary,
        contentColor = MaterialTheme.appColors.onPrimary,
    ) {
        Icon(Icons.Default.Refresh, contentDescription = null)
    }
}

/**
 * Shown once the list is scrolled down; a tap scrolls back to the first item.
 */
@Composable
internal fun ScrollToTopButton(onClick: () -> Unit) {
    SmallFloatingActionButton(
        onClick = onClick,
        modifier = Modifier.padding(top = MaterialTheme.sharedSpacing.small),
        shape = CircleShape,
        containerColor = MaterialTheme.appColors.surface,
        contentColor = MaterialTheme.appColors.primary,
    ) {
        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
    }
}

/** The scroll-to-top button drops in from above the list. */
internal fun enterTransition(): EnterTransition = slideInVertically { -it }

/** The scroll-to-top button rises back out of view. */
internal fun exitTransition(): ExitTransition = slideOutVertically { -it }
