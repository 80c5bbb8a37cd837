package com.evsara.shared.presentation.usecase.common

import javax.inject.Inject

/** The sign a points transaction shows: "+" for points received (0 included), "-" for points used. */
class GetPointsUseCase @Inject constructor() {
    operator fun invoke(amount: Double): String = if (amount >= 0) "+" else "-"
}
