/*
 * Draws a round's hole-navigation panel. At the top is a handle bar, then a header row with
 * previous and next arrows around the current hole's number and par, and below that a grid of hole
 * circles plus a confirm button. A single alpha value cross-fades the two parts: the arrows are
 * drawn at one minus alpha and the grid section at alpha. All state comes in through
 * HoleNavigationViewData and every user action goes out through a callback, so the panel keeps no
 * state of its own apart from its scroll position. Each hole circle reports its Hole on tap, and
 * the header's hole label reports expand taps.
 */
package com.evsara.shared.presentation.ui.scoring.round.views

import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.styles.caption
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorGrayOne
import com.evsara.shared.presentation.ui.common.theme.colorRedOne
import com.evsara.shared.presentation.ui.common.theme.colorOverlayTwo
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.buttons.ImageButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.checkmarks.CheckmarkIcon
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import scorecard.HoleNavigationViewData
import scorecard.HoleNavigationViewData.Hole
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow

/**
 * Preview with nine holes and the default alpha of 1, so the grid and confirm button show fully
 * while both arrows are drawn fully transparent.
 */
@Preview(showBackground = true)
@Composable
private fun RoundNavigationLastLayoutPreview() {
    RoundNavigationLayout(
        data = HoleNavigationViewData(
            false,
            true,
            1,
            4,
            listOf(
                Hole(1, 1, true, false),
                Hole(2, 2, true, false),
                Hole(3, 3, true, false),
                Hole(4, 4, true, false),
                Hole(5, 5, true, false),
                Hole(6, 6, true, false),
                Hole(7, 7, true, false),
                Hole(8, 8, true, true),
                Hole(9, 9, true, false),
            )
        ),
        confirmButtonTitle = "End Round",
        onPreviousClick = {},
        onNextClick = {},
        onHoleClick = {},
        onConfirmButtonClick = {},
        onExpandClick = {}
    )
}

/**
 * Preview with eighteen holes, enough for the FlowRow to wrap onto several lines. The third hole
 * differs from its neighbours in its third argument and also passes a fifth one.
 */
@Preview(showBackground = true)
@Composable
private fun RoundNavigationLayoutPreview() {
    RoundNavigationLayout(
        data = HoleNavigationViewData(
            false,
            true,
            1,
            4,
            listOf(
                Hole(1, 1, true, false),
                Hole(2, 2, true, false),
                Hole(3, 3, false, false, true),
                Hole(4, 4, true, false),
                Hole(5, 5, true, false),
                Hole(6, 6, true, false),
                Hole(7, 7, true, false),
                Hole(8, 8, true, true),
                Hole(9, 9, false, false),
                Hole(10, 10, false, false),
                Hole(11, 11, false, false),
                Hole(12, 12, false, false),
                Hole(13, 13, false, false),
                Hole(14, 14, false, false),
                Hole(15, 15, false, false),
                Hole(16, 16, false, false),
                Hole(17, 17, false, false),
                Hole(18, 18, false, false),
            )
        ),
        confirmButtonTitle = "End Round",
        onPreviousClick = {},
        onNextClick = {},
        onHoleClick = {},
        onConfirmButtonClick = {},
        onExpandClick = {}
    )
}

/**
 * Lays out the panel with data as the with receiver, so isPrevious, isNext and holes below are
 * read from it. alpha is expected in 0 to 1: for example, alpha 0.25 draws the arrows at 0.75 and
 * the grid section at 0.25. Only drawing is faded, because graphicsLayer alpha leaves layout and
 * input untouched. At alpha 0 the grid keeps its height and its taps, and the arrows stay tappable
 * whenever isPrevious or isNext enables them.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RoundNavigationLayout(
    modifier: Modifier = Modifier,
    data: HoleNavigationViewData,
    alpha: Float = 1f,
    confirmButtonTitle: String,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    onHoleClick: (Hole) -> Unit,
    onConfirmButtonClick: () -> Unit,
    onExpandClick: () -> Unit
) = with(receiver = data) {
    // The arrows fade out as the hole grid fades in.
    val inverseAlpha = 1f - alpha

    // The scroll state is remembered across recompositions, so the scroll offset survives changes
    // to alpha or data.
    val verticalScrollState = rememberScrollState()

    // Used for both the horizontal and vertical gaps between hole circles, so grid spacing stays
    // even in both directions.
    val holeSpacing = 14.dp

    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it rather than staying fixed at the edges.
    Column(
        modifier = modifier
            .verticalScroll(state = verticalScrollState)
            .padding(
                horizontal = MaterialTheme.sharedSpacing.spaceLarge(),
                vertical = MaterialTheme.sharedSpacing.spaceSmall()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 1
        Box(
            modifier = Modifier
                .width(width = 42.dp)
                .height(height = 4.dp)
                .background(
                    color = MaterialTheme.appColors.colorTransparentBlack,
                    shape = RoundedCornerShape(size = 3.dp)
                )
        )
        // 2
        Spacer(modifier = Modifier.height(height = MaterialTheme.sharedSpacing.spaceSmall()))
        // 3
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 1
            ImageButton(
                modifier = Modifier.graphicsLayer { this.alpha = inverseAlpha },
                onClick = onPreviousClick,
                icon = R.drawable.ic_left_arrow,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = isPrevious
            )

            // Spacers on both sides keep the arrows from touching the weighted header in the
            // middle.
            Spacer(modifier = Modifier.width(width = MaterialTheme.sharedSpacing.spaceSmall()))

            // Takes weight 1f inside this Row, so it fills whatever width the two arrows leave,
            // while SpaceBetween keeps the arrows pinned to the ends.
            HoleInfoLayout(
                data = data,
                onClick = onExpandClick
            )

            Spacer(modifier = Modifier.width(width = MaterialTheme.sharedSpacing.spaceSmall()))

            // The next arrow fades with the same inverseAlpha as the previous one and is enabled
            // only by isNext.
            ImageButton(
                modifier = Modifier.graphicsLayer { this.alpha = inverseAlpha },
                onClick = onNextClick,
                icon = R.drawable.ic_right_arrow,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = isNext
            )
        }
        // 4
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer { this.alpha = alpha },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 1
            Spacer(modifier = Modifier.height(height = MaterialTheme.sharedSpacing.spaceMedium()))

            // FlowRow places the 50 dp circles left to right and wraps to a new line when the
            // width runs out, so the number of rows follows the hole count and the available
            // width. An empty holes list leaves only the spacers and the confirm button in this
            // section.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.sharedSpacing.spaceSmall()
                    ),
                horizontalArrangement = Arrangement.spacedBy(holeSpacing),
                verticalArrangement = Arrangement.spacedBy(holeSpacing)
            ) {
                // 1
                this@with.holes.forEach { hole ->
                    HoleLayout(
                        hole = hole,
                        onHoleClick = onHoleClick
                    )
                }
            }
            // 2
            Spacer(modifier = Modifier.height(height = MaterialTheme.sharedSpacing.spaceXLarge()))
            // 3
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                text = confirmButtonTitle,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                onClick = onConfirmButtonClick
            )
            // 4
            Spacer(modifier = Modifier.height(height = MaterialTheme.sharedSpacing.spaceLarge()))
        }
    }
}

/**
 * Header column between the arrows. As a RowScope extension it can use weight, so it can only be
 * called inside a Row. Tapping the flag-and-label row calls onClick without a ripple, and the par
 * line appears only when par is not null.
 */
