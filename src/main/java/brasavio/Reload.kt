package brasavio

import midazo.PromoCode
import midazo.PromoCodeOffer
import payment.model.PaymentMethod

/**
 * What a reload offers: the selectable amounts, the smallest reload and the text shown under them.
 */
data class ReloadInfo(
    val currency: String,
    val amounts: List<ReloadAmount>,
    val minimum: Double,
    val enabled: Boolean,
    val description: String = "",
)

/**
 * A selectable reload: the amount paid and the bonus credited on top; count identifies it.
 */
data class ReloadAmount(
    val amount: Double,
    val bonus: Double,
    val bonusEnabled: Boolean,
    val count: Int,
) {
    val id: Int get() = count
    val reloadAmount: Double get() = amount
    val extraAmount: Double get() = bonus
}

/**
 * The reload order being built: the amount, its bonuses and fees, the card it is paid with and
 * the promo codes applied or on offer.
 */
data class ReloadOrder(
    val orderId: Int,
    val amount: Double,
    val bonus: Double,
    val initialBonus: Double,
    val newBalance: Double,
    val displayGroups: List<ReloadLine>,
    val promoAdjustments: List<ReloadLine>,
    val promoCodes: List<PromoCodeOffer>,
    val appliedPromoCode: PromoCode?,
    val paymentSource: PaymentMethod?,
) {
    val reloadAmount: Double get() = amount
    val reloadBonus: Double get() = bonus
    val bonusLines: List<ReloadLine> get() = promoAdjustments
    val feeLines: List<ReloadLine> get() = displayGroups
    val promoCodeOffers: List<ReloadPromoCode>
        get() = promoCodes.map { ReloadPromoCode(it.code, it.name, it.description) }

    /** The applied code, with the name and description of its offer. */
    val promoCode: ReloadPromoCode?
        get() = appliedPromoCode?.let { applied ->
            promoCodeOffers.firstOrNull { it.code == applied.code } ?: ReloadPromoCode(applied.code, "", "")
        }
}

/** One labelled bonus or fee of a reload order. */
data class ReloadLine(val name: String, val amount: Double) {
    val label: String get() = name
}

/** A promo code of a reload order. */
data class ReloadPromoCode(val code: String, val name: String, val description: String)

/** Where a payment was made from; null coordinates when no location is known. */
data class GeoPoint(val latitude: Double?, val longitude: Double?)
