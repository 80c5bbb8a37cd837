/*
 * Maps reload amounts both ways between model and DTO, and turns reload info and reload order
 * responses into models. It also wraps an amount into a build-order request. Absent numbers become
 * 0, absent flags false and absent strings or lists empty. Promo codes and the payment source are
 * handed to the mappers of other modules.
 */
package brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.BuildReloadOrderRequestDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadAmountDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadInfoDto
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadOrderDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoCodeDto
import models.Adjustment
import models.ReloadAmount
import models.ReloadInfo
import models.ReloadOrder
import midazo.mappers.toAppliedPromoCode
import midazo.mappers.toPromoCode
import payment.mappers.toPaymentMethod

/**
 * Every field is copied as is, so this is the exact reverse of toReloadAmountModel for non-null
 * values.
 */
fun ReloadAmount.toReloadAmount(): ReloadAmountDto = ReloadAmountDto(
    amount = amount,
    bonus = bonus,
    bonusEnabled = bonusEnabled,
    count = count
)
/**
 * Null fields default to 0.0, false or 0, so an empty DTO yields a disabled zero amount.
 */
fun ReloadAmountDto.toReloadAmountModel(): ReloadAmount = ReloadAmount(
    amount = amount ?: 0.0,
    bonus = bonus ?: 0.0,
    bonusEnabled = bonusEnabled ?: false,
    count = count ?: 0
)

/**
 * A null amounts list yields an empty list, and every entry goes through toReloadAmountModel.
 */
fun ReloadInfoDto.toReloadInfo(): ReloadInfo = ReloadInfo(
    currency = currency.orEmpty(),
    amounts = amounts?.map { it.toReloadAmountModel() }.orEmpty(),
    minimum = minimum ?: 0.0,
    enabled = enabled ?: false
)

/**
 * Display-group adjustments take their name from name, while promo adjustments take it from the
 * promo code. Both default to an amount of 0.0. appliedPromoCode and paymentSource stay null when
 * the response lacks them.
 */
fun ReloadOrderDto.toReloadOrder(): ReloadOrder = ReloadOrder(
    orderId = orderIdValue ?: 0,
    amount = reloadAmountValue ?: 0.0,
    bonus = reloadBonusValue ?: 0.0,
    initialBonus = initialBonusAmountValue ?: 0.0,
    newBalance = newBalanceValue ?: 0.0,
    displayGroups = displayGroupAdjustments?.map { adj: AdjustmentByDisplayGroupDto ->
        Adjustment(name = adj.name.orEmpty(), amount = adj.amount ?: 0.0)
    }.orEmpty(),
    promoAdjustments = promoCodeAdjustments?.map { adj: AdjustmentByPromoCodeDto ->
        Adjustment(name = adj.code.orEmpty(), amount = adj.amount ?: 0.0)
    }.orEmpty(),
    promoCodes = promoCodesValue?.map(PromoCodeDto::toPromoCode).orEmpty(),
    // Only the first applied promo code is kept.
    appliedPromoCode = appliedPromoCodes?.firstOrNull()?.toAppliedPromoCode(),
    paymentSource = paymentSourceValue?.toPaymentMethod()
)

/**
 * The request carries exactly the four fields produced by toReloadAmount.
 */
fun ReloadAmount.toBuildReloadOrderRequest(): BuildReloadOrderRequestDto = BuildReloadOrderRequestDto(
    reloadAmount = toReloadAmount()
)