@Composable
private fun RowScope.HoleInfoLayout(
    data: HoleNavigationViewData,
    onClick: () -> Unit
) = with(receiver = data) {
    // Copied into a local val so the null check below and the toString call both work on this one
    // value.
    val par = this@with.par
    // The label shows the receiver's hole value, formatted into the Golf_Hole string resource.
    Column(
        modifier = Modifier.weight(weight = 1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 1
        Row(
            modifier = Modifier.noRippleClickable { onClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 1
            Image(
                painter = painterResource(id = R.drawable.ic_flag),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = MaterialTheme.appColors.colorWhite)
            )
            // 2
            Spacer(modifier = Modifier.width(width = MaterialTheme.sharedSpacing.spaceSmall()))
            // 3
            AppText(
                modifier = Modifier,
                text = stringResource(id = R.string.Golf_Hole, hole.toString()),
                color = MaterialTheme.appColors.colorWhite,
                style = MaterialTheme.sharedTypography.caption
            )
        }
        // 2
        if (par != null) {
            // 1
            Spacer(modifier = Modifier.height(height = 4.dp))
            // 2
            HolePropertyLayout(
                label = stringResource(id = R.string.Golf_Par_Upper),
                value = par.toString()
            )
        }
    }
}

/**
 * Draws one tappable hole circle. The selected hole gets the tint colours, and every other hole
 * gets the overlay background with white text. The marker at the top end checks completion first,
 * so a hole that is both completed and flagged shows the gray checkmark. A hole that is flagged
 * but not completed shows the red one, and a hole with neither shows no marker.
 */
@Composable
private fun HoleLayout(hole: Hole, onHoleClick: (Hole) -> Unit) {
    // 1
    val backgroundColor =
        if (hole.isSelected) MaterialTheme.appColors.colorTintOne else MaterialTheme.appColors.colorOverlayOne
    // 2
    val textColor =
        if (hole.isSelected) MaterialTheme.appColors.colorTintTwo else MaterialTheme.appColors.colorWhite
    // 3
    Box(
        modifier = Modifier
            .noRippleClickable { onHoleClick(hole) }
    ) {
        // 1
        Box(
            modifier = Modifier.padding(top = 2.dp)
        ) {
            // Fixed 50 dp circle with the hole number centred. The 2 dp top padding on its wrapper
            // moves it down, so the TopEnd marker in the outer Box sits 2 dp above the circle's
            // top edge.
            Box(
                modifier = Modifier
                    .size(size = 50.dp)
                    .background(
                        color = backgroundColor,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Shows hole.number rather than the list position, so the grid displays whatever
                // numbers the data carries, in list order.
                AppText(
                    text = "${hole.number}",
                    color = textColor,
                    style = MaterialTheme.sharedTypography.title
                )
            }
        }
        // 2
        if (hole.isCompleted) {
            CheckmarkIcon(
                modifier = Modifier.align(alignment = Alignment.TopEnd),
                color = colorGrayOne
            )
        } else if (hole.isFlagged) {
            CheckmarkIcon(
                modifier = Modifier.align(alignment = Alignment.TopEnd),
                color = colorRedOne
            )
        }
    }
}

/**
 * Draws a label and a value side by side, the label in the label colour with caption style and the
 * value in white with titleStyle. Here it renders the par line.
 */
@Composable
private fun HolePropertyLayout(label: String, value: String) {
    Row {
        // 1
        AppText(
            text = label,
            color = MaterialTheme.appColors.colorTextLabel,
            style = MaterialTheme.sharedTypography.caption
        )
        // 2
        Spacer(modifier = Modifier.width(width = MaterialTheme.sharedSpacing.spaceSmall()))
        // 3
        AppText(
            text = value,
            color = MaterialTheme.appColors.colorWhite,
            style = MaterialTheme.sharedTypography.titleStyle
        )
    }
}
