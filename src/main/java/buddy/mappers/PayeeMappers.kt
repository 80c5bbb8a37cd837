/*
 * Translates payee search filters into search request DTOs, and payee DTOs into stored PayeeEntity
 * rows. Those rows are read back as PayeeBuddy values whose status code is resolved to
 * BuddyStatus, falling back to NOT_BUDDIES.
 */
package buddy.mappers

import com.evsara.shared.networkservice.api.buddy.dto.PayeeDto
import com.evsara.shared.networkservice.api.brasavio.dto.SearchPayeesRequestDto
import buddy.Buddy
import entities.PayeeEntity
import payees.PayeeFilter
import buddy.BuddyStatus
import buddies.PayeeBuddy

/**
 * Each filter kind fills only its own request fields and leaves the rest at the DTO's defaults;
 * because the when is an expression with no else, a new PayeeFilter subtype will not compile until
 * it gets a branch here.
 */
internal fun PayeeFilter.toSearchRequest(): SearchPayeesRequestDto {
    return when (this) {
        is PayeeFilter.PayeeNameFilter -> SearchPayeesRequestDto(
            firstName = firstName,
            lastName = lastName
        )
        is PayeeFilter.PayeeIdFilter -> SearchPayeesRequestDto(
            id = id
        )
        is PayeeFilter.PayeeGuidFilter -> SearchPayeesRequestDto(
            guid = guid
        )
    }
}

/**
 * Nulls become 0 or empty string, and the status stays a raw number until read.
 */
internal fun PayeeDto.toPayeeRecord(): PayeeEntity {
    return PayeeEntity(
        id = id ?: 0,
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        middleName = middleName ?: "",
        phone = phoneNumber ?: "",
        email = email ?: "",
        status = buddyStatus ?: 0,
        photoUrl = photoUrl ?: ""
    )
}

/**
 * The same id is set on the PayeeBuddy and on its inner Buddy; phone is passed unchanged while a
 * blank photoUrl becomes null.
 */
internal fun PayeeEntity.toPayeeBuddy(): PayeeBuddy {
    return PayeeBuddy(
        id = id,
        payee = Buddy(
            id = id,
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            phone = phone,
            email = email,
            photoUrl = photoUrl.takeIf { it.isNotBlank() }
        ),
        status = BuddyStatus.fromValue(status) ?: BuddyStatus.NOT_BUDDIES
    )
}
