/*
 * Shows a list of memberships under a scrollable toolbar, choosing what to draw from the ListState
 * it is given. Data with items becomes a lazily built column of entries, each giving name, code,
 * number, start date and end date. Data with no items becomes a centred empty message, and Loading
 * becomes four shimmering placeholder rows. The toolbar's inner padding is turned into one content
 * padding that both the list and the loading placeholder use, so they start at the same inset. The
 * preview feeds states from MembershipListProvider through the same entry point.
 */
package com.evsara.shared.presentation.ui.course.memberships

import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.body
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText

import membership.items.ListState

@Composable
fun MembershipsScreen(viewState: ListState) {
    ScrollableToolbarScreen(
        title = stringResource(R.string.Membership_Title),
    ) { paddingValues ->

        val topPadding = paddingValues.calculateTopPadding() + MaterialTheme.getSharedSpacing().s

        // The list takes this as contentPadding, so the insets scroll with the rows. The loading
        // column takes it as a plain padding modifier, so both layouts begin at the same place.
        val contentPadding = PaddingValues(
            start = MaterialTheme.getSharedSpacing().s,
            top = topPadding,
            end = MaterialTheme.getSharedSpacing().s,
            bottom = MaterialTheme.getSharedSpacing().m,
        )

        // Only Data and Loading draw content. Every other ListState falls through to Unit and
        // leaves the area under the toolbar blank.
        when (viewState) {
            is ListState.Data -> {
                if (viewState.items.isEmpty()) {
                    // The empty message uses the toolbar's raw paddingValues, not contentPadding,
                    // so it is centred in the whole space below the toolbar.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppText(
                            text = stringResource(R.string.Membership_Empty),
                            modifier = Modifier.padding(bottom = MaterialTheme.sharedSpacing.large),
                            color = MaterialTheme.appColors.primary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.sharedTypography.subtitle,
                        )
                    }
                    // Leaves the content lambda early so the LazyColumn below is not also composed
                    // on top of the empty message.
                    return@ScrollableToolbarScreen
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(space = MaterialTheme.getSharedSpacing().s),
                ) {
                    // No key is passed, so Compose tracks rows by their position. isLoading is
                    // always false here, so the per-item indicator never shows from this screen.
                    items(viewState.items) { item ->
                        MembershipItemLayout(
                            item = item,
                            isLoading = false,
                        )
                    }
                }
            }

            ListState.Loading -> {
                // contentPadding is passed in so the placeholder rows line up with where the real
                // list would start.
                LoadingLayout(contentPadding)
            }

            else -> Unit
        }
    }
}

@Preview
@Composable
private fun MembershipsPreview(
    @PreviewParameter(MembershipListProvider::class)
    viewState: ListState
) {
    // The preview tool renders this once for each state the provider yields, which covers each
    // branch that state reaches.
    MembershipsScreen(viewState)
}

@Composable
private fun LoadingLayout(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(space = MaterialTheme.getSharedSpacing().s),
        horizontalAlignment = Alignment.Start
    ) {
        // Four fixed rows of 60dp stand in for entries while loading, whatever number of items
        // later arrives.
        repeat(4) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .shimmer(),
            )
        }
    }
}

@Composable
private fun MembershipItemLayout(
    item: ListState.Data.Item,
    isLoading: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The text lines are 4dp apart. Only the last gap, before the optional indicator, uses the
        // theme's small spacing.
        val spacing = 4.dp

        AppText(
            text = item.name,
            color = MaterialTheme.getSharedColors().primary,
            style = MaterialTheme.getSharedTypography().title,
        )

        Spacer(modifier = Modifier.height(spacing))

        // The code is put into a formatted string resource, so the label and its wording come from
        // resources. The same holds for the number and both dates below.
        AppText(
            text = stringResource(R.string.Membership_MemberCode, item.code),
            color = MaterialTheme.getSharedColors().secondary,
            style = MaterialTheme.getSharedTypography().body,
        )

        Spacer(modifier = Modifier.height(spacing))

        AppText(
            text = stringResource(R.string.Membership_MemberNumber, item.number),
            color = MaterialTheme.getSharedColors().secondary,
            style = MaterialTheme.getSharedTypography().body,
        )

        Spacer(modifier = Modifier.height(spacing))

        AppText(
            text = stringResource(R.string.Membership_StartDate, item.startDate),
            color = MaterialTheme.getSharedColors().secondary,
            style = MaterialTheme.getSharedTypography().body,
        )

        Spacer(modifier = Modifier.height(spacing))

        AppText(
            text = stringResource(R.string.Membership_EndDate, item.endDate),
            color = MaterialTheme.getSharedColors().secondary,
            style = MaterialTheme.getSharedTypography().body,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().s))

        // The indicator goes below all five text lines and the trailing gap, so turning it on
        // makes the entry taller instead of covering the text.
        if (isLoading) {
            LoadingIndicator()
        }
    }
}
