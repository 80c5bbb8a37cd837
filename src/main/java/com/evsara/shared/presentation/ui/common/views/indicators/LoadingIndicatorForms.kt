package com.evsara.shared.presentation.ui.common.views.indicators

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The loading indicator as the redeem sheet calls it: shown while isLoading, in colors. */
@Composable
fun LoadingIndicator(isLoading: Boolean, colors: Color) = LoadingIndicator(visible = isLoading, color = colors)
