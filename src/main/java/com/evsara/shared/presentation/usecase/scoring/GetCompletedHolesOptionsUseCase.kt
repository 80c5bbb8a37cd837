/*
 * Turns every HoleType value, in declaration order, into its hole count for selectable options.
 */
package com.evsara.shared.presentation.usecase.scoring

import app.models.HoleType
import javax.inject.Inject

class GetCompletedHolesOptionsUseCase @Inject constructor() {

    operator fun invoke(): List<Int> {
        return HoleType.values()
            .map {
                it.holeCount
            }
    }

}
