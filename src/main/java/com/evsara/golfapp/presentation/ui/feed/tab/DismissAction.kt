package com.evsara.golfapp.presentation.ui.feed.tab

import androidx.compose.runtime.MutableState

class DismissAction(
    val onConfirm: () -> Unit,
    val dialogVisible: MutableState<Boolean>
): () -> Unit {
    /**
     * Hides the dialog before onConfirm runs; invoke only delegates here.
     */
    fun confirm() {
        dialogVisible.value = false
        onConfirm()
    }

    override fun invoke() {
        confirm()
    }
}
