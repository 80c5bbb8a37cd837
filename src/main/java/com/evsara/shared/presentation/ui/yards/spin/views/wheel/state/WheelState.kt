package com.evsara.shared.presentation.ui.yards.spin.views.wheel.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

/**
 * The wheel's rotation in degrees. spin draws one of the given segment indexes, reports it at once
 * (onResult), turns the wheel several times until that segment is at the top and then reports it
 * again (onCompleted); settle brings a turning wheel to rest where it is.
 */
@Stable
class WheelState internal constructor() {
    internal val rotation = Animatable(0f)

    internal var segmentCount: Int = 1

    suspend fun spin(weights: List<Int>, onResult: (Int) -> Unit, onCompleted: (Int) -> Unit) {
        if (weights.isEmpty()) return
        val index = weights.random()
        onResult(index)
        val segment = 360f / segmentCount.coerceAtLeast(1)
        // Segment i spans [i * segment, (i + 1) * segment) clockwise from the top; the wheel turns
        // so that the middle of the drawn segment ends under the pointer at the top.
        val current = rotation.value.mod(360f)
        val target = rotation.value - current + FULL_TURNS * 360f + (360f - (index + 0.5f) * segment)
        rotation.animateTo(target, tween(durationMillis = SPIN_MILLIS, easing = FastOutSlowInEasing))
        onCompleted(index)
    }

    suspend fun settle() {
        rotation.stop()
        rotation.snapTo(rotation.value.mod(360f))
    }

    private companion object {
        const val FULL_TURNS = 5
        const val SPIN_MILLIS = 4000
    }
}

@Composable
fun rememberWheelState(): WheelState = remember { WheelState() }
