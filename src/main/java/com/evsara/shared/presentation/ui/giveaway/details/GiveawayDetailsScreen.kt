/*
 * Draws a giveaway's details screen from a view state that is either Loading or Loaded, using
 * stateless composables that pass every click up through callbacks. The main screen puts a
 * scrollable toolbar screen inside a Box. For Loaded it fills the body with a square hero image,
 * an optional timer, the facility and title, an entries row, detail entries and an optional terms
 * link, and adds an enter button as the bottom bar. After the toolbar screen, the same Box stacks
 * an overlay chosen from the winners state: an ended message, or a scrolling list of winner rows.
 * Each title and value detail pair is drawn by a small helper.
 */
package com.evsara.shared.presentation.ui.giveaway.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorTintOne
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.facility.FacilityIcon
import com.evsara.shared.presentation.ui.common.views.images.NetworkImageWithPlaceholder
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout
import com.evsara.shared.presentation.ui.giveaway.common.views.TimerLayout
import giveaway.model.TitleValueEntry
import giveawaystate.GiveawayDetailsUiState as GiveawayDetailsViewState
import giveawaystate.GiveawayWinners
import giveawaystate.WinnerRow

/**
 * Renders the screen once for each state that DetailsPreviewProvider supplies. The callbacks are
 * empty lambdas, so the buttons do nothing in the preview.
 */
@Preview
@Composable
private fun GiveawayDetailsPreview(
    @PreviewParameter(DetailsPreviewProvider::class) viewState: GiveawayDetailsViewState
) {
    // The arguments are named, so passing them in a different order from the declaration (enter
    // before terms) does not swap the callbacks.
    GiveawayDetailsScreen(
        viewState = viewState,
        onRedemptionsClick = {},
        onEnterClick = {},
        onTermsClick = {},
    )
}

/**
 * Stateless screen: all actions are passed up through the callbacks, and what is shown depends
 * only on viewState and its winners.
 */
