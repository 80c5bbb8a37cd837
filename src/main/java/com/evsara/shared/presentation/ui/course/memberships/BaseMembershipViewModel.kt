/*
 * Turns the account's memberships into list rows and publishes them as Loading, Data or Error
 * through uiState.
 */
package com.evsara.shared.presentation.ui.course.memberships

import com.evsara.shared.common.utils.DateFormats
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.account.AccountRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import membership.items.ListState

/**
 * The customer's memberships, loaded once when the view model is created. A membership without an
 * end date shows an empty end date.
 */
open class BaseMembershipViewModel(
    private val accountRepository: AccountRepository,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /**
     * Declared above init, so it already holds Loading when loadMemberships writes to it during
     * construction.
     */
    private val listState = MutableStateFlow<ListState>(ListState.Loading)

    /**
     * Exposed as a read-only StateFlow; only this class can set the value.
     */
    val uiState: StateFlow<ListState>
        get() = listState

    init {
        loadMemberships()
    }

    /** Called with true before the memberships load and with false once they are shown. */
    open fun setLoading(loading: Boolean) {
        if (loading) listState.value = ListState.Loading
    }

    private fun loadMemberships() {
        runSafely(
            onError = {
                listState.value = ListState.Error
                false
            }
        ) {
            setLoading(true)
            // A null result becomes an empty list, so Data is published with no rows rather than
            // Error.
            val items = accountRepository.getMemberships().orEmpty().map { program ->
                ListState.Data.Item(
                    name = program.programDescription,
                    code = program.programAbbreviation,
                    number = program.programId,
                    startDate = formatDate(program.startDate),
                    endDate = program.endDate?.let { formatDate(it) }.orEmpty(),
                )
            }
            listState.value = ListState.Data(items)
            // In this class setLoading(false) changes nothing and Data stays in place. A subclass
            // that overrides setLoading sees both the true and the false call.
            setLoading(false)
        }
    }

    /**
     * Every start and end date goes through this one format, MONTH_DAY_YEAR.
     */
    private fun formatDate(millis: Long): String =
        dateUtils.formatSystemZonedDateTime(millis, DateFormats.MONTH_DAY_YEAR)
}
