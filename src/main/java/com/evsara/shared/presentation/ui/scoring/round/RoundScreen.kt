/*
 * Draws the in-round scoring screen from a RoundScoringState. While loading it shows a shimmer
 * skeleton. For Content it shows a hole navigation sheet that wraps a top bar, a scrolling body
 * and a fixed strokes bar. RoundScreen picks the layout, DataViewStateLayout sets up the sheet and
 * top bar, and DataViewStateContentLayout builds the body from the Content fields plus the
 * separate RoundViewData distances. No state is kept here beyond the scroll position, and user
 * actions leave only through the callback parameters. Two previews render RoundScreen with each
 * state from RoundPreviewProvider, one without distances and one with sample yardages.
 */
package com.evsara.shared.presentation.ui.scoring.round

import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.body
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.appSpacing
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.images.ImageCarouselLayout
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.common.views.texts.StyledText
import com.evsara.shared.presentation.ui.scoring.common.views.HolesNavigationScreen
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreLayout
import com.evsara.shared.presentation.ui.scoring.round.views.DistancesLayout
import com.evsara.shared.presentation.ui.scoring.round.views.RoundSectionLayout
import com.evsara.shared.presentation.ui.scoring.round.views.RoundTopBar
import com.evsara.shared.presentation.ui.scoring.round.views.RoundStrokesLayout
import status.ConditionStatus
import scorecard.HoleDistance
import scorecard.HoleNavigationViewData
import scorecard.RoundScoringState
import scorecard.RoundViewData

/**
 * Entry point for the round screen. distancesViewState, locationSettingsContent, topBarContent and
 * extraContent are used only in the Content state. topBarContent defaults to an empty lambda rather
 * than null, while extraContent defaults to null. While locationSettingsVisible (the round paused) the
 * holes sheet opens on its end button.
 */
@Composable
fun RoundScreen(
    viewState: RoundScoringState,
    distancesViewState: RoundViewData,
    locationSettingsVisible: Boolean,
    topBarContent: @Composable (() -> Unit)? = {},
    locationSettingsContent: @Composable () -> Unit,
    onMinimizeClick: () -> Unit,
    onCloseClick: () -> Unit,
    onInputScoreClick: (Int) -> Unit,
    onScoreChange: (Int) -> Unit,
    onPreviousHoleClick: () -> Unit,
    onNextHoleClick: () -> Unit,
    onHoleClick: (HoleNavigationViewData.Hole) -> Unit,
    onEndClick: () -> Unit,
    extraContent: @Composable (() -> Unit)? = null,
) {
    // Only Content and Loading render anything; every other state leaves the screen empty.
    when (viewState) {
        is RoundScoringState.Content -> {
            // Content is smart-cast here, so the layout gets the typed state whose holeNavigation,
            // score and other fields it reads; every other parameter is forwarded unchanged.
            DataViewStateLayout(
                viewState = viewState,
                distancesViewState = distancesViewState,
                locationSettingsVisible = locationSettingsVisible,
                onMinimizeClick = onMinimizeClick,
                onCloseClick = onCloseClick,
                onInputScoreClick = onInputScoreClick,
                onScoreChange = onScoreChange,
                onPreviousHoleClick = onPreviousHoleClick,
                onNextHoleClick = onNextHoleClick,
                onHoleClick = onHoleClick,
                onEndClick = onEndClick,
                topBarContent = topBarContent,
                locationSettingsContent = locationSettingsContent,
                extraContent = extraContent,
            )
        }

        // Loading is compared by equality rather than with is, so it is matched as one value; only
        // the minimize callback is passed because the loading top bar reuses it for close.
        RoundScoringState.Loading -> {
            LoadingViewStateLayout(
                onMinimizeClick = onMinimizeClick
            )
        }
        else -> {}
    }
}

/**
 * Skeleton shown while the round loads: a top bar and four shimmering blocks on the app
 * background, with no data and no scrolling.
 */
@Composable
private fun LoadingViewStateLayout(
    onMinimizeClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
    ) {
        // While loading, the close button also minimizes
        RoundTopBar(
            onMinimizeClick = onMinimizeClick,
            onCloseClick = onMinimizeClick
        )
        // Only this inner column is inset by the large horizontal spacing, so the top bar above it
        // keeps the full width.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = MaterialTheme.appSpacing.large)
        ) {
            Spacer(Modifier.height(MaterialTheme.appSpacing.large))
            // Block widths are fractions of the padded width. 0.4f gives 40 percent, so in a 300
            // dp wide column this box is 120 dp wide and 68 dp tall. The later boxes use the full
            // width or 0.3f.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(68.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(135.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.3f)
                    .height(68.dp)
                    .shimmer()
            )
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .shimmer()
            )
        }
    }
}

/**
 * Wraps the Content body in the hole navigation sheet; the body lambda receives padding from the
 * sheet and stacks the top bar over the scrolling content.
 */
