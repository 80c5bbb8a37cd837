package com.evsara.shared.presentation.usecase.buddies

import buddy.Buddy
import javax.inject.Inject

/** Builds the lowercase text each buddy is searched by (first, middle and last name), keyed by buddy id. */
class BuddiesListUseCase @Inject constructor() {
    operator fun invoke(buddies: List<Buddy>): Map<Int, String> =
        buddies.associate { buddy ->
            buddy.id to listOf(buddy.firstName, buddy.middleName, buddy.lastName)
                .filter { it.isNotBlank() }
                .joinToString(" ")
                .lowercase()
        }
}
