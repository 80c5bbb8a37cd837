package providers

import androidx.annotation.DrawableRes
import com.evsara.shared.presentation.R
import payment.card.CardType

/** The brand icon of a stored card; an unknown brand gets the generic card icon. */
@DrawableRes
fun cardIconRes(brand: CardType?): Int = when (brand) {
    CardType.VISA -> R.drawable.ic_visa
    CardType.MASTERCARD -> R.drawable.ic_mastercard
    CardType.AMEX -> R.drawable.ic_amex
    CardType.DISCOVER -> R.drawable.ic_discover
    null -> R.drawable.ic_card
}
