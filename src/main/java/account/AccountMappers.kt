/*
 * Converts account-related network DTOs into app models and back. Missing lists become empty
 * lists. Missing text becomes empty strings, and missing start or fetch dates become 0L. Customer
 * and shipping addresses turn into AccountDetails only when both an addressId and a nested address
 * are present; otherwise the result is null. The save request reverses this by copying
 * AccountDetails fields and converting its Address with toAddressDto.
 */
package account

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.networkservice.api.customer.dto.CustomerAddressDto
import com.evsara.shared.networkservice.api.customer.dto.GetOrSetShippingAddressDto
import com.evsara.shared.networkservice.api.customer.dto.LinkedFacilitiesDto
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto
import com.evsara.shared.networkservice.api.customer.dto.SaveShippingAddressRequestDto
import com.evsara.shared.networkservice.api.facility.dto.AddressDto
import facility.mappers.toAddress
import bottomnav.BottomNavTab
import facility.Address
import models.AccountDetails
import models.CacheableItemDto
import models.MemberProgram

/**
 * The when is an expression over both tabs with no else branch, so adding a BottomNavTab value
 * stops compilation here until it is given a code.
 */
fun BottomNavTab.toTypeCode() = when (this) {
    BottomNavTab.APPLICATION -> 1
    BottomNavTab.COURSE -> 2
}

fun Address.toAddressDto() = AddressDto(
    address1,
    address2,
    city,
    state,
    country,
    postalCode,
)

/**
 * A null linkedFacilities gives an empty list. Every entry still yields an item: a missing id
 * becomes an empty string and a missing lastFetchedDate becomes 0L.
 */
fun LinkedFacilitiesDto.toLinkedFacilities(dateUtils: DateTimeUtils) =
    linkedFacilities?.map {
        CacheableItemDto(
            id = it.id.orEmpty(),
            lastFetchedDate = it.lastFetchedDate?.let { dateString ->
                dateUtils.parseSystemDateTime(
                    dateString,
                )
            } ?: 0L,
        )
    } ?: listOf()

/**
 * A missing id becomes 0 and a missing startDate becomes 0L, but a missing endDate stays null
 * instead of 0L.
 */
fun MemberProgramsDto.toMemberPrograms(dateUtils: DateTimeUtils) =
    memberPrograms?.map {
        MemberProgram(
            id = it.id ?: 0,
            programId = it.programId.orEmpty(),
            programAbbreviation = it.program.orEmpty(),
            startDate = it.startDate?.let { dateString ->
                dateUtils.parseSystemDateTime(dateString)
            } ?: 0L,
            endDate = it.endDate?.let { endDate ->
                dateUtils.parseSystemDateTime(endDate)
            },
            programDescription = it.description.orEmpty(),
        )
    } ?: listOf()

fun CustomerAddressDto.toAccountAddress(): AccountDetails? {
    // Returns null when addressId is absent, when address is absent, or when toAddress gives null.
    // Absent names, phone and email become empty strings instead.
    val addressId = addressId ?: return null
    return address?.toAddress()?.let {
        AccountDetails(
            addressId = addressId,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            telephone = telephone.orEmpty(),
            email = email.orEmpty(),
            address = it,
        )
    }
}

/**
 * Null when the response has no result or toAccountAddress rejects it.
 */
fun GetOrSetShippingAddressDto.toShippingAddress() =
    getOrSetShippingAddressResult?.toAccountAddress()

/**
 * accountId is passed through as given, so null stays null in the request.
 */
fun AccountDetails.toSaveShippingAddressRequest(accountId: Int?): SaveShippingAddressRequestDto {
    return SaveShippingAddressRequestDto(
        accountId = accountId,
        firstName = firstName,
        lastName = lastName,
        email = email,
        telephone = telephone,
        getOrSetShippingAddressRequest = address.toAddressDto(),
    )
}
