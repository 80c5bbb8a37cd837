/*
 * Renders a feedback form with a toolbar, a scrollable multi-line message field and a confirm
 * button pinned at the bottom. Everything shown comes from a SendFeedbackViewState and a sending
 * flag passed in. Each edit and each confirm tap goes back out through callbacks, so the screen
 * keeps no copy of the message. Its only local state is a focus requester, which a one-time effect
 * uses to focus the field after a short delay. SendFeedbackContent passes its arguments straight
 * to SendFeedbackScreen under other parameter names.
 */
package com.evsara.shared.presentation.ui.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.utils.isKeyboardVisible
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility
import com.evsara.shared.presentation.ui.common.views.custom.facility.FacilityContainer
import com.evsara.shared.presentation.ui.common.views.screens.DefaultTopAppBar
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import feedbackstate.SendFeedbackViewState
import kotlinx.coroutines.delay

/**
 * Preview that sets only an empty message and leaves the other view-state fields at their
 * defaults.
 */
@Preview
@Composable
private fun SendFeedbackContentEmptyPreview() {
    SendFeedbackScreen(
        viewState = SendFeedbackViewState(message = ""),
        isSending = false,
        onMessageChange = {},
        onConfirmClick = {},
    )
}

/**
 * Preview with a facility set, so the toolbar takes the FacilityContainer branch and the field
 * starts filled with text.
 */
@Preview
@Composable
private fun SendFeedbackContentNotEmptyPreview() {
    SendFeedbackScreen(
        viewState = SendFeedbackViewState(facility = Facility("Sample Facility", "123"), message = "Hello!"),
        isSending = false,
        onMessageChange = {},
        onConfirmClick = {},
    )
}

/**
 * Draws whatever the view state holds and reports changes through the two callbacks. The title is
 * a defaulted parameter placed between required ones, so callers that skip it must name the
 * arguments after it.
 */
@Suppress("LongMethod")
@Composable
fun SendFeedbackScreen(
    viewState: SendFeedbackViewState,
    title: String = stringResource(R.string.SendFeedback_Title),
    isSending: Boolean,
    onMessageChange: (String) -> Unit,
    onConfirmClick: () -> Unit,
) {
    ScrollableToolbarScreen(
        toolbarView = { _ ->
            DefaultTopAppBar(
                modifier = Modifier,
                title = {
                    if (viewState.facility == null) {
                        // With no facility, the toolbar shows the title text alone on a single
                        // line.
                        AppText(
                            text = title,
                            color = MaterialTheme.getSharedColors().textPrimary,
                            maxLines = 1,
                            style = MaterialTheme.getSharedTypography().bodyLarge,
                        )
                    } else {
                        // With a facility, the same styled title goes into the container's content
                        // slot, and the facility is passed beside it.
                        FacilityContainer(
                            {
                                AppText(
                                    text = title,
                                    color = MaterialTheme.getSharedColors().textPrimary,
                                    maxLines = 1,
                                    style = MaterialTheme.getSharedTypography().bodyLarge,
                                )
                            },
                            viewState.facility,
                        )
                    }
                },
                containerColor = MaterialTheme.getSharedColors().background,
            )
        },
        contentView = {
            val isKeyboardVisible = isKeyboardVisible()

            // Sticky Bottom Button View
            Box(
                modifier = Modifier
                    .background(MaterialTheme.getSharedColors().background)
                    .imePadding()
                    .padding(
                        if (isKeyboardVisible) {
                            // While the keyboard is visible, imePadding already lifts the box
                            // above it, and the bottom gap uses medium spacing.
                            PaddingValues(
                                start = MaterialTheme.getSharedSpacing().medium,
                                end = MaterialTheme.getSharedSpacing().medium,
                                bottom = MaterialTheme.getSharedSpacing().medium,
                            )
                        } else {
                            // When the keyboard is hidden, the bottom gap switches to regular
                            // spacing. The side padding stays the same in both cases.
                            PaddingValues(
                                start = MaterialTheme.getSharedSpacing().medium,
                                end = MaterialTheme.getSharedSpacing().medium,
                                bottom = MaterialTheme.getSharedSpacing().regular,
                            )
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Whether the button is enabled comes from the view state's isConfirmEnabled and
                // is not worked out from the message here. The isSending flag only drives the
                // button's loading display.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirmClick,
                    text = stringResource(R.string.SendFeedback_ConfirmBtn),
                    colors = MaterialTheme.getSharedButtonColors().primary,
                    enabled = viewState.isConfirmEnabled,
                    isLoading = isSending,
                )
            }
        },
    ) {
        // The padding comes after verticalScroll, so it sits inside the scrolling content. The top
        // and bottom values come from the screen's inner padding (it), which keeps the field clear
        // of the toolbar and the pinned button. Medium spacing is added at the bottom on top of
        // that.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = MaterialTheme.getSharedSpacing().medium,
                    top = it.calculateTopPadding(),
                    end = MaterialTheme.getSharedSpacing().medium,
                    bottom = it.calculateBottomPadding() + MaterialTheme.getSharedSpacing().medium,
                ),
            verticalArrangement = Arrangement.Top,
        ) {
            // remember keeps one FocusRequester across recompositions, so the effect below and the
            // field's modifier always refer to the same requester.
            val focusRequester = remember { FocusRequester() }

            // Focus the input shortly after the screen appears so the keyboard opens
            LaunchedEffect(Unit) {
                // The Unit key makes this effect start once when the column enters composition and
                // not again on recomposition. The request waits 300 ms, and if the screen leaves
                // composition first, the coroutine is cancelled and focus is never requested.
                delay(300L)
                focusRequester.requestFocus()
            }

            // Input Fields
            UnderlinedTextField(
                value = viewState.message,
                onValueChange = onMessageChange,
                label = stringResource(R.string.SendFeedback_InputTitle),
                modifier = Modifier
                    .heightIn(min = 104.dp)
                    .focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
                singleLine = false,
                maxLines = Int.MAX_VALUE,
            )

            // Adds large spacing after the field inside the scrolled content, so the end of the
            // input can scroll a little past the bottom padding.
            Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))
        }
    }
}

/**
 * The form as the app's send feedback screen calls it: its state, the sending flag, each edit and
 * the send action.
 */
@Composable
fun SendFeedbackContent(
    state: SendFeedbackViewState,
    isLoading: Boolean,
    onValueChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    // Maps the names one to one: state to viewState, isLoading to isSending, onValueChange to
    // onMessageChange and onSend to onConfirmClick. Because no title is passed, the default string
    // resource is used.
    SendFeedbackScreen(viewState = state, isSending = isLoading, onMessageChange = onValueChange, onConfirmClick = onSend)
}
