/*
 * Renders a form for sending an amount with an optional message to a contact, driven entirely by a
 * BrasaVioSendItem state and caller-supplied callbacks. SendBrasaVioScreen chooses content by the
 * state's subtype: a contact gets the form from DataLayout and a confirm button in the bottom bar,
 * an empty state gets BrasaVioEmptyView, and any other subtype shows nothing in either slot.
 * DataLayout keeps no input state of its own; it displays values from the state and forwards edits
 * upward. Focus on either input travels back through onFieldFocused, which sets a flag that a
 * LaunchedEffect consumes to scroll the shared scroll state to the bottom.
 */
package com.evsara.shared.presentation.ui.brasavio.send

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.AppColors
import com.evsara.shared.presentation.ui.common.styles.AppDimens
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.images.AvatarImage
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.brasavio.common.views.BrasaVioAmountField
import com.evsara.shared.presentation.ui.brasavio.common.views.BrasaVioEmptyView
import com.evsara.shared.presentation.ui.brasavio.common.views.BrasaVioStatus
import brasavio.BrasaVioSendItem
import kotlinx.coroutines.delay

/**
 * Stateless form body for a contact: each displayed value comes from viewState, and each edit or
 * focus event is passed to a callback, so the caller must feed updated state back for typed text
 * to appear.
 */
@Composable
private fun DataLayout(
    viewState: BrasaVioSendItem.BrasaVioSendContact,
    onReloadBrasaVioClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onFieldFocused: () -> Unit,
    extraContent: (@Composable () -> Unit)? = null
) {

    // imePadding adds bottom padding equal to the software keyboard inset, so the fields are laid
    // out above the keyboard while it is open.
    Column(
        modifier = Modifier.imePadding()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the name column take whatever width is left after the spacer and the
            // fixed 48dp avatar, so a long name wraps to at most two lines instead of pushing the
            // avatar out of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                AppText(
                    text = viewState.name,
                    color = MaterialTheme.appColors.textPrimary,
                    maxLines = 2,
                    style = sharedTypography.title
                )
                // The spacer and secondary line are emitted only when secondaryText is non-null,
                // so a missing value leaves no gap under the name.
                viewState.secondaryText?.let {
                    Spacer(modifier = Modifier.height(sharedSpacing.small))
                    AppText(
                        text = it,
                        color = MaterialTheme.appColors.textSecondary,
                        style = sharedTypography.caption
                    )
                }
            }

            Spacer(modifier = Modifier.width(sharedSpacing.medium))

            AvatarImage(
                modifier = Modifier.size(48.dp),
                placeholder = R.drawable.ic_profile,
                shape = CircleShape,
                model = viewState.avatarUrl
            )
        }

        // Both the state flag and a non-null slot are required; if either is missing, the slot and
        // its leading spacer are both skipped.
        if(viewState.showExtraContent && extraContent != null) {
            Spacer(modifier = Modifier.height(sharedSpacing.medium))
            extraContent()
        }

        Spacer(modifier = Modifier.height(sharedSpacing.medium))


        // Shows the state's status message, with the reload callback passed along to it.
        BrasaVioStatus(viewState.statusMessage, onReloadBrasaVioClick)

        Spacer(modifier = Modifier.height(sharedSpacing.medium))

        // Remembered so the same requester is reused across recompositions rather than a new one
        // being attached each time.
        val amountFocusRequester = remember { FocusRequester() }
        // onFocusChanged also fires when focus is lost; the isFocused/hasFocus check limits the
        // callback to gaining focus, either on the field itself or on a child of it.
        BrasaVioAmountField(
            value = viewState.amountField.text,
            placeholder = stringResource(R.string.SendBrasaVio_EnterAmountHint),
            onValueChange = onAmountChange,
            isError = viewState.amountField.isError,
            modifier = Modifier
                .focusRequester(amountFocusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused || focusState.hasFocus) {
                        onFieldFocused()
                    }
                },
        )

        Spacer(modifier = Modifier.height(sharedSpacing.medium))

        val messageFocusRequester = remember { FocusRequester() }
        // Same focus wiring as the amount field, so focusing either input triggers the scroll; the
        // keyboard capitalizes sentences and offers a Next action.
        UnderlinedTextField(
            value = viewState.message,
            onValueChange = onMessageChange,
            modifier = Modifier
                .focusRequester(messageFocusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused || focusState.hasFocus) {
                        onFieldFocused()
                    }
                },
            label = stringResource(R.string.SendBrasaVio_MessageHint),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            )
        )

        Spacer(modifier = Modifier.height(sharedSpacing.medium))

        Text(
            text = stringResource(R.string.SendBrasaVio_MessageDisclaimer),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.bodySmall
        )

    }
}

