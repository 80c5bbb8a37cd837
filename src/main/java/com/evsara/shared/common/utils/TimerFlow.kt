package com.evsara.shared.common.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts totalMillis down: after every tick it emits the milliseconds left, ending with 0.
 */
fun timerFlow(totalMillis: Long, tickMillis: Long = 1000L): Flow<Long> = flow {
    var left = totalMillis
    while (left > 0) {
        delay(tickMillis)
        left = (left - tickMillis).coerceAtLeast(0)
        emit(left)
    }
}
