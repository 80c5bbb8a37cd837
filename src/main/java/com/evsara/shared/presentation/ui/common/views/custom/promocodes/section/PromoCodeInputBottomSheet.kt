/*
 * Shows a bottom sheet where the user types a promo code and applies it, with the sheet opening
 * visible and focusing the field once it is shown. The caller owns all input state: the text and
 * error come in through data, each edit goes out through onValueChange, and the apply button sends
 * the current text through onApplyClick. The only local state is the sheet's visibility flag and
 * the focus requester, both kept across recompositions by remember.
 */
package com.evsara.shared.presentation.ui.common.views.custom.promocodes.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import giveaway.model.InputFieldViewData

@Composable
fun PromoCodeInputBottomSheet(
    data: InputFieldViewData,
    isLoading: Boolean,
    onValueChange: (String) -> Unit,
    onApplyClick: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Starts true so the sheet is shown on first composition; the same state object is handed to
    // the sheet.
    val isVisible = remember {
        mutableStateOf(true)
    }
    // Focus is requested in onShow, after the field carrying this requester is composed;
    // requesting earlier would throw.
    val focusRequester = remember {
        FocusRequester()
    }
    // The apply button is only enabled once something has been typed
    val isApplyEnabled = remember(data.text) {
        // Keyed on data.text, so it is recomputed only when the text changes; a code of only
        // spaces such as "   " still leaves the button disabled.
        data.text.isNotBlank()
    }
    BottomSheetScreenWithTitle(
        title = stringResource(R.string.MidaZoCheckout_PromoCodeTitle),
        visible = isVisible,
        onShow = {
            focusRequester.requestFocus()
        },
        onDismiss = onDismiss,
    ) {
        // The inset modifiers consume what they apply, so with imePadding after
        // navigationBarsPadding the keyboard gap adds only what exceeds the navigation bar,
        // instead of padding twice.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(horizontal = MaterialTheme.getSharedSpacing().large),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
            // The field shows data.text rather than local text, so an edit appears only after the
            // caller sends updated data back.
            UnderlinedTextField(
                value = data.text,
                placeholder = stringResource(R.string.MidaZoCheckout_PromoCodeInputHint),
                errorText = data.errorText,
                modifier = Modifier.focusRequester(focusRequester),
                onValueChange = onValueChange,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
            // The click sends data.text from the latest composition, and isLoading is passed to
            // the button's selected flag.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                text = stringResource(R.string.MidaZoCheckout_PromoCodeApplyBtn),
                onClick = {
                    onApplyClick(data.text)
                },
                enabled = isApplyEnabled,
                selected = isLoading
            )
            Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))
        }
    }
}
