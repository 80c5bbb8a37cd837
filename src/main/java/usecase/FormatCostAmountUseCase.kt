package usecase

import com.evsara.shared.common.utils.NumberFormatter
import javax.inject.Inject
import kotlin.math.abs

/**
 * A money amount as shown to the customer, in dollars with cents: 36.0 gives "$36.00", a
 * negative amount such as a discount gives "-$5.00".
 */
class FormatCostAmountUseCase @Inject constructor(
    private val numberFormatter: NumberFormatter,
) {
    fun format(amount: Double): String {
        val text = "$${numberFormatter.format(abs(amount), true)}"
        return if (amount < 0) "-$text" else text
    }
}
