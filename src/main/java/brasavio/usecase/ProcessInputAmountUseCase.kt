package brasavio.usecase

import javax.inject.Inject

class ProcessInputAmountUseCase @Inject constructor() {

    /**
     * Keeps what an amount field may hold: digits and one decimal point with at most two digits
     * after it, behind the currency sign. A blank result stays blank. For example "$12.345" gives
     * "$12.34" and "7a" gives "$7".
     */
    fun process(input: String, currencySign: String = "$"): String {
        val digits = input.removePrefix(currencySign).filter { it.isDigit() || it == '.' }
        val point = digits.indexOf('.')
        val cleaned = if (point < 0) {
            digits
        } else {
            digits.substring(0, point + 1) + digits.substring(point + 1).replace(".", "").take(2)
        }
        return if (cleaned.isEmpty()) "" else currencySign + cleaned
    }
}
