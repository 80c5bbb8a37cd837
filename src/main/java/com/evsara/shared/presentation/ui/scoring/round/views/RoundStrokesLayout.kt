/*
 * Draws one row of a round scorecard: a leading area that shows the save state, followed by a
 * stroke picker for the hole's score. The leading area is chosen from data.isSaving and
 * data.isSaved. It shows a spinner with a saving label, an input button, or a check icon with a
 * saved label. The button reports the current score through onInputScoreClick, and the picker
 * reports changes through onScoreChange. The row holds no state of its own, so it only changes
 * when the caller passes new data.
 */
package com.evsara.shared.presentation.ui.scoring.round.views

import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.buttonText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.pickers.LargeQuantityPickerLayout
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import scorecard.ScoreTypeViewData

/**
 * Branches are checked in order, so isSaving wins: a row flagged both saving and saved shows the
 * spinner. Picker rules traced: with score 1, decrement is off; while saving, both buttons are
 * off; highlights appear only once saved, with isPrimary marking decrement and isSecondary marking
 * increment.
 */
@Composable
internal fun RoundStrokesLayout(
    data: ScoreTypeViewData,
    onInputScoreClick: (score: Int) -> Unit,
    onScoreChange: (value: Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.getSharedSpacing().standard,
                vertical = MaterialTheme.getSharedSpacing().standard
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading input button or save status
        if (data.isSaving) {
            // weight(1f) lets the status group take whatever width the picker leaves, unlike the
            // button branch, which is capped at 140dp.
            ScoreStatusLayout(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.Scoring_Round_ScoreSavingLabel)
            ) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            }
        } else if (!data.isSaved) {
            // The click sends data.score as it was when the row was composed, so a picker showing
            // 4 sends 4.
            TextButton(
                modifier = Modifier.widthIn(max = 140.dp),
                text = stringResource(R.string.Scoring_Round_InputScoreBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                textStyle = MaterialTheme.sharedTypography.buttonText,
                onClick = { onInputScoreClick(data.score) },
            )

            // This gap exists only in the button branch; the status branches rely on their weight
            // and on SpaceBetween instead.
            Spacer(modifier = Modifier.width(4.dp))
        } else if (data.isSaved) {
            // Reached only when not saving and already saved, so this last condition always holds
            // here and acts as a plain else.
            ScoreStatusLayout(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.Scoring_Round_ScoreSavedLabel)
            ) {
                // The description reuses the saved label, so screen readers announce the same text
                // that is shown beside the icon.
                Icon(
                    modifier = Modifier.size(40.dp),
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = stringResource(R.string.Scoring_Round_ScoreSavedLabel)
                )
            }
        }

        // Stroke picker
        LargeQuantityPickerLayout(
            modifier = Modifier.graphicsLayer {
                // Dimmed until the score is saved
                alpha = if (data.isSaved) 1.0f else 0.4f
            },
            label = data.label,
            quantity = data.score,
            // A hole takes at least one stroke, and the picker waits while a score is saving.
            decrementEnabled = !data.isSaving && data.score > 1,
            incrementEnabled = !data.isSaving,
            decrementHighlighted = data.isPrimary && data.isSaved,
            incrementHighlighted = data.isSecondary && data.isSaved,
            colors = MaterialTheme.sharedButtonColors.primary,
            onChange = onScoreChange
        )
    }
}

@Composable
private fun ScoreStatusLayout(
    modifier: Modifier = Modifier,
    text: String,
    content: @Composable RowScope.() -> Unit) {
    // The caller's modifier goes on this inner Row, so a weight set at the call site sizes the
    // whole icon-and-label group.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Content is placed before the text, so the spinner or icon always leads its label.
        content()
        AppText(
            text = text,
            color = MaterialTheme.getAppColors().textPrimary,
            style = MaterialTheme.sharedTypography.body
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RoundStrokesLayoutPreview(@PreviewParameter(ScoreLegendPreviewProvider::class) data: ScoreTypeViewData
) {
    // No-op callbacks are used, so each value from the provider renders one static state.
    RoundStrokesLayout(data, {}, {})
}
