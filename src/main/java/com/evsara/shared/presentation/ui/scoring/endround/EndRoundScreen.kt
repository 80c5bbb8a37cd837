/*
 * Renders the end-of-round bottom sheet, which summarises the finished round and offers two exits:
 * saving it or leaving without saving. The caller supplies a scoring state, a save-enabled flag
 * and three callbacks. The screen renders only when that state carries round data. The data is
 * shown through ScoreIndicator, and each of the two actions forwards to the caller's callback
 * without doing any work itself. A private preview feeds in a fixed sample round.
 */
package com.evsara.shared.presentation.ui.scoring.endround

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feedback.ScoreState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.scoring.common.views.RoundSummary
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreIndicator

/**
 * Builds the screen from a hard-coded RoundSummary, with saving disabled and no-op callbacks, so
 * only the layout and the disabled Save button can be seen.
 */
@Composable
private fun EndRoundScreenPreview() {
    EndRoundScreen(
        viewState = ScoreState.Data(
            score = RoundSummary(
                dateLabel = "Nov 13",
                holesPlayed = 15,
                roundType = "Green Tee",
                courseName = "Black Course",
                totalStrokes = "82",
                relativePar = "+13"
            )
        ),
        saveEnabled = false,
        onDismiss = {},
        onSaveClick = {},
        onDiscardClick = {}
    )
}

/**
 * Content composable for the end round screen.
 *
 * Layout structure (top to bottom):
 * 1. Score indicator
 * 2. Save button
 * 3. "Without Saving" link
 *
 * Wrapped in BottomSheetScreenWithTitle for dismiss.
 * Nothing is shown unless [viewState] is [ScoreState.ScoreData].
 *
 * @param contentPadding Its bottom padding is applied to the content
 * @param showDialog State controlling sheet visibility
 * @param viewState Current scoring state
 * @param saveEnabled Whether the save button is enabled
 * @param onDismiss Called when the sheet is dismissed
 * @param onSaveClick Called when the save button is clicked
 * @param onDiscardClick Called when the "Without Saving" link is clicked
 */
@Composable
fun EndRoundScreen(
    contentPadding: PaddingValues = PaddingValues(0.dp),
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    viewState: ScoreState,
    saveEnabled: Boolean,
    onDismiss: () -> Unit,
    onSaveClick: () -> Unit,
    onDiscardClick: () -> Unit
) {
    // The safe cast yields null for any other ScoreState, and the elvis return then leaves the
    // composable before the sheet is emitted, so the sheet does not appear at all.
    val scoreData = viewState as? ScoreState.Data ?: return

    // The MutableState object itself is passed as the sheet's visibility, so the caller and the
    // sheet share one value. With the default argument, that state is remembered inside this
    // composable and starts as true.
    BottomSheetScreenWithTitle (
        title = stringResource(R.string.Scoring_EndRound_Title),
        visible = showDialog,
        onDismiss = onDismiss,
    ) {
        // Spacing, colours and typography are read inside the sheet's content lambda from
        // MaterialTheme extensions. The Save button's style is instead read through the
        // sharedButtonColors property.
        val spacing = MaterialTheme.getSharedSpacing()
        val colors = MaterialTheme.getSharedColors()
        val typography = MaterialTheme.getSharedTypography()

        // The start, top and end sides use spacing.medium, but the bottom side uses only the
        // caller's padding. With the default PaddingValues(0.dp), the column therefore has no
        // bottom padding, and the trailing medium spacer is the only gap below the link.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.medium,
                    top = spacing.medium,
                    end = spacing.medium,
                    bottom = contentPadding.calculateBottomPadding()
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // This small gap is added on top of the column's medium top padding. Below it,
            // saveEnabled disables only the Save button. The "Without Saving" text stays clickable
            // whatever saveEnabled is, through noRippleClickable, which gives no ripple feedback
            // on a tap.
            Spacer(Modifier.height(spacing.small))

            // Score indicator
            ScoreIndicator(
                roundSummary = scoreData.score
            )

            // Spacer
            Spacer(Modifier.height(spacing.large))

            // "Save" button
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSaveClick,
                text = stringResource(R.string.Scoring_EndRound_SaveBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = saveEnabled
            )

            // Spacer
            Spacer(Modifier.height(spacing.extraLarge))

            // "Without Saving" link
            AppText(
                text = stringResource(R.string.Scoring_EndRound_WithoutSaving),
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(onClick = { onDiscardClick() }),
                color = colors.link,
                style = typography.body,
                textAlign = TextAlign.Center
            )

            // Spacer
            Spacer(Modifier.height(spacing.medium))
        }
    }
}
