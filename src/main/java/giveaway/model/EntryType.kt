/*
 * Classifies an amount as an incoming or outgoing entry, each paired with a drawable.
 */
package giveaway.model

import androidx.annotation.DrawableRes
import com.evsara.shared.presentation.R

enum class EntryType(@DrawableRes val drawableRes: Int) {
    IN(R.drawable.ic_plus),
    OUT(R.drawable.ic_minus);

    companion object {
        fun fromAmount(amount: Double): EntryType {
            // Zero counts as IN.
            return if (amount >= 0) IN else OUT
        }
    }
}
