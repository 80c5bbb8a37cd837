/*
 * A Hilt-injected view model that keeps the shared add-buddy behaviour, with search and repository
 * access passed to the base class. It supplies only the status update step, through
 * BuddyOperationUseCase.
 */
package com.evsara.golfapp.presentation.ui.buddies.add

import buddy.BuddyStatus
import com.evsara.golfapp.presentation.usecase.buddies.operations.BuddyOperationUseCase
import com.evsara.shared.presentation.ui.buddies.add.BaseAddBuddyViewModel
import com.evsara.shared.presentation.usecase.buddies.search.BuddySearchUseCase
import com.evsara.shared.repository.buddy.BuddyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import buddy.BuddyOperationResult

@HiltViewModel
class AddBuddyViewModel @Inject constructor(
    customerSearchProvider: BuddySearchUseCase,
    buddyRepository: BuddyRepository,
    private val buddyOperationUseCase: BuddyOperationUseCase,
) : BaseAddBuddyViewModel(customerSearchProvider, buddyRepository) {

    /**
     * Passes all four arguments to the use case and returns its result unchanged, including a null
     * result.
     */
    override suspend fun updateBuddyStatus(
        id: Int,
        name: String,
        username: String?,
        status: BuddyStatus
    ): BuddyOperationResult? {
        return buddyOperationUseCase(id, name, username, status)
    }
}
