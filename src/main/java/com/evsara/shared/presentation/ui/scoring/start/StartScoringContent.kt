/*
 * Draws the start-round screen from a StartState: a centred spinner while Loading, otherwise a
 * scrolling column of headings, tee box chips, round type chips and a start button. It keeps no
 * state of its own. Each chip tap hands back the tapped item through onTeeBoxUpdated or
 * onRoundTypeUpdated, and which chip looks selected comes only from the indices in the state.
 * displayLoadingIndicator affects nothing but the start button.
 */
package com.evsara.shared.presentation.ui.scoring.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import model.DropDownItem
import startscoring.StartState
import teebox.TeeBoxViewData

/** The tee boxes and holes types of the course to pick from, then the start button. */
@Composable
fun StartScoringContent(
    state: StartState,
    displayLoadingIndicator: Boolean,
    onTeeBoxUpdated: (TeeBoxViewData) -> Unit,
    onRoundTypeUpdated: (DropDownItem) -> Unit,
    onStartRound: () -> Unit,
) {
    val spacing = MaterialTheme.sharedSpacing
    when (state) {
        // Loading fills the available space so the spinner sits in its centre.
        StartState.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is StartState.Content -> Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = spacing.horizontalPadding),
        ) {
            // The title and description are fixed string resources and do not depend on the
            // state's data.
            Text(
                text = stringResource(R.string.Scoring_Start_ContentTitle),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.titleStyle,
            )
            Text(
                text = stringResource(R.string.Scoring_Start_ContentDescription),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.body,
            )
            Spacer(Modifier.height(spacing.medium))
            Text(
                text = stringResource(R.string.Scoring_Start_TeeBoxesTitle),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
            )
            // A chip is selected only when its position equals selectedTeeBoxIndex, so an index of
            // -1 highlights none. The label joins name, par, yards and rating with bullet
            // separators. These chips go straight into the Column, so they stack vertically.
            state.teeBoxes.forEachIndexed { index, teeBox ->
                FilterChip(
                    selected = index == state.selectedTeeBoxIndex,
                    onClick = { onTeeBoxUpdated(teeBox) },
                    label = { Text("${teeBox.name} \u2022 ${teeBox.par} \u2022 ${teeBox.yards} \u2022 ${teeBox.rating}") },
                )
            }
            Spacer(Modifier.height(spacing.medium))
            Text(
                text = stringResource(R.string.Scoring_Start_ModesLabel),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
            )
            // Round type chips sit side by side in one horizontal Row with small gaps, unlike the
            // stacked tee box chips.
            Row(horizontalArrangement = Arrangement.spacedBy(spacing.small)) {
                state.roundTypes.forEachIndexed { index, item ->
                    FilterChip(
                        selected = index == state.selectedRoundTypeIndex,
                        onClick = { onRoundTypeUpdated(item) },
                        label = { Text(item.name) },
                    )
                }
            }
            Spacer(Modifier.height(spacing.large))
            // While displayLoadingIndicator is true the button is disabled and passed selected =
            // true, so a second start cannot be tapped during the request. It is also disabled
            // whenever startEnabled is false.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onStartRound,
                text = stringResource(R.string.Scoring_Start_StartBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = state.startEnabled && !displayLoadingIndicator,
                selected = displayLoadingIndicator,
            )
            // The trailing spacer leaves room below the button at the end of the scrolled content.
            Spacer(Modifier.height(spacing.large))
        }
    }
}
