package com.evsara.shared.presentation.usecase.yards

import app.models.DistanceUnit
import com.evsara.shared.common.utils.NumberFormatter
import javax.inject.Inject

/**
 * The price of something paid in yards, with its cash part when it has one: "1,000 yds" or
 * "1,000 yds + $2.49".
 */
class FormatYardsPriceUseCase @Inject constructor(
    private val numberFormatter: NumberFormatter,
) {
    operator fun invoke(yards: Int, amount: Double?): String {
        val yardsText = numberFormatter.formatInteger(yards, DistanceUnit.YARDS)
        return if (amount == null) yardsText else "$yardsText + $${numberFormatter.format(amount, true)}"
    }
}
