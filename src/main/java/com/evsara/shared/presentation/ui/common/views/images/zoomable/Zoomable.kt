/*
 * Turns any composable into a zoomable, pannable surface whose scale and translation live in a
 * shared ZoomState. Zoomable measures its content at the layout size multiplied by the current
 * scale. It writes the layout size and the unscaled content size back into the state, then places
 * the content at the state's translation. One pointerInput block runs three gesture detectors side
 * by side (taps, two-finger transforms and one-finger drags), and each passes its deltas to
 * ZoomState. After a gesture ends, a launched effect animates the scale back inside scaleLimits.
 */
package com.evsara.shared.presentation.ui.common.views.images.zoomable

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastForEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
public fun Zoomable(
    modifier: Modifier = Modifier,
    zoomState: ZoomState = rememberZoomState(),
    enabled: Boolean = true,
    onTap: ((Offset) -> Unit)? = null,
    onGestureStart: (() -> Unit)? = null,
    onGestureEnd: (() -> Unit)? = null,
    dragEnabled: Boolean = false,
    onCanDrag: () -> Boolean = { true },
    onScaleReset: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // pointerInput below is keyed only on zoomState, so its coroutine is not restarted when these
    // parameters change; wrapping them in updated state lets the running detectors read the latest
    // values at event time.
    val dragEnabledState = rememberUpdatedState(dragEnabled)
    val onCanDragState = rememberUpdatedState(onCanDrag)
    val onTapState = rememberUpdatedState(onTap)
    val onGestureStartState = rememberUpdatedState(onGestureStart)
    val onGestureEndState = rememberUpdatedState(onGestureEnd)
    // When disabled, neither the limit effect nor any pointer input is installed, but layout and
    // translation still follow zoomState.
    val gesturesModifier = if (!enabled) {
        Modifier
    } else {
        // The effect restarts each time isTransforming or scaleLimits changes and acts only
        // between gestures; with limits 1..4 and a pinch ending at scale 5, it animates to 4 and
        // then calls onScaleReset.
        LaunchedEffect(zoomState.isTransforming, zoomState.scaleLimits) {
            if (!zoomState.isTransforming) {
                // Once no gesture is running, bring the scale back into its limits
                val range = zoomState.scaleLimits?.toScaleRange()
                if (range != null && zoomState.scale !in range) {
                    zoomState.animateScaleTo(zoomState.scale.coerceIn(range), onEnd = onScaleReset)
                }
            }
        }
        // Keying on zoomState restarts all gesture detection when a different state instance is
        // passed.
        Modifier.pointerInput(zoomState) {
            detectZoomableGestures(
                zoomState,
                { offset: Offset -> onTapState.value?.invoke(offset) },
                { onGestureStartState.value?.invoke() },
                { onGestureEndState.value?.invoke() },
                dragEnabledState,
                onCanDragState
            )
        }
    }
    Box(
        modifier = modifier
            .then(gesturesModifier)
            .layout { measurable, constraints ->
                val width = constraints.maxWidth
                // With a maximum width of 1000 and scale 2, the content may measure up to 2000
                // wide while the Box itself still reports 1000.
                val height = constraints.maxHeight
                // The content is measured at its zoomed size
                val placeable = measurable.measure(
                    Constraints(
                        maxWidth = (width * zoomState.scale).roundToInt(),
                        maxHeight = (height * zoomState.scale).roundToInt()
                    )
                )
                // Dividing by scale stores content size in unzoomed units, so a placeable 1600
                // wide at scale 2 gives 800.
                zoomState.layoutSize = IntSize(width, height)
                zoomState.contentSize = Size(
                    placeable.width / zoomState.scale,
                    placeable.height / zoomState.scale
                )
                // Translation is read inside the layer block, so panning updates only the layer;
                // scale is read during measurement, so zooming remeasures.
                layout(width, height) {
                    placeable.placeWithLayer(x = 0, y = 0) {
                        translationX = zoomState.translationX
                        translationY = zoomState.translationY
                    }
                }
            }
    ) {
        content()
    }
}

// Suspends until at least two pointers are down at the same time
private suspend fun AwaitPointerEventScope.awaitTwoDowns(requireUnconsumed: Boolean = true) {
    // Only one pointer id is remembered. The count starts at 1 if that pointer went down in an
    // earlier event, and the loop ends once one event brings the count to 2, for example A down
    // and then B down, or A and B down together.
    var firstDown: PointerId? = null
    do {
        val event = awaitPointerEvent()
        var downPointers = if (firstDown != null) 1 else 0
        event.changes.fastForEach { change ->
            val isDown = if (requireUnconsumed) change.changedToDown() else change.changedToDownIgnoreConsumed()
            val isUp = if (requireUnconsumed) change.changedToUp() else change.changedToUpIgnoreConsumed()
            // Lifting an untracked pointer leaves the count unchanged; lifting the tracked one
            // forgets it.
            if (isUp && firstDown == change.id) {
                firstDown = null
                downPointers -= 1
            }
            if (isDown) {
                firstDown = change.id
                downPointers += 1
            }
        }
    } while (downPointers <= 1)
}

