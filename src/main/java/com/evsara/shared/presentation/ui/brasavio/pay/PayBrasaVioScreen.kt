/*
 * Renders a send-money form from a ViewState. A loaded state shows a header, balance status,
 * amount field, optional tip field, message field and disclaimer, with a confirm button in the
 * bottom bar, while an error state shows an empty view and any other state leaves the body blank.
 * Every edit leaves through a callback, so the caller owns the field values and recomposes with a
 * new state. When the tip or message field gains focus, DataLayout calls onFieldFocused, which
 * sets a flag that a LaunchedEffect in PayBrasaVioScreen consumes to scroll the content to its end
 * after a short wait.
 */
package com.evsara.shared.presentation.ui.brasavio.pay

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.ImageButton
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.images.AvatarImage
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.brasavio.common.views.BrasaVioAmountField
import com.evsara.shared.presentation.ui.brasavio.common.views.BrasaVioEmptyView
import com.evsara.shared.presentation.ui.brasavio.common.views.BrasaVioStatus
import brasavio.BrasaVioSendItem
import viewstate.ViewState
import kotlinx.coroutines.delay

/**
 * Main Pay Golf Cash Screen
 *
 * Screen for sending golf cash with amount, tip, and personalized message.
 */
@Composable
fun PayBrasaVioScreen(
    viewState: ViewState,
    onReloadBrasaVioClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onTipAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    isLoading: Boolean,
    onConfirmClick: () -> Unit,
) {
    // The toolbar screen and the scroll-to-end effect share this one state, so the effect moves
    // the same container the fields sit in.
    val scrollState = rememberScrollState()
    val dimens = getSharedDimens(MaterialTheme)
    // May be null when no software keyboard controller is available, which is why the confirm
    // handler calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    DefaultScrollableToolbarScreen(
        title = stringResource(id = R.string.SendBrasaVio_Title),
        scrollState = scrollState,
        bottomBar = {
            // Confirm button is only shown for the loaded state
            if (viewState is ViewState.LoadedState) {
                // The keyboard is hidden before onConfirmClick runs, so a confirm tap also closes
                // an open keyboard. Both enablement and the loading flag come from the caller:
                // isConfirmEnabled from the state, isLoading passed as selected.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        keyboardController?.hide()
                        onConfirmClick()
                    },
                    text = stringResource(R.string.SendBrasaVio_Btn, viewState.buttonAmount),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    enabled = viewState.isConfirmEnabled,
                    selected = isLoading,
                )
            }
        },
    ) {
        // Only LoadedState and ErrorState draw body content; any other ViewState subtype falls
        // through to the empty else branch.
        when (viewState) {
            is ViewState.LoadedState -> {
                // This flag is remembered inside the LoadedState branch, so it is discarded
                // whenever the screen leaves that branch and starts again as false on return.
                var scrollToEndRequested by remember { mutableStateOf(false) }
                // Once a field gains focus, wait briefly and scroll to the end of the content.
                LaunchedEffect(scrollToEndRequested) {
                    // The effect restarts on each change of the flag. Resetting it to false after
                    // scrolling relaunches the effect with false, which does nothing, and lets the
                    // next focus change the key again; without the reset, a second focus would set
                    // true over true and never scroll.
                    if (scrollToEndRequested) {
                        // Focus events during this wait set the flag to true again, which does not
                        // change the key, so the wait is not restarted and only one scroll
                        // follows.
                        delay(300L)
                        // The scroll target is clamped to the state's maximum, so Int.MAX_VALUE
                        // always lands at the bottom whatever the content height.
                        scrollState.animateScrollTo(Int.MAX_VALUE)
                        scrollToEndRequested = false
                    }
                }
                // onFieldFocused is the only path from the form fields back to the scroll effect
                // above.
                DataLayout(
                    state = viewState,
                    onReloadBrasaVioClick = onReloadBrasaVioClick,
                    onAmountChange = onAmountChange,
                    onTipAmountChange = onTipAmountChange,
                    onMessageChange = onMessageChange,
                    onFieldFocused = { scrollToEndRequested = true },
                )
            }
            is ViewState.ErrorState -> {
                // The error state shows no confirm button because the bottom bar checks for
                // LoadedState.
                BrasaVioEmptyView()
            }
            else -> {}
        }
    }
}

/**
 * Data Layout - shown when data is loaded.
 */
