package com.evsara.shared.presentation.ui.common.theme

import androidx.compose.ui.graphics.Color

/*
 * Named colours of the palette in AppColors (hex names there).
 */
val colorWhite = Color(0xFFFFFFFF)
val colorSurfaceLight = Color(0xFFF2F2F7)
val colorGrayOne = Color(0xFF1C1C1E)
val colorGrayThree = Color(0xFF8E8E93)
val colorRedOne = Color(0xFFA53024)
val colorOverlayTwo = Color(0x80000000)
