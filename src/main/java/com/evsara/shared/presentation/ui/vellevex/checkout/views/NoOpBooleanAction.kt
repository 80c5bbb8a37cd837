/*
 * Boolean callback that discards its argument, used for the preview's onDismiss.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

internal object NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        ignore(it)
    }

    fun ignore(it: Boolean) {}
}
