/*
 * Loads the account's memberships once, when the view model is created, and publishes them as
 * facility rows through a state flow that starts at Initial. Each membership becomes a row with
 * its program description as title and a localized description holding its start date formatted as
 * "MMM dd, yy".
 */
package com.evsara.golfapp.presentation.ui.profile.facilities

import com.evsara.golfapp.presentation.R
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import facilities.LinkedFacilitiesUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
internal class LinkedFacilitiesViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /**
     * Only this class emits; screens read it through getUiState, which has the read-only StateFlow
     * type.
     */
    private val uiState = MutableStateFlow<LinkedFacilitiesUiState>(LinkedFacilitiesUiState.Initial)
    val getUiState: StateFlow<LinkedFacilitiesUiState> get() = uiState

    init {
        // Loading begins at construction, so no screen call is needed to leave Initial.
        initData()
    }

    private fun initData() {
        runSafely {
            // A null membership list becomes empty, so Loaded is still emitted, with no rows.
            val linkedFacilities = accountRepository.getMemberships().orEmpty()
            val facilities = linkedFacilities.map {
                LinkedFacilitiesUiState.Loaded.Facility(
                    title = it.programDescription,
                    description = resourceProvider.formatString(
                        R.string.LinkedFacilities_Description,
                        dateUtils.formatSystemZonedDateTime(it.startDate, "MMM dd, yy")
                    ),
                )
            }

            uiState.emit(LinkedFacilitiesUiState.Loaded(facilities))
        }
    }
}
