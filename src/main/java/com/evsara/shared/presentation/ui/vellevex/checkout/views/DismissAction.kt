/*
 * Click handler that marks the sheet as closed by the user and hides it; invoke delegates to
 * dismiss.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout.views

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class DismissAction(
    private val dismissed: Ref.BooleanRef,
    private val visible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        dismiss()
    }

    /**
     * The flag is set before visibility is cleared, so when hiding triggers onHide the flag
     * already reads true.
     */
    fun dismiss() {
        dismissed.element = true
        visible.value = false
    }
}
