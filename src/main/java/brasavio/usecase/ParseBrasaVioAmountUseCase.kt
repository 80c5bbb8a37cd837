package brasavio.usecase

import com.evsara.shared.common.utils.NumberFormatter
import javax.inject.Inject

class ParseBrasaVioAmountUseCase @Inject constructor(
    private val formatUtils: NumberFormatter,
) {

    // Drops the first character and keeps the rest only if it parses as a number.
    fun parseAmount(input: String, default: String? = null): String? {
        val sanitized = input.ifBlank { null } ?: return default
        // A one-character input gives the default, as does an amount of exactly -1, which matches
        // the failure value.
        return sanitized.substring(1)
            .ifBlank { null }
            ?.takeIf { formatUtils.parseDouble(it, -1.0) != -1.0 }
            ?: default
    }
}
