/*
 * Toggles zoom on double tap: a zoomed image snaps back at once, otherwise a fling starts in the
 * supplied coroutine scope.
 */
package com.evsara.shared.presentation.ui.common.views.images.zoomable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomableDoubleTapHandler(
    private val zoomState: ZoomableState,
    private val scope: CoroutineScope,
) : () -> Unit {
    /**
     * Lets the handler be passed as a () -> Unit callback.
     */
    override fun invoke() {
        onDoubleTap()
    }

    fun onDoubleTap() {
        if (zoomState.isZoomed()) {
            zoomState.resetZoomImmediately()
        } else {
            scope.launch {
                zoomState.fling()
            }
        }
    }
}
