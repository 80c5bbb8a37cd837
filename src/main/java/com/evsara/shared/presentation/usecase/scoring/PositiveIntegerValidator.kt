/*
 * Checks text input as a positive whole number, returning a localized error message when it is
 * invalid and null when it is acceptable.
 */
package com.evsara.shared.presentation.usecase.scoring

import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import javax.inject.Inject

class PositiveIntegerValidator @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {

    operator fun invoke(value: String): String? {
        val intValue = value.toIntOrNull()
        // Blank, non-numeric, Int-overflowing, zero and negative input all fail, while "5" passes.
        return if (intValue == null || intValue <= 0) {
            resourceProvider.getString(R.string.General_InvalidValue)
        } else {
            null
        }
    }

}
