/*
 * Holds a button's colours per state and hands one shared set to composables through a composition
 * local. sharedButtonColorsLocal supplies the set, and falls back to SharedButtonColors() with its
 * default primary when no provider sits above. MaterialTheme.sharedButtonColors reads it, and
 * buttonColors and appButtonColors return that same read. Inside SharedButtonColors every alias
 * derives from primary, so a provider that replaces primary changes them all at once.
 */
package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import kotlin.jvm.JvmName

/**
 * Colours of a button per state: enabled is used while pressed, selected at rest, disabled when
 * the button is off.
 */
@Immutable
data class ButtonColorSet(
    val backgroundEnabled: Color,
    val backgroundDisabled: Color,
    val backgroundSelected: Color,
    val contentEnabled: Color,
    val contentDisabled: Color,
    val contentSelected: Color,
)

@Immutable
data class SharedButtonColors(
    val primary: ButtonColorSet = ButtonColorSet(
        backgroundEnabled = Color(0xFF00A0C5),
        backgroundDisabled = Color(0xFFD3D3DA),
        backgroundSelected = Color(0xFF02AFD6),
        contentEnabled = Color(0xFFFFFFFF),
        contentDisabled = Color(0xFFFFFFFF),
        contentSelected = Color(0xFFFFFFFF),
    ),
) {
    /** The callers' other names for the colours above. */
    val secondary: ButtonColorSet get() = primary
    val primaryButton: ButtonColorSet get() = primary
    /**
     * Read from primary each time, so a custom primary changes this colour too.
     */
    val secondaryBackground: Color get() = primary.backgroundDisabled

    fun primaryButton(): ButtonColorSet = primary
}

val MaterialTheme.sharedButtonColors: SharedButtonColors
    @Composable
    @ReadOnlyComposable
    @JvmName("getSharedButtonColors")
    get() = sharedButtonColorsLocal.current

val MaterialTheme.buttonColors: SharedButtonColors
    @Composable
    @ReadOnlyComposable
    get() = sharedButtonColors

val MaterialTheme.appButtonColors: SharedButtonColors
    @Composable
    @ReadOnlyComposable
    get() = sharedButtonColors

/**
 * compositionLocalOf tracks its readers, so providing a new set recomposes only the composables
 * that read it.
 */
val sharedButtonColorsLocal: ProvidableCompositionLocal<SharedButtonColors> =
    compositionLocalOf { SharedButtonColors() }
