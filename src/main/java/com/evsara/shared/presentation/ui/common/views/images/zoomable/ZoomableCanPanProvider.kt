/*
 * Exposes the zoom state's canPan check as a plain () -> Boolean callback.
 */
package com.evsara.shared.presentation.ui.common.views.images.zoomable

class ZoomableCanPanProvider(
    private val zoomState: ZoomableState,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return zoomState.canPan()
    }
}
