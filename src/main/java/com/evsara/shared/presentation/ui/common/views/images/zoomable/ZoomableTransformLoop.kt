/*
 * Connects a transform gesture detector on the given pointer input to the zoom state through three
 * callbacks. One stops any running animation and calls onReset. Another resets the animation state
 * and calls onDoubleTap. The third applies centroid, pan and zoom. Both caller callbacks are
 * optional and are skipped when null.
 */
package com.evsara.shared.presentation.ui.common.views.images.zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomableTransformLoop(
    private val pointerInput: PointerInputScope,
    private val zoomState: ZoomableState,
    private val onReset: (() -> Unit)?,
    private val onDoubleTap: (() -> Unit)?,
) {
    suspend fun loop(scope: CoroutineScope) {
        val onGesture: () -> Unit = {
            zoomState.stopAnimation()
            onReset?.invoke()
        }
        val onDoubleClick: () -> Unit = {
            zoomState.resetAnimationState()
            onDoubleTap?.invoke()
        }
        // The rotation check is an exact float comparison, so a rotation of 0.01f already blocks
        // the transform. Each accepted step launches its own coroutine, and the callback returns
        // without waiting for applyTransform.
        val onRotation: (Offset, Offset, Float) -> Unit = { centroid: Offset, pan: Offset, zoom: Float ->
            // Transforms are only applied while the image is not rotated.
            if (zoomState.rotation() == 0f) {
                scope.launch {
                    zoomState.applyTransform(centroid, pan, zoom)
                }
            }
        }

        // The callbacks are passed by position, so their order here must match the parameter order
        // of detectTransformGesturesPublic.
        detectTransformGesturesPublic(
            pointerInput,
            onGesture,
            onDoubleClick,
            onRotation,
        )
    }
}
