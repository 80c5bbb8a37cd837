package com.evsara.shared.presentation.usecase.buddies.search

import buddies.BuddyEntry
import com.evsara.shared.repository.buddy.BuddyRepository
import javax.inject.Inject
import payees.PayeeFilter

/** The payee search: accounts by first and last name, or by email. */
class BuddySearchPayeesUseCase @Inject constructor(
    private val buddyRepository: BuddyRepository,
) {
    suspend fun searchByName(firstName: String, lastName: String): List<BuddyEntry> =
        buddyRepository.findBuddyRequests(PayeeFilter.PayeeNameFilter(firstName, lastName))

    suspend fun searchByEmail(email: String): List<BuddyEntry> = buddyRepository.searchBuddies(email)
}