/**
 * Public entry point; isLoading only affects the confirm button, and extraContent is forwarded to
 * DataLayout, which shows it only when the state allows.
 */
@Composable
fun SendBrasaVioScreen(
    viewState: BrasaVioSendItem,
    onReloadBrasaVioClick: () -> Unit,
    onAmountChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    isLoading: Boolean,
    onConfirmClick: () -> Unit,
    extraContent: (@Composable () -> Unit)? = null
) {
    // One scroll state is shared by the toolbar screen and the LaunchedEffect below, so the effect
    // scrolls the same container that holds the form.
    val scrollState = rememberScrollState()

    DefaultScrollableToolbarScreen (
        title = stringResource(R.string.SendBrasaVio_Title),
        toolbarHeight = MaterialTheme.appDimens.toolbarHeight,
        scrollState = scrollState,
        bottomBar = {
            if (viewState is BrasaVioSendItem.BrasaVioSendContact) {
                // The label is formatted with viewState.amount, the button is enabled by the
                // state's own isConfirmEnabled flag, and isLoading is passed as its selected
                // state.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirmClick,
                    text = stringResource(R.string.SendBrasaVio_Btn,
                        viewState.amount),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    enabled = viewState.isConfirmEnabled,
                    selected = isLoading,
                )
            }
        }
    ) {
        if (viewState is BrasaVioSendItem.BrasaVioSendContact) {
            // Remembered flag used as the effect key; it lives only while a contact state is
            // shown.
            var scrollToBottom by remember { mutableStateOf(false) }
            // After a field gains focus, wait briefly and then scroll to the end of the content
            LaunchedEffect(scrollToBottom) {
                // The effect restarts whenever the key changes. Focus sets the flag to true, so
                // the effect runs; resetting it to false restarts the effect with false, which
                // does nothing. A focus event that arrives while the flag is still true does not
                // change the key, so no second scroll is queued.
                if (scrollToBottom) {
                    delay(300)
                    // The requested offset is far beyond the content, and the scroll stops at the
                    // maximum offset, so this reaches the end whatever the content height is.
                    scrollState.animateScrollTo(Int.MAX_VALUE)
                    scrollToBottom = false
                }
            }
            // Arguments after viewState are positional, matching DataLayout's parameter order;
            // only onFieldFocused is named, and it sets the scroll flag.
            DataLayout(
                viewState,
                onReloadBrasaVioClick,
                onAmountChange,
                onMessageChange,
                onFieldFocused = {
                    scrollToBottom = true
                },
                extraContent
            )
        } else if (viewState is BrasaVioSendItem.BrasaVioSendEmpty) {
            BrasaVioEmptyView()
        }
    }
}

/**
 * Renders one preview per state from SendBrasaVioItemProvider, with no-op callbacks, not loading
 * and no extra content.
 */
@Preview
@Composable
private fun SendBrasaVioLayoutPreview(@PreviewParameter(SendBrasaVioItemProvider::class) viewState: BrasaVioSendItem) {
    SendBrasaVioScreen(viewState, {}, {}, {}, false, {})
}
