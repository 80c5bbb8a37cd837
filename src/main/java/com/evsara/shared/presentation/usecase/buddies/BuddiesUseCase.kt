package com.evsara.shared.presentation.usecase.buddies

import buddy.Buddy
import javax.inject.Inject

/** Keeps the buddies whose search key (see BuddiesListUseCase) contains the query, ignoring case. */
class BuddiesUseCase @Inject constructor() {
    operator fun invoke(buddies: List<Buddy>, query: String, searchKeys: Map<Int, String>): List<Buddy> {
        val needle = query.trim().lowercase()
        return buddies.filter { searchKeys[it.id]?.contains(needle) == true }
    }
}
