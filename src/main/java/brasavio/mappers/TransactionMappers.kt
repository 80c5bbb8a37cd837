/*
 * Builds pay requests from models and converts transaction and payment DTOs into entities and
 * models. toTransaction parses createdAt in the given timezone. A missing createdAt gives
 * timestampMillis 0 and an empty timestamp, and other absent strings become empty.
 * toTransactionDto later folds the entity's index into its id.
 */
package brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioPaymentDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioTransactionDto
import com.evsara.shared.networkservice.api.brasavio.dto.PayBrasaVioRequestDto
import com.evsara.shared.common.utils.DateTimeUtils
import entities.GolfCashTransaction
import models.GolfCash
import models.PayGolfCashRequest
import models.Transaction

/**
 * expires and availabilityKey are always sent as null.
 */
fun PayGolfCashRequest.toPayBrasaVioRequest(): PayBrasaVioRequestDto = PayBrasaVioRequestDto(
    amount = amount,
    currency = currency,
    reference = reference,
    note = note,
    expires = null,
    availabilityKey = null
)

// The DTO's hash code serves as the transaction id.
fun BrasaVioTransactionDto.toTransaction(dateUtils: DateTimeUtils, timezone: String, index: Int = -1): GolfCashTransaction = GolfCashTransaction(
    id = hashCode(),
    _index = index,
    amount = amount ?: 0.0,
    balance = balance ?: 0.0,
    timestampMillis = createdAt?.let { dateUtils.parseZonedDateTime(it, timezone) } ?: 0,
    timestamp = createdAt.orEmpty(),
    reference = reference.orEmpty(),
    description = description.orEmpty(),
    location = location.orEmpty(),
    category = category.orEmpty(),
    subtype = subtype.orEmpty(),
    note = note.orEmpty(),
    status = status.orEmpty()
)

/**
 * Absent count and amount become 0 and 0.0.
 */
fun BrasaVioPaymentDto.toPayment(): GolfCash = GolfCash(
    count = count ?: 0,
    amount = amount ?: 0.0
)

/**
 * The id becomes the stored id plus the index. For example, id 1000 with index 3 gives 1003, and
 * the default index -1 gives 999. Only location and category are carried over from the descriptive
 * text fields.
 */
fun GolfCashTransaction.toTransactionDto(): Transaction = Transaction(
    id = id + _index,
    amount = amount,
    timestampMillis = timestampMillis,
    balance = balance,
    reference = reference,
    description = description,
    location = location,
    category = category
)
