/*
 * Shows a round summary as a card over a scrim: an icon and title from the summary type, the score
 * trend, the round details, a primary button and a text action that copies the player's ghinNumber
 * to the clipboard and opens GHIN_URL. Each public RoundSummaryDialog overload builds its
 * callbacks and hands them to a private ContentLayout. The close-only overload goes straight to
 * the base layout, which takes the button text, the click handlers and an optional content slot.
 * The post overload goes through a middle ContentLayout that holds the post-to-feed switch state,
 * fills the slot with PostToFeedLayout and reports the switch value when the dialog is dismissed.
 */
package com.evsara.shared.presentation.ui.scoring.summary

import com.evsara.shared.presentation.ui.common.styles.body
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.copyToClipboard
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.utils.openUrl
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetailsView
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrendView
import summary.HoleScoreSummary

/**
 * The GHIN text action in both public overloads opens this address.
 */
private const val GHIN_URL = "https://www.ghin.com/"

/**
 * Dialog to show round summary details.
 */
@Composable
fun RoundSummaryDialog(
    data: HoleScoreSummary,
    onDismissRequest: () -> Unit,
) {
    // The safe calls below run only when a ComponentActivity is resolved. If it is null, the copy
    // and the URL launch are skipped, but onDismissRequest still runs.
    val context = LocalContext.current
    val activity = findComponentActivity(context)
    // The button only dismisses. The GHIN action copies the number first, so it is already on the
    // clipboard when the page opens, and then dismisses.
    ContentLayout(
        data = data,
        buttonText = stringResource(R.string.General_Close),
        onButtonClick = {
            onDismissRequest()
        },
        onPostToGhinClick = {
            activity?.copyToClipboard(data.scoreTrend.ghinNumber)
            activity?.openUrl(GHIN_URL)
            onDismissRequest()
        }
    )
}

/**
 * Dialog to show/post round summary details.
 */
@Composable
fun RoundSummaryDialog(
    data: HoleScoreSummary,
    onAccountValidationRequired: () -> Unit,
    onDismissRequest: (isPostToFeed: Boolean) -> Unit,
) {
    val context = LocalContext.current
    val activity = findComponentActivity(context)
    // Both callbacks AND the switch value with !isGuestUser, so a guest always reports false. For
    // example, a guest gives false, a member who keeps the default gives true, and a member who
    // turns the switch off gives false.
    ContentLayout(
        data = data,
        onAccountValidationRequired = { onAccountValidationRequired() },
        onPostClick = { isPostToFeed -> onDismissRequest(isPostToFeed && !data.isGuestUser) },
        onGhinClick = {isPostToFeed ->
            activity?.copyToClipboard(data.scoreTrend.ghinNumber)
            activity?.openUrl(GHIN_URL)
            onDismissRequest(isPostToFeed && !data.isGuestUser)
        },
    )
}

/**
 * Owns the switch state that the base layout cannot hold. Because that state is read when a click
 * happens, the button and the GHIN action both send the value the switch has at that moment.
 */
@Composable
private fun ContentLayout(
    data: HoleScoreSummary,
    onAccountValidationRequired: () -> Unit,
    onPostClick: (isPostToFeed: Boolean) -> Unit,
    onGhinClick: (isPostToFeed: Boolean) -> Unit,
) {
    // Show post to feed only by default
    // if user is not a guest user
    var isPostToFeed by remember { mutableStateOf(!data.isGuestUser) }
    // The button label follows the switch: it shows the post label while posting is on and the
    // close label while it is off. Only the reported Boolean changes, since the click handler is
    // the same in both cases.
    val buttonText = if (isPostToFeed) stringResource(R.string.Scoring_Summary_PostBtn) else stringResource(R.string.General_Close)

    ContentLayout(
        data = data,
        buttonText = buttonText,
        onButtonClick = { onPostClick(isPostToFeed) },
        content = {
            PostToFeedLayout(
                checked = isPostToFeed,
                onCheckedChange = {
                    if (data.isGuestUser) {
                        // A guest's tap never changes isPostToFeed, so the switch stays at its
                        // initial false and the caller is asked to validate the account.
                        onAccountValidationRequired()
                    } else {
                        // Only non-guests reach this point. Setting the state recomposes the
                        // layout, which updates both the switch and the button label.
                        isPostToFeed = it
                    }
                },
            )
        },
        onPostToGhinClick = { onGhinClick(isPostToFeed) }
    )
}