@Composable
private fun DataViewStateLayout(
    viewState: RoundScoringState.Content,
    distancesViewState: RoundViewData,
    locationSettingsVisible: Boolean,
    onMinimizeClick: () -> Unit,
    onCloseClick: () -> Unit,
    onInputScoreClick: (Int) -> Unit,
    onScoreChange: (Int) -> Unit,
    onPreviousHoleClick: () -> Unit,
    onNextHoleClick: () -> Unit,
    onHoleClick: (HoleNavigationViewData.Hole) -> Unit,
    onEndClick: () -> Unit,
    topBarContent: @Composable (() -> Unit)?,
    locationSettingsContent: @Composable () -> Unit,
    extraContent: @Composable (() -> Unit)? = null,
) {
    val holeNavigationData = viewState.holeNavigation
    // Resolved during composition from the app's resources and passed to the sheet as its button
    // title.
    val endBtnText = stringResource(R.string.Scoring_Round_EndRoundBtn)
    // The sheet's confirm click is routed to onEndClick, while the previous, next and single-hole
    // clicks go straight to the matching callbacks.
    HolesNavigationScreen(
        data = holeNavigationData,
        buttonTitle = endBtnText,
        expandOnStart = locationSettingsVisible,
        onNextHoleClick = onNextHoleClick,
        onPreviousHoleClick = onPreviousHoleClick,
        onHoleClick = onHoleClick,
        onConfirmButtonClick = onEndClick,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.appColors.background)
                // Above the sheet's collapsed part, so the score bar stays whole.
                .padding(it)
        ) {
            // Unlike the loading layout, close goes to onCloseClick here, and the top bar also
            // receives the caller's content slot.
            RoundTopBar(
                content = topBarContent,
                onMinimizeClick = onMinimizeClick,
                onCloseClick = onCloseClick
            )
            DataViewStateContentLayout(
                viewState = viewState,
                distancesViewState = distancesViewState,
                onInputScoreClick = onInputScoreClick,
                onScoreChange = onScoreChange,
                locationSettingsContent = locationSettingsContent,
                extraContent = extraContent,
            )
        }
    }
}

/**
 * Builds the scrolling body and the fixed strokes bar for one hole. The body reads score, pin
 * placement, pro tip and images from the Content state, and distances from RoundViewData. The bar
 * reads scoreType for its background, its saving indicator and its stroke controls. Score input
 * and score changes pass to RoundStrokesLayout unchanged.
 */
