/*
 * Converts network balance DTOs into the Balance entity, the entity into the summary model, and
 * expiring-balance DTOs into models. The constructors fill any absent value with 0, while
 * mergeBalance keeps the entity's current value instead.
 */
package brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.BalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.ExpiringBalanceDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import com.evsara.shared.common.utils.DateTimeUtils
import entities.Balance
import models.ExpiringBalance
import models.GolfCashBalance

/**
 * The id is -1 when the caller passes none. A null balances block gives all four amounts 0.0, so
 * the result never carries nulls.
 */
fun BrasaVioBalanceDto.toBalance(id: Int = -1): Balance = Balance(
    id = id,
    total = balances?.total ?: 0.0,
    available = balances?.available ?: 0.0,
    pending = balances?.pending ?: 0.0,
    reserved = balances?.reserved ?: 0.0
)

fun Balance.toBalanceSummary(): GolfCashBalance = GolfCashBalance(
    total = total,
    available = available,
    pending = pending,
    reserved = reserved
)

/**
 * expiresAt holds what parseSystemDateTime returns for the string. A missing date gives 0 and a
 * missing amount gives 0.0.
 */
fun ExpiringBalanceDto.toExpiringBalance(dateUtils: DateTimeUtils): ExpiringBalance = ExpiringBalance(
    expiresAt = expiresAt?.let { dateUtils.parseSystemDateTime(it) } ?: 0,
    amount = amount ?: 0.0
)

// Values missing from the DTO keep the current balance's values.
fun Balance.mergeBalance(dto: BalancesDto?): Balance = copy(
    total = dto?.total ?: total,
    available = dto?.available ?: available,
    pending = dto?.pending ?: pending,
    reserved = dto?.reserved ?: reserved
)
