package brasavio

import payment.model.PaymentMethod

/**
 * What a reload offers: the selectable amounts and the text shown under them.
 */
data class ReloadInfo(
    val amounts: List<ReloadAmount>,
    val description: String,
)

/**
 * A selectable reload: the amount paid and the extra amount credited on top.
 */
data class ReloadAmount(
    val id: Int,
    val reloadAmount: Double,
    val extraAmount: Double,
)

/**
 * The reload order being built: the amount, its bonuses and fees, the card it is paid with and
 * the promo codes applied or on offer.
 */
data class ReloadOrder(
    val reloadAmount: Double,
    val reloadBonus: Double,
    val initialBonus: Double,
    val bonusLines: List<ReloadLine>,
    val feeLines: List<ReloadLine>,
    val paymentSource: PaymentMethod?,
    val promoCode: ReloadPromoCode?,
    val promoCodeOffers: List<ReloadPromoCode>,
)

/** One labelled bonus or fee of a reload order. */
data class ReloadLine(val label: String, val amount: Double)

/** A promo code of a reload order. */
data class ReloadPromoCode(val code: String, val name: String, val description: String)

/** Where a payment was made from; null coordinates when no location is known. */
data class GeoPoint(val latitude: Double?, val longitude: Double?)
