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
            // when unzoomed and not both allowsFling and canPan.
            when {
                zoomState.isZoomed() -> zoomState.resetZoom()
                // Nothing to do while flinging is allowed and panning is possible.
                zoomState.allowsFling() && canPanState.value() -> Unit
                else -> zoomState.fling()
            }
        }
    }
}
