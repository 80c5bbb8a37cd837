package com.evsara.shared.presentation.usecase.buddies.search

import buddies.BuddyEntry
import buddy.BuddyStatus
import com.evsara.shared.presentation.ui.customer.common.BaseCustomerSearchProvider
import com.evsara.shared.presentation.ui.customer.common.SearchResult
import com.evsara.shared.repository.buddy.BuddyRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Customer search shared by the buddy screens. It keeps the last result, so a status change made
 * on a profile shows in the list it was opened from.
 */
@Singleton
class BuddySearchUseCase @Inject constructor(
    private val buddyRepository: BuddyRepository,
) : BaseCustomerSearchProvider<BuddyEntry>() {

    override suspend fun search(query: String): List<BuddyEntry> = buddyRepository.searchBuddies(query)

    /** Sets the status of the customer with this id in the kept result, if results are shown. */
    suspend fun updateStatus(customerId: Int, customerStatus: BuddyStatus) {
        val current = getResults().value as? SearchResult.Data ?: return
        getResults().emit(
            SearchResult.Data(current.items.map { if (it.buddy.id == customerId) it.copy(status = customerStatus) else it })
        )
    }
}
