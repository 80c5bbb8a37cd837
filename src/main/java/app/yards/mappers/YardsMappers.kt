/*
 * Turns weekly streak flags into days numbered from 1; only a value of 1 marks a day done.
 */
package app.yards.mappers

import com.evsara.shared.networkservice.api.yards.dto.YardsWeeklyStreakDto
import de.StreakDay

fun YardsWeeklyStreakDto.toStreakDays(): List<StreakDay> =
    weeklyStreak?.mapIndexed { index, value -> StreakDay(index + 1, value == 1) } ?: listOf()
