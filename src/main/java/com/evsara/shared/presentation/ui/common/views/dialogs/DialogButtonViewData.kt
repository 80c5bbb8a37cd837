/*
 * Describes one dialog button: its label, loading and enabled flags, optional color and click
 * handler.
 */
package com.evsara.shared.presentation.ui.common.views.dialogs

import androidx.compose.ui.graphics.Color

data class DialogButtonViewData(
    val title: String,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val color: Color? = null,
    val onClick: () -> Unit
)
