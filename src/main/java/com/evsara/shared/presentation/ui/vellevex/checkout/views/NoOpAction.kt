/*
 * Zero-argument callback that does nothing, used for the preview's onShareClick.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        noOp()
    }

    fun noOp() {}
}
