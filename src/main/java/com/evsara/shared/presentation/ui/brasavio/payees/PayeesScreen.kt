/*
 * Draws the payee search bottom sheet from a PayeeSearchState. Name mode shows first and last name
 * inputs and email mode a single email input; both share a search button and a mode-switch button,
 * followed by the result rows. The composable keeps no state of its own: every edit and click goes
 * back through the callbacks, and the caller supplies the next state. The loading MutableState is
 * passed to the sheet as its visible value.
 */
package com.evsara.shared.presentation.ui.brasavio.payees

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeListItem
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeSearchState
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.textfields.UnderlinedTextField
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItemLayout
import giveaway.model.InputFieldViewData

/**
 * The payee search sheet: the name or email inputs, the search button and the results; visible
 * closes the sheet when set to false. isAlertLoading shows the search in progress.
 */
@Composable
fun PayeesScreen(
    state: PayeeSearchState,
    loading: MutableState<Boolean>,
    isAlertLoading: Boolean,
    onDismiss: () -> Unit,
    onFirstNameChanged: (String) -> Unit,
    onLastNameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onChangeMode: () -> Unit,
    onSearchClick: () -> Unit,
    onPayeeItemClick: (CustomerItem) -> Unit,
) {
    // The sheet title comes from the active mode. Empty has no title, so the sheet shows a blank
    // one.
    val title = when (state) {
        is PayeeSearchState.SearchByName -> state.title
        is PayeeSearchState.SearchByEmail -> state.title
        PayeeSearchState.Empty -> ""
    }
    BottomSheetScreen(title = title, visible = loading, onDismiss = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.medium)) {
            // This when draws the inputs for the current mode and also yields that mode's result
            // rows, so the list below always belongs to the inputs above it. Empty draws no inputs
            // and yields null.
            val items = when (state) {
                is PayeeSearchState.SearchByName -> {
                    SearchInput(state.firstName, R.string.SearchPayee_FirstNameHint, KeyboardType.Text, onFirstNameChanged)
                    SearchInput(state.lastName, R.string.SearchPayee_LastNameHint, KeyboardType.Text, onLastNameChanged)
                    // In name mode the secondary button is labelled with the email search, and in
                    // email mode with the name search, so the single onChangeMode callback
                    // switches between the two.
                    SearchButtons(state.isSearchEnabled, isAlertLoading, R.string.SearchPayee_SearchByEmailBtn, onSearchClick, onChangeMode)
                    state.items
                }
                is PayeeSearchState.SearchByEmail -> {
                    SearchInput(state.email, R.string.SearchPayee_EmailHint, KeyboardType.Email, onEmailChanged)
                    SearchButtons(state.isSearchEnabled, isAlertLoading, R.string.SearchPayee_SearchByNameBtn, onSearchClick, onChangeMode)
                    state.items
                }
                PayeeSearchState.Empty -> null
            }
            // Null items (no search yet, or Empty) render nothing. A header becomes a
            // secondary-coloured title, and a payee row hands its CustomerItem back when clicked.
            items?.forEach { item ->
                when (item) {
                    is PayeeListItem.SectionHeader -> Text(
                        modifier = Modifier.padding(vertical = MaterialTheme.sharedSpacing.small),
                        text = item.title,
                        style = MaterialTheme.sharedTypography.titleSmall,
                        color = MaterialTheme.appColors.textSecondary,
                    )
                    is PayeeListItem.PayeeViewItem -> CustomerItemLayout(
                        modifier = Modifier.padding(vertical = MaterialTheme.sharedSpacing.extraSmall),
                        item = item.customer,
                        onClick = { onPayeeItemClick(item.customer) },
                    ) {}
                }
            }
        }
    }
}

/**
 * One full-width underlined input whose text and error text come from the field data. The hint
 * resource is resolved here, and the keyboard type picks the layout: text for names, email for the
 * address.
 */
@Composable
private fun SearchInput(field: InputFieldViewData, hint: Int, keyboardType: KeyboardType, onChange: (String) -> Unit) {
    UnderlinedTextField(
        value = field.text,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(hint),
        errorText = field.errorText,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
    Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
}

@Composable
private fun SearchButtons(
    isSearchEnabled: Boolean,
    isLoading: Boolean,
    otherModeText: Int,
    onSearchClick: () -> Unit,
    onChangeMode: () -> Unit,
) {
    // Search is enabled only while the state allows it. isAlertLoading is passed as selected to
    // mark a search in progress.
    TextButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onSearchClick,
        text = stringResource(R.string.SearchPayee_SearchBtn),
        buttonStyle = MaterialTheme.sharedButtonColors.primary,
        enabled = isSearchEnabled,
        selected = isLoading,
    )
    // Uses the other mode's label resource, which the caller chooses.
    SecondaryButton(onClick = onChangeMode, text = stringResource(otherModeText))
    Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
}
