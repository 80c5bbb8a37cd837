package com.evsara.shared.presentation.ui.common.views.images.zoomable

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomableFlingLauncher(
    private val scope: CoroutineScope,
    private val zoomState: ZoomableState,
    private val canPanState: State<() -> Boolean>,
) : () -> Unit {
    override fun invoke() {
        launchFling()
    }

    fun launchFling() {
        scope.launch {
            // Branch order matters: a zoomed image is only reset, never flung. Fling runs only
            // when unzoomed and both allowsFling and canPan hold.
            when {
                zoomState.isZoomed() -> zoomState.resetZoom()
                // Fling only while flinging is allowed and panning is possible.
                zoomState.allowsFling() && canPanState.value() -> zoomState.fling()
                else -> Unit
            }
        }
    }
}
