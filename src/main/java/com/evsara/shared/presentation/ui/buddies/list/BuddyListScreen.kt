/*
 * Lays out the buddy list screen as a column holding a title bar, a row of filter tabs and a
 * content slot supplied by the caller, with a floating add button layered on top. The tabs and the
 * selected tab come only from BuddyListViewState, and tab clicks go back through onTabChange. The
 * screen keeps no state of its own and redraws when it is given a new view state.
 */
package com.evsara.shared.presentation.ui.buddies.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.screens.OffsetDefaultTopAppBar
import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab
import com.evsara.shared.presentation.ui.common.views.tabs.TabsColors
import com.evsara.shared.presentation.ui.common.views.tabs.TabsLayout
import viewstate.BuddyListViewState

@Composable
fun BuddyListScreen(
    viewState: BuddyListViewState,
    onTabChange: (FilterTab) -> Unit,
    onAddBuddyClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The outer Box lets the button sit above the column. statusBarsPadding keeps both of them
    // clear of the status bar.
    Box(
        modifier = Modifier.statusBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                OffsetDefaultTopAppBar(
                    title = stringResource(R.string.BuddyList_Title)
                )
            }

            // The selected tab's colours are the shared primary button colours, with the enabled
            // background set to the theme's secondary colour and the enabled content set to its
            // primary colour.
            TabsLayout(
                tabs = viewState.tabs,
                selectedIndex = viewState.selectedTabIndex,
                colors = TabsColors.defaults().copy(
                    selected = MaterialTheme.sharedButtonColors.primary.copy(
                        backgroundEnabled = MaterialTheme.appColors.secondary,
                        contentEnabled = MaterialTheme.appColors.primary
                    )
                ),
                onTabChange = onTabChange,
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.medium)
            )

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

            // The content fills the column below the tabs and the spacer. The caller decides what
            // it shows for each section.
            content()
        }

        // The button is declared after the Column, so it is drawn above the content and aligned to
        // the bottom-end corner with medium padding on both edges. Its icon and label come from
        // BuddyListSingletons.addIconContent.
        FloatingActionButton(
            onClick = onAddBuddyClick,
            modifier = Modifier
                .padding(
                    end = MaterialTheme.sharedSpacing.medium,
                    bottom = MaterialTheme.sharedSpacing.medium
                )
                .align(Alignment.BottomEnd),
            shape = CircleShape,
            containerColor = MaterialTheme.appColors.primary,
            contentColor = MaterialTheme.appColors.onPrimary,
            content = BuddyListSingletons.addIconContent
        )
    }
}

/**
 * The preview data covers one tab without a badge and one tab with a badge.
 */
@Preview
@Composable
private fun BuddyListPreview() {
    BuddyListScreen(
        viewState = BuddyListViewState(
            tabs = listOf(
                FilterTab(id = 0, title = "Buddies", badgeContent = null),
                FilterTab(id = 1, title = "Requests", badgeContent = "2")
            ),
            selectedTabIndex = 0,
            currentSection = BuddyListViewState.Section.BUDDIES
        ),
        onTabChange = {},
        onAddBuddyClick = {},
        content = BuddyListSingletons.emptyContent
    )
}