/**
 * forEachGesture is deprecated, which this suppression silences.
 */
@Suppress("DEPRECATION")
private suspend fun PointerInputScope.detectDragGestures(
    zoomState: ZoomState,
    enabled: State<Boolean>,
    canDrag: () -> Boolean,
    onDragStart: (PointerInputChange) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) {
    forEachGesture {
        awaitPointerEventScope {
            // Downs are accepted even if already consumed, so the tap detector consuming them does
            // not block dragging.
            val down = awaitFirstDown(requireUnconsumed = false)
            // The checks run only at touch-down; if one fails, the rest of that gesture is ignored
            // and the loop waits for the next one.
            if (!enabled.value || zoomState.isTransforming || !canDrag()) return@awaitPointerEventScope
            var overSlop = Offset.Zero
            // The slop change is consumed, and the distance past the slop is kept so the first
            // onDrag call loses no movement.
            val dragStart = awaitTouchSlopOrCancellation(down.id) { change, over ->
                change.consume()
                overSlop = over
            }
            if (dragStart != null) {
                onDragStart(dragStart)
                onDrag(dragStart, overSlop)
                val completed = drag(dragStart.id) { change ->
                    onDrag(change, change.positionChange())
                    change.consume()
                }
                // drag reports false when the pointer is cancelled or its change is consumed
                // elsewhere, which selects onDragCancel.
                if (completed) onDragEnd() else onDragCancel()
            }
        }
    }
}

@Suppress("DEPRECATION")
private suspend fun PointerInputScope.detectTransformGestures(
    onGestureStart: () -> Unit = {},
    onGestureEnd: () -> Unit = {},
    onGesture: (centroid: Offset, pan: Offset, zoom: Float) -> Unit,
) {
    forEachGesture {
        awaitPointerEventScope {
            // Transforms need two pointers, so single-finger movement is left to the drag and tap
            // detectors.
            awaitTwoDowns(requireUnconsumed = false)
            onGestureStart()
            do {
                val event = awaitPointerEvent()
                // A change consumed by another handler ends this transform.
                val canceled = event.changes.any { it.isConsumed }
                if (!canceled) {
                    val zoomChange = event.calculateZoom()
                    val panChange = event.calculatePan()
                    // The centroid is computed from the previous positions, not the current ones.
                    val centroid = event.calculateCentroid(useCurrent = false)
                    // Events with no zoom or pan skip the callback, and only moved changes are
                    // consumed.
                    if (zoomChange != 1f || panChange != Offset.Zero) {
                        onGesture(centroid, panChange, zoomChange)
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                    }
                }
            } while (!canceled && event.changes.any { it.pressed })
            // This runs whether the gesture was cancelled or every pointer lifted.
            onGestureEnd()
        }
    }
}

/**
 * coroutineScope keeps this call suspended while the three detectors run concurrently on the same
 * pointer stream.
 */
public suspend fun PointerInputScope.detectZoomableGestures(
    zoomState: ZoomState,
    onTap: ((Offset) -> Unit)?,
    onGestureStart: (() -> Unit)?,
    onGestureEnd: (() -> Unit)?,
    dragEnabled: State<Boolean>,
    onCanDrag: State<() -> Boolean>
) = coroutineScope {
    launch {
        // toggleScale is launched separately so its animation does not hold up tap detection.
        detectTapGestures(
            onTap = onTap,
            onDoubleTap = { offset ->
                launch { zoomState.toggleScale(offset) }
            }
        )
    }

    launch {
        detectTransformGestures(
            onGestureStart = { onGestureStart?.invoke() },
            onGestureEnd = { onGestureEnd?.invoke() },
            onGesture = { centroid, pan, zoom ->
                zoomState.onGesture(centroid, pan, zoom)
            }
        )
    }

    // Only the drag delta is forwarded, as separate x and y values.
    launch {
        detectDragGestures(
            zoomState = zoomState,
            enabled = dragEnabled,
            canDrag = { onCanDrag.value() },
            onDrag = { _, dragAmount ->
                zoomState.onDrag(dragAmount.x, dragAmount.y)
            }
        )
    }
}
