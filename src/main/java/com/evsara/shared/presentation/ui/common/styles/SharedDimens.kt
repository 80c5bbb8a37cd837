package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.JvmName

/**
 * Size of a button and of the loading indicator it shows while selected.
 */
@Immutable
data class ButtonDimensions(
    val height: Dp = 50.dp,
    val cornerRadius: Dp = 12.dp,
    val fontSize: TextUnit = 17.sp,
    val indicatorSize: Dp = 24.dp,
    val indicatorStrokeWidth: Dp = 2.dp,
) {
    /** The callers' other names for the indicator sizes. */
    val size: Dp get() = indicatorSize
    val strokeWidth: Dp get() = indicatorStrokeWidth
}

@Immutable
data class AppDimens(
    val toolbarHeight: Dp = 56.dp,
    val bottomBarHeight: Dp = 56.dp,
    val bottomBarElevation: Dp = 8.dp,
    val sheetRadius: Dp = 20.dp,
    /** Corner radius of cards and images. */
    val cornerRadius: Dp = 12.dp,
    /** Width to height of the images of a carousel; square. */
    val imageAspectRatio: Float = 1f,
    val button: ButtonDimensions = ButtonDimensions(),
    val secondaryButton: ButtonDimensions = ButtonDimensions(height = 24.dp, fontSize = 15.sp, indicatorSize = 16.dp),
    val avatar: Dp = 40.dp,
    val imageSize: Dp = 48.dp,
    val fabSize: Dp = 56.dp,
    val iconSizeLarge: Dp = 64.dp,
    val wheelSize: Dp = 300.dp,
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 16.dp,
    val spacingLarge: Dp = 24.dp,
    val spacing: Dp = 16.dp,
) {
    /** The callers' other names for the sizes above. */
    val radius: Dp get() = cornerRadius
    val spacing01: Dp get() = button.cornerRadius
    val smallButton: ButtonDimensions get() = secondaryButton
    val indicator: ButtonDimensions get() = secondaryButton
    val sheetCornerRadius: Dp get() = sheetRadius
    val sheetHeaderHeight: Dp get() = toolbarHeight

    fun buttonHeight(): Dp = button.height
}

val MaterialTheme.appDimens: AppDimens
    @Composable
    @ReadOnlyComposable
    @JvmName("getAppDimens")
    get() = appDimensLocal.current

val MaterialTheme.dimens: AppDimens
    @Composable
    @ReadOnlyComposable
    get() = appDimens

val MaterialTheme.sharedDimens: AppDimens
    @Composable
    @ReadOnlyComposable
    get() = appDimens

/**
 * Fallback when no provider supplies dimensions: an AppDimens built from its default arguments.
 */
val appDimensLocal: ProvidableCompositionLocal<AppDimens> = compositionLocalOf { AppDimens() }

/** The theme's shapes under the name the claimed sheet reads them by; a button takes the small one. */
val MaterialTheme.sharedShapes: Shapes
    @Composable
    @ReadOnlyComposable
    get() = shapes

val Shapes.button: Shape get() = small
