/*
 * Maps customer data between network and local forms. toCustomerEntity fills every CustomerEntity
 * column from a server CustomerInfoDto, substituting defaults for nulls. It also turns the payment
 * source into JSON through the given JsonSerializer, so the stored shape follows PaymentSourceDto.
 * toUpdateCustomerRequest builds the update body from the edit screen's fields.
 */
package customer

import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.customer.dto.CustomerInfoDto
import com.evsara.shared.networkservice.api.customer.dto.UpdateCustomerRequestDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import entities.CustomerEntity

/**
 * Missing text becomes "", missing numbers 0 and missing flags false; a missing card is stored as
 * "".
 */
fun CustomerInfoDto.toCustomerEntity(serializerUtils: JsonSerializer) = CustomerEntity(
    guid = guid.orEmpty(),
    email = email.orEmpty(),
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    postalCode = postalCode.orEmpty(),
    phone = phone.orEmpty(),
    profilePictureUrl = profilePictureUrl.orEmpty(),
    isAdmin = isAdmin ?: false,
    isValidated = isValidated ?: false,
    username = username.orEmpty(),
    paymentSource = paymentSource?.let { serializerUtils.toJson(it, PaymentSourceDto::class.java) }.orEmpty(),
    yards = yards ?: 0,
    creditCardProcessorType = creditCardProcessorType ?: 0,
    creditCardProcessorMetadata = creditCardProcessorMetadata.orEmpty(),
    tokenBankId = tokenBankId ?: 0,
)

/**
 * Only first name, last name and phone are sent; the update carries no other profile field.
 */
fun ProfileUpdateRequest.toUpdateCustomerRequest() = UpdateCustomerRequestDto(
    firstName = firstName,
    lastName = lastName,
    phone = phone,
)
