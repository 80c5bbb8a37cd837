/*
 * Handles each pointer change by halting any running zoom animation first, then panning with two
 * values read from the change, so the pan starts only after the animation is stopped.
 */
package com.evsara.shared.presentation.ui.common.views.images.zoomable

import androidx.compose.ui.input.pointer.PointerInputChange

class ZoomablePointerChangeHandler(
    private val zoomState: ZoomableState,
) : (PointerInputChange) -> Unit {
    override fun invoke(it: PointerInputChange) {
        onPointerChange(it)
    }

    fun onPointerChange(it: PointerInputChange) {
        zoomState.stopAnimation()
        zoomState.panBy(it.B(), it.t())
    }
}
