package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.JvmName

/**
 * The app's spacing scale and the paddings built on it.
 */
@Immutable
data class SharedSpacing(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val horizontal: Dp = 16.dp,
    val vertical: Dp = 12.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 16.dp,
    val sectionGap: Dp = 24.dp,
    val buttonTextPadding: Dp = 8.dp,
)

val MaterialTheme.sharedSpacing: SharedSpacing
    @Composable
    @ReadOnlyComposable
    @JvmName("getSharedSpacing")
    get() = sharedSpacingLocal.current

/**
 * Fallback when no provider supplies spacing: a SharedSpacing built from its default arguments.
 */
val sharedSpacingLocal: ProvidableCompositionLocal<SharedSpacing> = compositionLocalOf { SharedSpacing() }