/**
 * Stateless row: the caller supplies checked and decides what happens on each change.
 */
@Composable
private fun PostToFeedLayout(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the label take all width left after the spacer and the switch, which
        // pushes the switch to the end of the row.
        AppText(
            text = stringResource(R.string.Scoring_Summary_PostToFeed),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.getSharedColors().onBackground,
            style = MaterialTheme.getSharedTypography().body,
        )
        Spacer(Modifier.width(MaterialTheme.getSharedSpacing().innerSpacing))
        // A controlled Switch: it shows only the checked value passed in. A tap only calls
        // onCheckedChange, so the switch stays put unless the caller updates its state.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.getSharedColors().background,
                checkedTrackColor = MaterialTheme.getSharedColors().accent,
                uncheckedThumbColor = MaterialTheme.getSharedColors().background,
                uncheckedTrackColor = MaterialTheme.getSharedColors().inactive,
                uncheckedBorderColor = Color.Transparent,
            ),
        )
    }
}


/**
 * The base layout shared by both dialogs. It draws the fixed summary sections and adds the
 * caller's content only when content is non-null.
 */
@Composable
private fun ContentLayout(
    data: HoleScoreSummary,
    buttonText: String,
    onButtonClick: () -> Unit,
    onPostToGhinClick: () -> Unit,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The scrim is always visible, so it shades whatever lies behind the card.
        ScrimBackgroundLayout(visible = true)
        // Modifier order matters here. The width is 90 percent of the parent, so 400dp gives
        // 360dp. The rounded background is applied before verticalScroll, so it stays with the
        // card frame. The padding is applied after verticalScroll, so it scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .background(
                    color = MaterialTheme.getSharedColors().background,
                    shape = RoundedCornerShape(MaterialTheme.getSharedDimens().cornerRadius),
                )
                .verticalScroll(rememberScrollState())
                .padding(MaterialTheme.getSharedSpacing().defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().innerSpacing))

            // The icon and the title below both come from data.summaryType. The null description
            // marks the icon as decorative for accessibility.
            Image(
                painter = painterResource(data.summaryType.iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.getSharedColors().accent),
            )

            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().itemSpacing))

            Text(
                text = stringResource(data.summaryType.titleRes),
                modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().defaultSpacing),
                color = MaterialTheme.getSharedColors().onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.getSharedTypography().body,
            )

            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().defaultSpacing))

            ScoreTrendView(
                trend = data.scoreTrend,
            )

            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().defaultSpacing))

            RoundDetailsView(data = data.roundDetails)

            Spacer(Modifier.height(MaterialTheme.getSharedSpacing().sectionSpacing))

            // The close-only overload passes no content, so it has neither the switch row nor its
            // trailing spacer.
            if (content != null) {
                content()

                Spacer(Modifier.height(MaterialTheme.getSharedSpacing().itemSpacing))
            }

            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onButtonClick,
                text = buttonText,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )

            // A text with a ripple-free click acts as the GHIN action. What it does depends on
            // onPostToGhinClick, which each overload sets in its own way.
            Text(
                text = stringResource(R.string.Scoring_Summary_PostToGHIN),
                modifier = Modifier
                    .padding(MaterialTheme.getSharedSpacing().defaultSpacing)
                    .noRippleClickable { onPostToGhinClick() },
                color = MaterialTheme.getSharedColors().accent,
                style = MaterialTheme.sharedTypography.body,
            )
        }
    }
}

/**
 * The preview goes through the state-owning overload with no-op callbacks. With isGuestUser false,
 * the switch starts on and the button shows the post label.
 */
@Preview
@Composable
private fun RoundSummaryPreview() {
    ContentLayout(
        data = HoleScoreSummary(
            summaryType = RoundScoreSummaryTypeViewData(
                R.string.Scoring_Summary_TargetBeatenTitle,
                R.drawable.ic_score_beaten,
            ),
            scoreTrend = ScoreTrend("84", "85", "-1", "72", "+13"),
            roundDetails = RoundDetails(
                date = "Nov 13, 2022",
                numberOfHoles = "18",
                courseName = "Black Course",
                par = "72",
                distance = "6931 Yards",
                slopeRating = "74.1 / 135",
            ),
            isGuestUser = false,
        ),
        onAccountValidationRequired = { },
        onPostClick = {},
        onGhinClick = {}
    )
}
