/*
 * Builds BuddyRequestEntity rows from customer DTOs together with a caller-supplied selection
 * flag. It splits stored rows into selected and unselected groups of Buddy values, and turns typed
 * id text into a BuddyRequestDto. Entities hold empty strings where the DTO had nulls, and reading
 * them back turns blank phone and photo into null.
 */
package buddy.mappers

import com.evsara.shared.networkservice.api.buddy.dto.BuddyRequestDto
import com.evsara.shared.networkservice.common.models.dto.customer.CustomerDto
import buddy.Buddy
import entities.BuddyRequestEntity
import buddies.BuddyGroups

/**
 * The selection flag is not taken from the DTO; null fields default to 0 or empty string, and guid
 * is not stored in this entity.
 */
internal fun CustomerDto.toCustomerSelection(isSelected: Boolean): BuddyRequestEntity {
    return BuddyRequestEntity(
        id = id ?: 0,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        middleName = middleName ?: "",
        phone = phoneNumber ?: "",
        email = email ?: "",
        isSelected = isSelected,
        photoUrl = photoUrl ?: ""
    )
}

/**
 * Partition keeps list order, so [A selected, B, C selected] gives alreadySelected [A, C] and
 * notSelected [B]; an empty list gives two empty groups.
 */
internal fun List<BuddyRequestEntity>.toBuddyGroups(): BuddyGroups {
    val (selected, unselected) = this.partition { it.isSelected }
    return BuddyGroups(
        alreadySelected = selected.map { it.toBuddy() },
        notSelected = unselected.map { it.toBuddy() }
    )
}

/**
 * Guid is not passed, so Buddy's default applies.
 */
internal fun BuddyRequestEntity.toBuddy(): Buddy {
    return Buddy(
        id = id,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName,
        phone = phone.takeIf { it.isNotBlank() },
        email = email,
        photoUrl = photoUrl.takeIf { it.isNotBlank() }
    )
}

/**
 * A yardbadge id is the customer's id as shown on their badge; text that is not a number throws
 * NumberFormatException.
 */
internal fun String.toBuddyRequestDto(isPayee: Boolean): BuddyRequestDto =
    BuddyRequestDto(id = trim().toInt(), isPayee = isPayee)