@Composable
private fun DataViewStateContentLayout(
    viewState: RoundScoringState.Content,
    distancesViewState: RoundViewData,
    onInputScoreClick: (Int) -> Unit,
    onScoreChange: (Int) -> Unit,
    locationSettingsContent: @Composable () -> Unit,
    extraContent: @Composable (() -> Unit)? = null,
) {
    // One height is shared by the bar and the body's bottom padding. At 182 dp the scroll viewport
    // ends 182 dp above the Box bottom, exactly where the bar starts, so no section is hidden
    // under it.
    val bottomBarHeight = 182.dp
    // The scroll state survives recomposition, so without the effect below a new hole would open
    // at the previous hole's offset.
    val scrollState = rememberScrollState()
    // The effect also runs once when the content first appears, when the offset is still zero.
    LaunchedEffect(viewState.holeNumber) { // Scroll back to the top when the hole changes
        scrollState.scrollTo(0)
    }
    // BottomCenter pins the fixed-height bar to the bottom edge while the scrolling column fills
    // the whole Box behind it.
    Box(contentAlignment = Alignment.BottomCenter) {
        // Padding comes before verticalScroll, so the inset shrinks the viewport rather than
        // adding space inside the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomBarHeight)
                .verticalScroll(scrollState)
        ) {
            Spacer(Modifier.height(MaterialTheme.appSpacing.large))

            // Score
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = MaterialTheme.appSpacing.large),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RoundSectionLayout(
                    title = stringResource(R.string.Scoring_Round_TrendingScore)
                ) {
                    Column {
                        ScoreLayout(
                            score = viewState.score,
                            scoreStatus = viewState.scoreLabel
                        )
                        // scoreOverPar is wrapped in HighlightedText and drawn by StyledText,
                        // which gets the primary text color for normal runs and the primary app
                        // color for highlighted ones.
                        StyledText(
                            text = HighlightedText(viewState.scoreOverPar),
                            style = MaterialTheme.sharedTypography.title,
                            color = MaterialTheme.appColors.textPrimary,
                            highlightColor = MaterialTheme.appColors.primary,
                        )
                    }
                }

                // The spacer is added only when extraContent is present; SpaceBetween then pushes
                // that content to the row's end, inside the large end padding.
                extraContent?.let {
                    Spacer(Modifier.width(MaterialTheme.appSpacing.large))
                    it()
                }
            }

            // Composed for every Content state, even when the caller passes an empty lambda as the
            // previews do; it sits between the score row and the distances.
            locationSettingsContent()

            // Empty draws nothing, not even a spacer, so no gap is left for missing distances.
            when (distancesViewState) {
                is RoundViewData.Distances -> {
                    Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
                    DistancesLayout(
                        modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing.large),
                        distances = distancesViewState
                    )
                    // Each custom distance gets its own spacer and a titled section with its value
                    // as body text. The preview's single entry yields one section titled Other
                    // showing 250 Yards, and an empty list adds nothing.
                    distancesViewState.customDistances.forEach { distance ->
                        Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
                        RoundSectionLayout(title = distance.title) {
                            Text(
                                text = distance.value,
                                style = MaterialTheme.appTypography.body,
                                color = MaterialTheme.appColors.text
                            )
                        }
                    }
                }

                RoundViewData.Empty -> {}
            }

            // A null pin placement skips both the section and its spacer; the pro tip below
            // follows the same pattern.
            viewState.pinPlacement?.let { pinPlacement ->
                Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
                RoundSectionLayout(
                    title = stringResource(R.string.Scoring_Round_PinPlacementSectionTitle)
                ) {
                    Text(
                        text = pinPlacement,
                        style = MaterialTheme.appTypography.body,
                        color = MaterialTheme.appColors.text
                    )
                }
            }

            viewState.proTip?.let { proTip ->
                Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
                RoundSectionLayout(
                    title = stringResource(R.string.Scoring_Round_ProTipSectionTitle)
                ) {
                    Text(
                        text = proTip,
                        style = MaterialTheme.appTypography.body,
                        color = MaterialTheme.appColors.text
                    )
                }
            }

            // Keyed on the images value, so the emptiness check is redone only when a different
            // list arrives; an empty list hides both the carousel and its spacer.
            val hasImages = remember(viewState.images) { viewState.images.isNotEmpty() }
            if (hasImages) {
                Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
                ImageCarouselLayout(
                    images = viewState.images,
                    color = MaterialTheme.appColors.surface
                )
            }

            // Trailing gap so the last section does not touch the bar's top edge when scrolled to
            // the end.
            Spacer(Modifier.height(MaterialTheme.appSpacing.medium))
        }

        // Saved scores get the highlight background. Any other scoreType leaves the bar
        // transparent, so the enclosing column's app background shows through.
        val bottomBarBackground = if (viewState.scoreType.isSaved) {
            MaterialTheme.appColors.highlightBackground
        } else {
            Color.Transparent
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomBarHeight)
                .background(bottomBarBackground)
        ) {
            // The indicator is placed in the bar for every Content state, above the score status,
            // and shows while the score is being saved.
            LoadingIndicator(visible = viewState.scoreType.isSaving)
            // Receives the whole scoreType, so the bar's background, the saving indicator and the
            // stroke controls all reflect the same state.
            RoundStrokesLayout(
                data = viewState.scoreType,
                onInputScoreClick = onInputScoreClick,
                onScoreChange = onScoreChange
            )
        }
    }
}

/**
 * Renders RoundScreen for each state from RoundPreviewProvider with RoundViewData.Empty, relying
 * on the defaults for topBarContent and extraContent; the Loading layout never reads the
 * distances.
 */
@Preview
@Composable
private fun RoundDistancesLoadingPreview(
    @PreviewParameter(RoundPreviewProvider::class) viewState: RoundScoringState
) {
    RoundScreen(
        viewState = viewState,
        distancesViewState = RoundViewData.Empty,
        locationSettingsVisible = false,
        locationSettingsContent = {},
        onMinimizeClick = {},
        onCloseClick = {},
        onInputScoreClick = {},
        onScoreChange = {},
        onPreviousHoleClick = {},
        onNextHoleClick = {},
        onHoleClick = {},
        onEndClick = {},
    )
}

/**
 * Same states as the preview above but with filled Distances: front 193, pin 204, back 215, center
 * 204, a White Tee header of 250 and one custom entry, so Content states show the distance and
 * custom sections.
 */
@Preview
@Composable
private fun RoundPreview(
    @PreviewParameter(RoundPreviewProvider::class) viewState: RoundScoringState
) {
    val distancesViewState = RoundViewData.Distances(
        yardsOrMeters = "Yards",
        front = HoleDistance("Front", "193"),
        pin = HoleDistance("Pin", "204"),
        back = HoleDistance("Back", "215"),
        center = HoleDistance("Center", "204"),
        headerDistance = HoleDistance("White Tee", "250"),
        customDistances = listOf(HoleDistance("Other", "250 Yards")),
        status = ConditionStatus.GOOD
    )

    RoundScreen(
        viewState = viewState,
        distancesViewState = distancesViewState,
        locationSettingsVisible = false,
        locationSettingsContent = {},
        onMinimizeClick = {},
        onCloseClick = {},
        onInputScoreClick = {},
        onScoreChange = {},
        onPreviousHoleClick = {},
        onNextHoleClick = {},
        onHoleClick = {},
        onEndClick = {},
    )
}
