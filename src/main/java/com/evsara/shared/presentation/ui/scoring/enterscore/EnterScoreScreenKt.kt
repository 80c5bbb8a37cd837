/*
 * Shows a bottom sheet where the player types a score and picks a hole count, then submits the
 * score or ends without saving. The screen holds no score logic: every value it shows comes from
 * EnterScoreState, and each user action goes out through a callback for the caller to handle and
 * push back as new state. The one FocusRequester is shared between the sheet's onShow and
 * ScoreInput, so the score field can take focus when the sheet appears. A preview renders the
 * screen with sample state.
 */
package com.evsara.shared.presentation.ui.scoring.enterscore

import com.evsara.shared.presentation.ui.common.styles.body
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreInput
import model.DropDownItem
import giveaway.model.InputFieldViewData
import scoring.EnterScoreState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding

/**
 * isVisible defaults to a remembered state that starts true, so the sheet opens on first
 * composition; a caller that wants to hide it must pass its own MutableState, since nothing in
 * this function sets it to false.
 */
@Composable
fun EnterScoreScreen(
    isVisible: MutableState<Boolean> = remember { mutableStateOf(true) },
    viewState: EnterScoreState,
    onScoreChange: (String) -> Unit,
    onHolesChange: (DropDownItem) -> Unit,
    onEnterScoreClick: () -> Unit,
    onEndClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so onShow calls requestFocus on the
    // same instance that ScoreInput receives.
    val focusRequester = remember { FocusRequester() }
    BottomSheetScreenWithTitle(
        visible = isVisible,
        title = stringResource(R.string.Scoring_EndRound_EnterScoreTitle),
        onShow = { focusRequester.requestFocus() },
        onDismiss = onDismiss
    ) {
        // navigationBarsPadding comes before imePadding; Compose inset modifiers consume the
        // insets already applied, so the navigation bar height is not added twice when the
        // keyboard opens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = MaterialTheme.sharedSpacing.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // minScore is turned into a string and inserted into the description's format
            // argument, so a minScore of 10 shows "10" in the text.
            Text(
                text = stringResource(
                    R.string.Scoring_EndRound_EnterScoreDescription,
                    viewState.minScore.toString()
                ),
                modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.contentPadding),
                color = MaterialTheme.appColors.bodyText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.sharedTypography.body
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))
            // Arguments are positional, so their order must match ScoreInput's parameters: score
            // state, focus requester, hole options, selected index, then the score and hole
            // callbacks.
            ScoreInput(
                viewState.scoreState,
                focusRequester,
                viewState.holeOptions,
                viewState.selectedIndex,
                onScoreChange,
                onHolesChange
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.sectionSpacing))
            // The button is enabled only by viewState.isScoreValid; this screen never compares the
            // score with minScore itself, so validation has to happen wherever the state is built.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onEnterScoreClick,
                text = stringResource(R.string.Scoring_EndRound_EnterScoreBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                enabled = viewState.isScoreValid
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))
            // The link-coloured text acts as a button without a ripple; it only calls onEndClick
            // and leaves isVisible untouched, so closing the sheet is up to the caller.
            AppText(
                text = stringResource(R.string.Scoring_EndRound_WithoutSaving),
                modifier = Modifier.noRippleClickable { onEndClick() },
                color = MaterialTheme.appColors.linkText,
                style = MaterialTheme.sharedTypography.body
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.contentPadding))
        }
    }
}

@Composable
@Preview
private fun EnterScorePreview() {
    // With isVisible left at its default of true, the preview renders the sheet open, with the
    // button enabled.
    EnterScoreScreen(
        viewState = EnterScoreState(
            minScore = 10,
            scoreState = InputFieldViewData("100"),
            holeOptions = listOf(DropDownItem(9, "9"), DropDownItem(18, "18")),
            selectedIndex = 0,
            isScoreValid = true,
        ),
        onScoreChange = {},
        onHolesChange = {},
        onEnterScoreClick = {},
        onEndClick = {},
        onDismiss = {},
    )
}
