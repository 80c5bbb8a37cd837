/*
 * Wraps a share callback as a function object; invoking it only calls that callback.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

internal class ShareClickAction(
    private val onShareClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onShareClick()
    }
}
