/*
 * Converts customer and profile network DTOs into stored BuddyEntity records, domain Buddy values
 * and BuddyEntry pairs of a buddy with its BuddyStatus. On the way in, null DTO fields become 0 or
 * empty strings. On the way out, blank phone and photo strings become null again, so a stored
 * empty string and a missing value look the same to callers. The two entry mappers treat status
 * differently: the profile one falls back to NOT_BUDDIES, while the customer one drops the entry.
 */
package buddy.mappers

import com.evsara.shared.networkservice.api.buddy.dto.ProfileDataDto
import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import buddy.Buddy
import entities.BuddyEntity
import buddies.BuddyEntry
import buddy.BuddyStatus

/**
 * A null id is stored as 0, and every null text field, guid included, is stored as an empty
 * string.
 */
internal fun CustomerDto.toCustomerRecord(): BuddyEntity {
    return BuddyEntity(
        id = id ?: 0,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        middleName = middleName ?: "",
        phone = phoneNumber ?: "",
        email = email ?: "",
        guid = guid.orEmpty(),
        photoUrl = photoUrl ?: ""
    )
}

/**
 * Phone and photoUrl come back as null when blank, so "" or "  " gives null, while names, email
 * and guid keep whatever string was stored, empty ones included.
 */
internal fun BuddyEntity.toBuddy(): Buddy {
    return Buddy(
        id = id,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        phone = phone.takeIf { it.isNotBlank() },
        email = email,
        guid = guid,
        photoUrl = photoUrl.takeIf { it.isNotBlank() }
    )
}

/**
 * Returns null only when the profile carries no customer; guid is not passed, so Buddy's own
 * default for it applies.
 */
internal fun ProfileDataDto.profileToBuddyEntry(): BuddyEntry? {
    val customer = customer ?: return null
    val buddy = Buddy(
        id = customer.id ?: 0,
        firstName = customer.firstName ?: "",
        lastName = customer.lastName ?: "",
        middleName = customer.middleName ?: "",
        phone = customer.phoneNumber,
        email = customer.email ?: "",
        photoUrl = customer.photoUrl?.takeIf { it.isNotBlank() }
    )
    // Both a null code and a code with no matching BuddyStatus end up as NOT_BUDDIES, so this path
    // always yields a status.
    val status = customer.buddyStatus
        ?.let { BuddyStatus.fromValue(it.toInt()) ?: BuddyStatus.NOT_BUDDIES }
        ?: BuddyStatus.NOT_BUDDIES

    return BuddyEntry(buddy = buddy, status = status)
}

/**
 * Phone is passed through unchanged, so a blank phone stays blank here, while a blank photoUrl
 * becomes null.
 */
internal fun CustomerDto.customerToBuddyEntry(): BuddyEntry? {
    val buddy = Buddy(
        id = id ?: 0,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        middleName = middleName ?: "",
        phone = phoneNumber,
        email = email ?: "",
        photoUrl = photoUrl?.takeIf { it.isNotBlank() },
        guid = guid.orEmpty()
    )

    // A missing or unknown status yields no entry at all
    val status = buddyStatus?.let { BuddyStatus.fromValue(it.toInt()) } ?: return null

    return BuddyEntry(buddy = buddy, status = status)
}