@Composable
fun GiveawayDetailsScreen(
    viewState: GiveawayDetailsViewState,
    onRedemptionsClick: () -> Unit,
    onTermsClick: () -> Unit,
    onEnterClick: () -> Unit,
) {
    // Box draws its children in declaration order, so an overlay added after
    // ScrollableToolbarScreen is drawn on top of the whole toolbar screen.
    Box {
        // The content lambda's parameter (it) is applied as padding to the scrolling column below,
        // so the body is laid out with the spacing the toolbar screen hands over.
        ScrollableToolbarScreen(
            title = stringResource(R.string.GiveawayDetails_Title),
            bottomBar = {
                if (viewState is GiveawayDetailsViewState.Loaded) {
                    // The enter button exists only for Loaded, which is why the Loading state has no
                    // bottom bar.
                    TextButton(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = MaterialTheme.sharedSpacing.small,
                            top = MaterialTheme.sharedSpacing.large,
                            end = MaterialTheme.sharedSpacing.small,
                            bottom = MaterialTheme.sharedSpacing.medium
                        ),
                        onClick = onEnterClick,
                        text = stringResource(R.string.GiveawayDetails_EnterBtn),
                        buttonStyle = MaterialTheme.sharedButtonColors.primary
                    )
                }
            },
            content = {
                when (viewState) {
                    is GiveawayDetailsViewState.Loaded -> {
                        Box {
                            // The padding comes after verticalScroll, so it is part of the
                            // scrolled content and moves with it instead of staying fixed around
                            // the viewport.
                            Column(
                                modifier = Modifier.verticalScroll(rememberScrollState()).padding(it)
                            ) {
                                // The image is the first child, so the timer and the
                                // bottom-aligned text column declared after it are drawn over the
                                // image.
                                Box {
                                    // fillMaxWidth with aspectRatio(1f) gives a square whose side
                                    // is the available width; for example, 360dp of width gives a
                                    // 360dp by 360dp image. A scrim is requested because the
                                    // facility and title drawn over it are white.
                                    NetworkImageWithPlaceholder(
                                        modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                                        url = viewState.imageUrl,
                                        shape = RectangleShape,
                                        showScrim = true
                                    )
                                    // A null timer draws nothing. Otherwise TimerLayout receives,
                                    // in order, the timer, padding of small spacing at the start
                                    // and 40dp at the top, inner padding of 14dp by 4dp, and the
                                    // title style.
                                    viewState.timer?.also {
                                        TimerLayout(
                                            it,
                                            PaddingValues(start = MaterialTheme.sharedSpacing.small, top = 40.dp),
                                            PaddingValues(horizontal = 14.dp, vertical = 4.dp),
                                            MaterialTheme.sharedTypography.title
                                        )
                                    }
                                    // align(BottomStart) pins the facility and title to the lower
                                    // left of the square image. The padding applied first keeps
                                    // them a small spacing away from the left, right and bottom
                                    // edges.
                                    Column(
                                        modifier = Modifier
                                            .padding(
                                                start = MaterialTheme.sharedSpacing.small,
                                                end = MaterialTheme.sharedSpacing.small,
                                                bottom = MaterialTheme.sharedSpacing.small
                                            )
                                            .align(Alignment.BottomStart)
                                    ) {
                                        // The background is turned off and the text is white, so
                                        // the facility shows directly on the image scrim.
                                        FacilityIcon(
                                            facility = viewState.facility,
                                            iconSize = 24.dp,
                                            spacing = MaterialTheme.sharedSpacing.large,
                                            textStyle = MaterialTheme.sharedTypography.subtitle.copy(fontSize = 13.sp),
                                            textColor = colorWhite,
                                            showBackground = false
                                        )
                                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
                                        // A long title is cut off after three lines.
                                        AppText(
                                            text = viewState.title,
                                            color = colorWhite,
                                            maxLines = 3,
                                            style = MaterialTheme.sharedTypography.title
                                        )
                                    }
                                }
                                // sectionGap separates the image block from the information
                                // section below it.
                                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.sectionGap))
                                // spacedBy(medium) puts a medium gap between the entries row and
                                // each detail entry, but no gap before the first child or after
                                // the last.
                                Column(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.small),
                                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium)
                                ) {
                                    // The entries column and the redemptions row share the width
                                    // through weights 0.3 and 0.7. For example, a 360dp row gives
                                    // 108dp and 252dp. If showRedemptions is false, the entries
                                    // column is the only weighted child and takes the whole width.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceEvenly
                                    ) {
                                        // The entries label and its value are stacked with a small
                                        // gap between them, both in the title style.
                                        Column(
                                            modifier = Modifier.weight(0.3f)
                                        ) {
                                            Text(
                                                text = stringResource(R.string.GiveawayDetails_EntriesLabel),
                                                color = MaterialTheme.appColors.textPrimary,
                                                style = MaterialTheme.sharedTypography.title
                                            )
                                            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
                                            Text(
                                                text = viewState.entries,
                                                color = MaterialTheme.appColors.textPrimary,
                                                style = MaterialTheme.sharedTypography.title
                                            )
                                        }
                                        // The redemptions button and its 0.7 weight slot exist
                                        // only while this flag is true.
                                        if (viewState.showRedemptions) {
                                            // Arrangement.End pushes the spacer and the button to
                                            // the right edge of the 0.7 slot, so the button lines
                                            // up with the end of the row.
                                            Row(
                                                modifier = Modifier.weight(0.7f),
                                                horizontalArrangement = Arrangement.End
                                            ) {
                                                // This spacer keeps at least a small gap between the
                                                // entries column and the button when the button
                                                // grows wide.
                                                Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
                                                // maxLines = 1 keeps the button label on one line,
                                                // so the row height does not grow with a long
                                                // translation.
                                                SecondaryButton(
                                                    onClick = onRedemptionsClick,
                                                    text = stringResource(R.string.GiveawayDetails_RedemptionsBtn),
                                                    maxLines = 1
                                                )
                                            }
                                        }
                                    }
                                    // Detail entries appear in list order. An empty list leaves
                                    // only the entries row in this column.
                                    viewState.details.forEach {
                                        EntryLayout(it)
                                    }
                                }
                                // The terms link and its leading spacer are both dropped when
                                // hasTerms is false, so no stray gap is left.
                                if (viewState.hasTerms) {
                                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                                    SecondaryButton(
                                        modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.small),
                                        onClick = onTermsClick,
                                        text = stringResource(R.string.General_TermsAndPolicy)
                                    )
                                }
                                // A trailing spacer leaves a medium gap between the last item and
                                // the end of the scrolling content.
                                Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
                            }
                        }
                    }
                    // Loading draws no content. Together with the Loaded checks around it, that also
                    // means no button and no overlay.
                    GiveawayDetailsViewState.Loading -> {}
                }
            }
        )
        // The overlay is checked on its own here because it sits outside ScrollableToolbarScreen,
        // as a sibling in the outer Box.
        if (viewState is GiveawayDetailsViewState.Loaded) {
            // Overlays start below the toolbar
            val overlayPadding = PaddingValues(top = MaterialTheme.appDimens.toolbarHeight)
            // Only an ended giveaway gets an overlay: Empty (no winners) or Revealed. Pending leaves
            // the details visible.
            when (val winners = viewState.winners) {
                // Binding winners in the when subject lets the Revealed branch use a smart cast to
                // read winners.winners.
                GiveawayWinners.Empty -> EndedLayout(overlayPadding)
                is GiveawayWinners.Revealed -> WinnersLayout(overlayPadding, winners.winners)
                else -> {}
            }
        }
    }
}

