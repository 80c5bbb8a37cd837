package spinwheel

import androidx.annotation.StringRes
import com.evsara.shared.presentation.R

/**
 * Each state fixes its own label resource; only Spin can be disabled, while Store is always
 * enabled.
 */
sealed class SpinButtonState(
    open val isEnabled: Boolean,
    @param:StringRes open val labelRes: Int
) {
    /**
     * Spin button, enabled or not.
     */
    data class Spin(
        override val isEnabled: Boolean
    ) : SpinButtonState(isEnabled, R.string.Spin_Btn)

    /**
     * Store button, always enabled.
     */
    object Store : SpinButtonState(true, R.string.Spin_StoreBtn)
}
