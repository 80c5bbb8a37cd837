package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * The scope is ignored, so the lambda draws nothing.
 */
internal object ScrollableLazyContentScreenLambda2 {
    val scrollableLazyContentLambda2: @Composable BoxScope.() -> Unit = {}
}
