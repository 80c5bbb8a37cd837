/*
 * Holds one day view's text style plus its background and border colors.
 */
package com.evsara.shared.presentation.ui.yards.weekly.views

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal data class DayViewData(
    val textStyle: TextStyle,
    val backgroundColor: Color,
    val borderColor: Color
)
