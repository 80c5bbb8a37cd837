/*
 * Lays out the manual post-score screen from a PostScoreUiState: a clickable title that acts as
 * back, then either a spinner or the form. The form is stateless. Score edits, the holes chips,
 * the date row and the tee-box chips only call back, and the caller supplies a new state with the
 * text, the selected indices, the date and postEnabled. isLoading, passed separately from the
 * state, disables the post button and marks it selected while it is true.
 */
package com.evsara.shared.presentation.ui.scoring.post

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import model.DropDownItem
import postscore.PostScoreUiState
import teebox.TeeBoxViewData

/**
 * The manual post-score form: score, holes completed, date played and tee box, then the post
 * button, which is enabled once the score is valid.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PostScoreContent(
    state: PostScoreUiState,
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onScoreChange: (String) -> Unit,
    onHolesChange: (DropDownItem) -> Unit,
    onDateClick: () -> Unit,
    onTeeBoxSelected: (TeeBoxViewData) -> Unit,
    onPostScore: () -> Unit,
) {
    val spacing = MaterialTheme.sharedSpacing
    // Padding comes before verticalScroll, so the side padding stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacing.horizontalPadding)
            .verticalScroll(rememberScrollState()),
    ) {
        // The title doubles as the back control. Here padding comes before clickable, so the
        // vertical padding lies outside the tap area.
        Text(
            text = stringResource(R.string.PostScore_Title),
            modifier = Modifier
                .padding(vertical = spacing.medium)
                .clickable { onBackClick() },
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.titleStyle,
        )
        when (state) {
            // While scoring loads, only the spinner shows under the title, and no form field or
            // callback is composed.
            PostScoreUiState.ScoringLoading -> Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }

            is PostScoreUiState.ScoringContent -> {
                // Shows state.score's text and error; the number keyboard does not filter what
                // onScoreChange receives.
                UnderlinedTextField(
                    value = state.score.text,
                    onValueChange = onScoreChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.PostScore_ScoreLabel),
                    errorText = state.score.errorText,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Spacer(Modifier.height(spacing.medium))
                Label(stringResource(R.string.PostScore_HolesCompletedLabel))
                // FlowRow wraps the holes chips onto further lines when they do not fit in the
                // width.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing.small)) {
                    // selected compares list position with selectedRoundTypeIndex, so a value such
                    // as -1 leaves every chip unselected.
                    state.roundTypes.forEachIndexed { index, item ->
                        FilterChip(
                            selected = index == state.selectedRoundTypeIndex,
                            onClick = { onHolesChange(item) },
                            label = { Text(item.name) },
                        )
                    }
                }
                Spacer(Modifier.height(spacing.medium))
                Label(stringResource(R.string.PostScore_ChooseDateLabel))
                // This only shows the date and reports a tap through onDateClick. The text changes
                // only when a new state carries another selectedDate.
                Text(
                    text = state.selectedDate,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onDateClick() }
                        .padding(vertical = spacing.small),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.body,
                )
                Spacer(Modifier.height(spacing.medium))
                Label(stringResource(R.string.Scoring_Start_TeeBoxesTitle))
                // The tee-box chips sit directly in the Column, so they stack one per line. Each
                // is labelled name • par • yards • rating.
                state.teeBoxes.forEachIndexed { index, teeBox ->
                    FilterChip(
                        selected = index == state.selectedTeeBoxIndex,
                        onClick = { onTeeBoxSelected(teeBox) },
                        label = { Text("${teeBox.name} \u2022 ${teeBox.par} \u2022 ${teeBox.yards} \u2022 ${teeBox.rating}") },
                    )
                }
                Spacer(Modifier.height(spacing.large))
                // The button is enabled only when postEnabled is true and isLoading is false,
                // which blocks another post while loading. selected = isLoading passes the loading
                // flag on to the shared button.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onPostScore,
                    text = stringResource(R.string.PostScore_PostScoreBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    enabled = state.postEnabled && !isLoading,
                    selected = isLoading,
                )
                Spacer(Modifier.height(spacing.large))
            }
        }
    }
}

/**
 * The secondary caption used as the heading of each form section.
 */
@Composable
private fun Label(text: String) {
    Text(
        text = text,
        color = MaterialTheme.appColors.textSecondary,
        style = MaterialTheme.sharedTypography.caption,
    )
}