/**
 * Message shown over the details when the giveaway has ended without winners. It fills the outer
 * Box below the top padding, a scrim first and then the centred text.
 */
@Composable
private fun EndedLayout(padding: PaddingValues) {
    // contentAlignment Center places the message column in the middle of the area under the
    // toolbar, both vertically and horizontally.
    Box(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentAlignment = Alignment.Center
    ) {
        // The scrim is declared before the text column, so the text is drawn on top of it.
        ScrimBackgroundLayout(color = colorTintOne)
        Column(
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.sharedSpacing.extraLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The centred title sits above a secondary-coloured description, separated by large
            // spacing.
            Text(
                text = stringResource(R.string.GiveawayDetails_EndedTitle),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.title
            )
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
            // The description gets an extra medium horizontal inset inside the column's extraLarge
            // padding, so it wraps narrower than the title.
            Text(
                text = stringResource(R.string.GiveawayDetails_EndedDescription),
                modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.medium),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.body
            )
        }
    }
}

/**
 * Overlay listing the winners. The weighted winner list takes all leftover height, so the description
 * stays at the bottom of the overlay. The winner list scrolls on its own when it is longer than
 * the space left above it.
 */
@Composable
private fun WinnersLayout(
    padding: PaddingValues,
    winners: List<WinnerRow>
) {
    // The overlay fills the space below the top padding. Its scrim is drawn first and the content
    // column sits on top.
    Box(
        modifier = Modifier.fillMaxSize().padding(padding),
        contentAlignment = Alignment.Center
    ) {
        ScrimBackgroundLayout(color = colorTintOne)
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = MaterialTheme.sharedSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.extraLarge))
            // contentDescription is null, so the image is decorative to accessibility services.
            // The white tint overrides the drawable's own colours.
            Image(
                painter = painterResource(R.drawable.giveaway_winners),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorWhite)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.large))
            Text(
                text = stringResource(R.string.GiveawayDetails_WinnersTitle),
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.title
            )
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
            // weight(1f) is only valid inside a Column or Row scope. It gives this list the height
            // left after the fixed children, and verticalScroll lets longer lists scroll inside
            // that height.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Winners appear in list order. An empty list leaves the weighted area blank, and
                // the description still stays at the bottom.
                winners.forEach {
                    WinnerLayout(it)
                }
            }
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
            // The explicit fontSize of 13sp overrides the font size of the subtitle style, while
            // the rest of the style still applies.
            Text(
                text = stringResource(R.string.GiveawayDetails_WinnersDescription),
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.subtitle
            )
            // The bottom spacer keeps the description a medium distance from the overlay's lower
            // edge.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
        }
    }
}

/**
 * One winner row: the place, then the name. A highlighted winner gets a white name, so it stands
 * out from the other rows.
 */
@Composable
private fun WinnerLayout(winner: WinnerRow) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The place text has no maxLines, so only the name below is limited in height.
        AppText(
            text = winner.place,
            color = if (winner.isHighlighted) colorWhite else MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.subtitle
        )
        // Large spacing separates the place from the name. The Row centres both vertically, so a
        // two-line name stays aligned with a one-line place.
        Spacer(Modifier.width(MaterialTheme.sharedSpacing.large))
        // The name is cut off after two lines, so a single long name cannot push the other rows
        // far down the list.
        AppText(
            text = winner.name,
            color = if (winner.isHighlighted) colorWhite else MaterialTheme.appColors.textPrimary,
            maxLines = 2,
            style = MaterialTheme.sharedTypography.subtitle
        )
    }
}

/**
 * Draws one detail entry as a title in the primary colour and title style, then a small gap, then
 * its value in the secondary colour and caption style.
 */
@Composable
private fun EntryLayout(entry: TitleValueEntry) {
    Column {
        Text(
            text = entry.title,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.title
        )
        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
        Text(
            text = entry.value,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.caption
        )
    }
}
