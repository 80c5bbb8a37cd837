/*
 * Runs tap detection on a pointer input scope. Double taps start a zoomable pan on the passed
 * scope, and single taps reach the caller's onGesture with the tap position.
 */
package com.evsara.shared.presentation.ui.common.views.images.zoomable

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomablePointerLoop(
    private val pointerInput: PointerInputScope,
    private val zoomState: ZoomableState,
    private val onGesture: (Offset) -> Unit,
) {
    suspend fun loop(scope: CoroutineScope) {
        // detectTapGestures calls this with the double-tap position, and the pan runs in a
        // coroutine launched on the loop's scope so the tap callback returns at once.
        val onDrag: (Offset) -> Unit = { dragAmount ->
            scope.launch {
                zoomState.zoomablePan(dragAmount)
            }
        }

        // Double taps go to the zoom state, single taps to the caller.
        pointerInput.detectTapGestures(
            onDoubleTap = onDrag,
            onTap = onGesture,
        )
    }
}
