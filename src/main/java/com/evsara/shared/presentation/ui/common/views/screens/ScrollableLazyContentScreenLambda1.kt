package com.evsara.shared.presentation.ui.common.views.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset

/**
 * Both scope and offset are ignored, so the lambda draws nothing.
 */
internal object ScrollableLazyContentScreenLambda1 {
    val scrollableLazyContentLambda1: @Composable BoxScope.(IntOffset) -> Unit = {}
}
