/*
 * Declares the palette as top-level colours that other theme code reads by name; ScrimColor only
 * forwards to colorScrim.
 */
package com.evsara.shared.presentation.ui.common.theme

import androidx.compose.ui.graphics.Color

/*
 * Named colours of the palette in AppColors (hex names there).
 */
val colorWhite = Color(0xFFFFFFFF)
val colorSurfaceLight = Color(0xFFF2F2F7)
/**
 * colorGrayOne and colorSurfaceDark hold the same value, yet they are separate constants, so
 * changing one leaves the other as it is.
 */
val colorGrayOne = Color(0xFF1C1C1E)
val colorGrayThree = Color(0xFF8E8E93)
val colorRedOne = Color(0xFFA53024)
val colorOverlayTwo = Color(0x80000000)
val colorGrayTwo = Color(0xFFC6C6CA)
val colorSurfaceDark = Color(0xFF1C1C1E)
val colorAccentOne = Color(0xFF02AFD6)
val colorAccentTwo = Color(0xFF00A0C5)
val colorAccentThree = Color(0xFFDC2D1B)
val colorTintOne = Color(0xFFBEBEC0)
val colorTintTwo = Color(0xFFD3D3DA)
val colorTintThree = Color(0xFFE5E5EA)
val colorOverlayOne = Color(0x4D000000)
val colorOverlayThree = Color(0xBF000000)
val colorScrim = Color(0xD9000000)
val ScrimColor: Color get() = colorScrim
