/*
 * Flattens a profile DTO into a CustomerProfileEntity holding the customer, a raw numeric status
 * code and round statistics. That entity is then read back as an AddBuddyResult or a BuddyEntry. A
 * missing customer or statistics block leaves its fields at 0, 0.0 or an empty string rather than
 * failing. The status code is resolved to BuddyStatus only on reading, where unknown codes become
 * NOT_BUDDIES.
 */
package buddy.mappers

import com.evsara.shared.networkservice.api.buddy.dto.ProfileDataDto
import buddy.Buddy
import entities.CustomerProfileEntity
import buddies.AddBuddyResult
import buddies.BuddyEntry
import buddy.BuddyStatus
import buddies.RoundStats

/**
 * Customer and roundStatistics are each read once into locals and then null-checked field by
 * field; a profile with a customer but no statistics stores rounds 0.0 and handicap 0.
 */
internal fun ProfileDataDto.toProfileRecord(): CustomerProfileEntity {
    val customer = customer
    val roundStats = roundStatistics

    return CustomerProfileEntity(
        id = customer?.id ?: 0,
        firstName = customer?.firstName ?: "",
        lastName = customer?.lastName ?: "",
        middleName = customer?.middleName ?: "",
        phone = customer?.phoneNumber ?: "",
        email = customer?.email ?: "",
        status = customer?.buddyStatus ?: 0,
        photoUrl = customer?.photoUrl ?: "",
        rounds = roundStats?.roundsPlayed ?: 0.0,
        handicap = roundStats?.handicap ?: 0
    )
}

/**
 * Phone is passed as stored, so an empty phone stays empty rather than becoming null; only
 * photoUrl is blank-checked.
 */
internal fun CustomerProfileEntity.toAddBuddyResult(): AddBuddyResult {
    val buddy = Buddy(
        id = id,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        phone = phone,
        email = email,
        photoUrl = photoUrl.takeIf { it.isNotBlank() }
    )
    // Any code without a matching BuddyStatus, including a 0 stored for a missing customer if 0
    // has no match, falls back to NOT_BUDDIES.
    val status = BuddyStatus.fromValue(status) ?: BuddyStatus.NOT_BUDDIES
    val roundStatistic = RoundStats(
        handicap = handicap,
        rounds = rounds
    )

    return AddBuddyResult(
        buddy = buddy,
        buddyStatus = status,
        roundStatistic = roundStatistic
    )
}

/**
 * Yields the same buddy and status as toAddBuddyResult, without the round statistics.
 */
internal fun CustomerProfileEntity.toBuddyEntry(): BuddyEntry {
    val buddy = Buddy(
        id = id,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        phone = phone,
        email = email,
        photoUrl = photoUrl.takeIf { it.isNotBlank() }
    )
    val status = BuddyStatus.fromValue(status) ?: BuddyStatus.NOT_BUDDIES

    return BuddyEntry(buddy = buddy, status = status)
}
