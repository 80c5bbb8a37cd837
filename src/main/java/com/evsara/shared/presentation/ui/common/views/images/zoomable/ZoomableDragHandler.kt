/*
 * Routes each drag step by zoom level. While zoomed, one coroutine launched on the supplied scope
 * first runs an animated pan by the drag amount, then pans with two values read from the pointer
 * change, so the second pan follows the first. Unzoomed, it pans immediately by an offset derived
 * from the drag amount.
 */
package com.evsara.shared.presentation.ui.common.views.images.zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomableDragHandler(
    private val zoomState: ZoomableState,
    private val scope: CoroutineScope,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        onDrag(change, dragAmount)
    }

    fun onDrag(change: PointerInputChange, dragAmount: Offset) {
        if (zoomState.isZoomed()) {
            scope.launch {
                zoomState.panByAnimated(dragAmount)
                zoomState.panBy(change.B(), change.t())
            }
        } else {
            zoomState.panByOffset(Offset.r(dragAmount))
        }
    }
}
