/*
 * Drives the payee search screen. setMode picks a name form or an email form. Each change to a
 * field validates that field and recomputes whether search is enabled. onSearchClick calls the
 * search use case and fills the form's items with results grouped into sections. The state starts
 * as Empty, so field changes do nothing until setMode runs, and a search then only clears its
 * Loading alert. Loading goes through the inherited mutableState and runSafely, while navigation
 * uses a separate effect flow that the screen resets with acknowledgeEffect.
 */
package com.evsara.golfapp.presentation.ui.brasavio.search

import alert.AlertState
import androidx.lifecycle.viewModelScope
import app.user.fields.SignupField
import buddies.BuddyEntry
import buddy.BuddyStatus
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeListItem
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeSearchEffect
import com.evsara.shared.presentation.ui.brasavio.payees.models.PayeeSearchState
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.customer.common.toCustomerViewItem
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchPayeesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import giveaway.model.InputFieldViewData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.ValidateInputFieldUseCase
import validation.FieldType
import validation.ValidationResult

/**
 * Finds a payee by first and last name or by email; the results list the buddies first, then the
 * other accounts.
 */
@HiltViewModel
class SearchPayeesViewModel @Inject constructor(
    private val searchPayeesUseCase: BuddySearchPayeesUseCase,
    private val validateInputFieldUseCase: ValidateInputFieldUseCase,
    resourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    init {
        // Assigns the inherited resourceProvider property, which setMode and section need for
        // their strings.
        this.resourceProvider = resourceProvider
    }

    private val mutableUiState = MutableStateFlow<PayeeSearchState>(PayeeSearchState.Empty)
    val uiState: StateFlow<PayeeSearchState>
        get() = mutableUiState

    /**
     * Held as state: the screen acknowledges each effect back to None.
     */
    private val mutableEffect = MutableStateFlow<PayeeSearchEffect>(PayeeSearchEffect.None)
    val effect: StateFlow<PayeeSearchEffect>
        get() = mutableEffect

    /**
     * Resets the form: changing mode discards typed text and earlier results (items back to null),
     * and search starts disabled because every field is empty.
     */
    fun setMode(mode: SignupField) {
        mutableUiState.value = when (mode) {
            SignupField.NAME -> PayeeSearchState.SearchByName(
                title = resourceProvider.getString(R.string.SearchPayee_SearchByNameTitle),
                items = null,
                firstName = InputFieldViewData(""),
                lastName = InputFieldViewData(""),
                isSearchEnabled = false,
            )
            SignupField.EMAIL -> PayeeSearchState.SearchByEmail(
                title = resourceProvider.getString(R.string.SearchPayee_SearchByEmailTitle),
                items = null,
                email = InputFieldViewData(""),
                isSearchEnabled = false,
            )
        }
    }

    fun onChangeModeClick() {
        // Any state other than SearchByName, Empty included, switches to the email form.
        setMode(if (mutableUiState.value is PayeeSearchState.SearchByName) SignupField.EMAIL else SignupField.NAME)
    }

    fun onFirstNameChange(value: String) {
        // update may run the lambda more than once if the state changes concurrently, so it only
        // builds a new value. Example: typing "Al" while the last name is blank stores the first
        // name, but isSearchEnabled stays false.
        mutableUiState.update { state ->
            (state as? PayeeSearchState.SearchByName)?.let {
                val firstName = InputFieldViewData(value, errorOf(value, FieldType.FIRST_NAME))
                it.copy(firstName = firstName, isSearchEnabled = isValid(firstName) && isValid(it.lastName))
            } ?: state
        }
    }

    fun onLastNameChange(value: String) {
        mutableUiState.update { state ->
            (state as? PayeeSearchState.SearchByName)?.let {
                val lastName = InputFieldViewData(value, errorOf(value, FieldType.LAST_NAME))
                it.copy(lastName = lastName, isSearchEnabled = isValid(it.firstName) && isValid(lastName))
            } ?: state
        }
    }

    fun onEmailChange(value: String) {
        mutableUiState.update { state ->
            (state as? PayeeSearchState.SearchByEmail)?.let {
                val email = InputFieldViewData(value, errorOf(value, FieldType.EMAIL))
                // Search becomes enabled as soon as the email is non-blank and has no validation
                // error.
                it.copy(email = email, isSearchEnabled = isValid(email))
            } ?: state
        }
    }

    fun onSearchClick() {
        // The state is read before the coroutine starts, and each result is copied onto this
        // snapshot, so edits made while the search runs are replaced by the snapshot's fields when
        // the results are emitted.
        val state = mutableUiState.value
        runSafely {
            // The None alert below is emitted only after the search returns; if the use case
            // throws, that line is never reached.
            mutableState.emit(AlertState.Loading)
            when (state) {
                is PayeeSearchState.SearchByName -> {
                    // The names are trimmed only for the query, after validation already ran on
                    // the untrimmed text.
                    val found = searchPayeesUseCase.searchByName(state.firstName.text.trim(), state.lastName.text.trim())
                    mutableUiState.emit(state.copy(items = itemsOf(found)))
                }
                is PayeeSearchState.SearchByEmail -> {
                    val found = searchPayeesUseCase.searchByEmail(state.email.text.trim())
                    mutableUiState.emit(state.copy(items = itemsOf(found)))
                }
                // Empty has no form, so nothing is searched and the Loading alert is simply
                // followed by None.
                PayeeSearchState.Empty -> Unit
            }
            mutableState.emit(AlertState.None)
        }
    }

    fun onPayeeItemClick(item: CustomerItem) {
        viewModelScope.launch {
            // Because the effect is held in a StateFlow, a Navigate equal to an effect still
            // unacknowledged is not delivered again.
            mutableEffect.emit(PayeeSearchEffect.Navigate(item))
        }
    }

    fun acknowledgeEffect() {
        viewModelScope.launch {
            // Resetting to None lets the next effect be delivered, even one equal to the last.
            mutableEffect.emit(PayeeSearchEffect.None)
        }
    }

    private fun itemsOf(found: List<BuddyEntry>): List<PayeeListItem> {
        // partition keeps the original order within each group. Example: [A buddy, B other, C
        // buddy] becomes the buddies header, A, C, then the other-accounts header, B.
        val (buddies, others) = found.partition { it.status == BuddyStatus.BUDDIES }
        return section(R.string.WhoToPay_YourBuddiesTitle, buddies) + section(R.string.WhoToPay_OtherAccountsTitle, others)
    }

    private fun section(title: Int, entries: List<BuddyEntry>): List<PayeeListItem> {
        // An empty group adds no header, so a search with no matches yields an empty list, while
        // null items means no search has filled them.
        if (entries.isEmpty()) return emptyList()
        // isFirst and isLast are computed within each section; a section with one entry marks it
        // as both.
        return listOf(PayeeListItem.SectionHeader(resourceProvider.getString(title))) +
            entries.mapIndexed { index, entry ->
                PayeeListItem.PayeeViewItem(
                    customer = entry.buddy.toCustomerViewItem(),
                    isFirst = index == 0,
                    isLast = index == entries.lastIndex,
                )
            }
    }

    /**
     * Blank input gets no message, yet isValid still rejects it for being blank. Only a
     * ValidationError result yields an error text.
     */
    private fun errorOf(value: String, type: FieldType): String? =
        if (value.isBlank()) null
        else (validateInputFieldUseCase.execute(value, type) as? ValidationResult.ValidationError)?.message

    /**
     * A field is valid only when it is non-blank and has no error text.
     */
    private fun isValid(field: InputFieldViewData): Boolean = field.text.isNotBlank() && field.errorText == null
}