@Composable
private fun DataLayout(
    state: ViewState.LoadedState,
    onReloadBrasaVioClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onTipAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onFieldFocused: () -> Unit,
) {
    // Spacing values come from the shared theme and set the gap between every section below.
    val spacing = getSharedSpacing(MaterialTheme)
    val dimens = getSharedDimens(MaterialTheme)

    // imePadding adds bottom padding equal to the keyboard's height, so the lower fields can still
    // be scrolled above an open keyboard.
    Column(
        modifier = Modifier.imePadding(),
    ) {
        // Header row with image
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take the width left after the spacer and avatar, wrapping
            // to at most two lines before it is cut.
            AppText(
                text = state.title,
                modifier = Modifier.weight(1f),
                color = getSharedColors(MaterialTheme).text,
                maxLines = 2,
                style = getSharedTypography(MaterialTheme).title,
            )
            // The spacer keeps a medium gap between the title and the avatar even when the title
            // fills its share of the row.
            Spacer(modifier = Modifier.width(spacing.medium))
            // The Box draws a 2 dp circular outline around the avatar image.
            Box(
                modifier = Modifier.border(2.dp, getSharedColors(MaterialTheme).outline, CircleShape),
            ) {
                // The image from state.imageUrl is clipped to a circle of dimens.imageSize, with
                // ic_flag supplied as the placeholder.
                AvatarImage(
                    modifier = Modifier.size(dimens.imageSize),
                    placeholder = R.drawable.ic_flag,
                    shape = CircleShape,
                    model = state.imageUrl,
                )
            }
        }

        Spacer(modifier = Modifier.height(spacing.medium))

        // Balance view
        BrasaVioStatus(
            status = BrasaVioSendItem.Status(state.balance, state.amountField.errorText != null),
            onReloadBrasaVioClick = onReloadBrasaVioClick
        )

        Spacer(modifier = Modifier.height(spacing.medium))

        // Amount field, disabled while sending is locked
        BrasaVioAmountField(
            value = state.amountField.text,
            placeholder = stringResource(R.string.SendBrasaVio_EnterAmountHint),
            onValueChange = onAmountChange,
            isError = state.amountField.errorText != null,
        )

        // Tip field, only shown when the state has one
        state.tipField?.let { tipField ->
            Spacer(modifier = Modifier.height(spacing.medium))
            // Remembered inside the let block, so this requester is dropped whenever tipField
            // becomes null and a new one is made when it returns.
            val tipFocusRequester = remember { FocusRequester() }
            BrasaVioAmountField(
                value = tipField.text,
                placeholder = stringResource(R.string.SendBrasaVio_TipAmountHint),
                onValueChange = onTipAmountChange,
                isError = tipField.errorText != null,
                modifier = Modifier
                    .focusRequester(tipFocusRequester)
                    .onFocusChanged {
                        // hasFocus is true when this field or any child holds focus, so focus
                        // inside the field's own children also triggers the scroll.
                        if (it.hasFocus) {
                            onFieldFocused()
                        }
                    },
            )
        }

        Spacer(modifier = Modifier.height(spacing.medium))

        // Message field (always present)
        val messageFocusRequester = remember { FocusRequester() }
        // The message text comes straight from state.message and every keystroke goes to
        // onMessageChange; the keyboard capitalizes sentences and shows a Done action.
        UnderlinedTextField(
            value = state.message,
            onValueChange = onMessageChange,
            modifier = Modifier
                .focusRequester(messageFocusRequester)
                .onFocusChanged {
                    // isFocused is true only when this node itself holds focus, unlike the tip
                    // field, which checks hasFocus.
                    if (it.isFocused) {
                        onFieldFocused()
                    }
                },
            label = stringResource(R.string.SendBrasaVio_MessageHint),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
        )

        // A medium gap separates the message field from the disclaimer caption under it.
        Spacer(modifier = Modifier.height(spacing.medium))

        // Message disclaimer
        Text(
            text = stringResource(R.string.SendBrasaVio_MessageDisclaimer),
            color = getSharedColors(MaterialTheme).secondaryText,
            style = getSharedTypography(MaterialTheme).caption,
        )
    }
}

/**
 * Renders one preview for each state the provider supplies, using no-op callbacks and isLoading
 * set to false, so the confirm button's loading look is not previewed.
 */
@Preview
@Composable
private fun PayBrasaVioPreview(
    @PreviewParameter(provider = PayBrasaVioStatePreviewProvider::class) viewState: ViewState,
) {
    // Because every state goes through the real PayBrasaVioScreen, each preview also covers the
    // bottom bar's check for LoadedState.
    PayBrasaVioScreen(
        viewState = viewState,
        onReloadBrasaVioClick = {},
        onAmountChange = {},
        onTipAmountChange = {},
        onMessageChange = {},
        isLoading = false,
        onConfirmClick = {},
    )
}
