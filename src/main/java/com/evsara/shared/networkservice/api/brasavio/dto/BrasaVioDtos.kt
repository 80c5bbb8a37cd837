/*
 * Moshi maps each class below to JSON through @Json names that use capitalised keys such as
 * "Balances" or "NewBalance". Every answer field is nullable with a null default, so callers must
 * cope with any value being missing. Most request fields that cannot be null have no default. The
 * reload path uses the shapes in this order: ReloadInfoDto lists the ReloadAmountDto choices,
 * BuildReloadOrderRequestDto sends one of them back, and then an order id is passed to
 * AddReloadPromoRequestDto and CheckoutReloadOrderRequestDto. Gifts and payments each return only
 * the new balance.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.Json

// The BrasaVio (golf cash) endpoints' requests and answers (BrasaVioApi, BrasaVioMobileApi).

/** The customer's balance at the facility. */
data class BrasaVioBalanceDto(@Json(name = "Balances") val balances: BalancesDto? = null)

/**
 * The four amounts are decoded independently, so one can be null while the others are set.
 */
data class BalancesDto(
    @Json(name = "Total") val total: Double? = null,
    @Json(name = "Available") val available: Double? = null,
    @Json(name = "Pending") val pending: Double? = null,
    @Json(name = "Reserved") val reserved: Double? = null,
)

/**
 * This list is kept under the same "Balances" key as the balance answer, but here it holds
 * expiring amounts.
 */
data class BrasaVioExpiringBalancesDto(@Json(name = "Balances") val balances: List<ExpiringBalanceDto>? = null)

/**
 * ExpiresAt stays the backend's raw string, because nothing here parses it as a date.
 */
data class ExpiringBalanceDto(
    @Json(name = "ExpiresAt") val expiresAt: String? = null,
    @Json(name = "Amount") val amount: Double? = null,
)

/** The ways BrasaVio can be used at the facility. */
data class BrasaVioOptionsDto(@Json(name = "Options") val options: List<BrasaVioOptionDto>? = null)

/**
 * Type and Value arrive as strings and are not interpreted here.
 */
data class BrasaVioOptionDto(
    @Json(name = "Id") val id: Int? = null,
    @Json(name = "Type") val type: String? = null,
    @Json(name = "Value") val value: String? = null,
    @Json(name = "Label") val label: String? = null,
)

/**
 * The optional Count is the only thing that shapes the transaction history request.
 */
data class GetBrasaVioTransactionsRequestDto(@Json(name = "Count") val count: Int? = null)

data class BrasaVioTransactionsDto(@Json(name = "Transactions") val transactions: List<BrasaVioTransactionDto>? = null)

/**
 * Amount and Balance are separate values per transaction, and CreatedAt is kept as an unparsed
 * string.
 */
data class BrasaVioTransactionDto(
    @Json(name = "Amount") val amount: Double? = null,
    @Json(name = "Balance") val balance: Double? = null,
    @Json(name = "CreatedAt") val createdAt: String? = null,
    @Json(name = "Reference") val reference: String? = null,
    @Json(name = "Description") val description: String? = null,
    @Json(name = "Location") val location: String? = null,
    @Json(name = "Category") val category: String? = null,
    @Json(name = "Subtype") val subtype: String? = null,
    @Json(name = "Note") val note: String? = null,
    @Json(name = "Status") val status: String? = null,
)

/** The reload amounts the facility offers. */
data class ReloadInfoDto(
    @Json(name = "Currency") val currency: String? = null,
    @Json(name = "Amounts") val amounts: List<ReloadAmountDto>? = null,
    @Json(name = "Minimum") val minimum: Double? = null,
    @Json(name = "Enabled") val enabled: Boolean? = null,
    @Json(name = "Description") val description: String? = null,
)

/**
 * The same type is read from ReloadInfoDto.amounts and sent back inside
 * BuildReloadOrderRequestDto, so its JSON names have to suit both directions.
 */
data class ReloadAmountDto(
    @Json(name = "Amount") val amount: Double? = null,
    @Json(name = "Bonus") val bonus: Double? = null,
    @Json(name = "BonusEnabled") val bonusEnabled: Boolean? = null,
    @Json(name = "Count") val count: Int? = null,
)

/**
 * The reload amount is required and is sent as the full ReloadAmountDto object, including its
 * bonus and count.
 */
data class BuildReloadOrderRequestDto(@Json(name = "ReloadAmount") val reloadAmount: ReloadAmountDto)

/**
 * Both the order id and the promo code are required.
 */
data class AddReloadPromoRequestDto(
    @Json(name = "OrderId") val orderId: Int,
    @Json(name = "Code") val code: String,
)

/**
 * Only the order id is required, and the coordinates may be left null.
 */
data class CheckoutReloadOrderRequestDto(
    @Json(name = "OrderId") val orderId: Int,
    @Json(name = "Latitude") val latitude: Double? = null,
    @Json(name = "Longitude") val longitude: Double? = null,
)

/**
 * The answer carries only the balance that results after the reload.
 */
data class CheckoutReloadOrderDto(@Json(name = "NewBalance") val newBalance: Double? = null)

/** Sends BrasaVio to another customer. */
data class SendGiftRequestDto(
    @Json(name = "Recipient") val recipient: Int,
    @Json(name = "Message") val message: String,
    @Json(name = "Amount") val amount: Double,
)

/**
 * The answer to a gift carries only the sender's resulting balance.
 */
data class GiftTransferDto(@Json(name = "NewBalance") val newBalance: Double? = null)

/** Pays with BrasaVio: the payment request of reference (a payment code), or the facility when none. */
data class PayBrasaVioRequestDto(
    @Json(name = "Amount") val amount: Double,
    @Json(name = "Currency") val currency: String? = null,
    @Json(name = "Reference") val reference: String? = null,
    @Json(name = "Note") val note: String? = null,
    @Json(name = "Expires") val expires: String? = null,
    @Json(name = "AvailabilityKey") val availabilityKey: String? = null,
)

/**
 * The answer to a payment carries only the resulting balance.
 */
data class BrasaVioTransferDto(@Json(name = "NewBalance") val newBalance: Double? = null)

/** The payment request behind a payment code. */
data class GetBrasaVioPaymentRequestDto(@Json(name = "Code") val code: String)

/**
 * The payment request behind a code, with the recipient as a string rather than an id.
 */
data class BrasaVioPaymentDto(
    @Json(name = "Count") val count: Int? = null,
    @Json(name = "Amount") val amount: Double? = null,
    @Json(name = "Recipient") val recipient: String? = null,
)
