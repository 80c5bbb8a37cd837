/*
 * Picks the par to display, which changes once any hole has no strokes recorded.
 */
package com.evsara.shared.presentation.usecase.scoring

import javax.inject.Inject
import rounds.Round

class GetRoundFinalParUseCase @Inject constructor() {

    operator fun invoke(round: Round): Int {
        return round.holes.let { holes ->
            if (holes.any { it.strokes == null }) {
                // Sums par over at most the first nine holes that have strokes, so a round with no
                // scored holes gives 0.
                holes.filter { it.strokes != null }.take(9).sumOf { it.par }
            } else {
                round.par
            }
        }
    }

}
