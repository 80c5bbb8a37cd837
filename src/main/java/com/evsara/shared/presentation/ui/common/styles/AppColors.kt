/*
 * Defines the palette type, its two instances and how a palette reaches composables. AppColors
 * stores isLight and seventeen base colours; every other colour property is a getter over one of
 * them or over a fixed theme constant. ColorPalettes builds the light and dark palettes from
 * theme.AppColors values through themeColor. toColorScheme hands a palette's core colours to
 * Material 3, and appColorsLocal carries the palette through composition, where the MaterialTheme
 * extensions read it.
 */
package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import kotlin.jvm.JvmName
import com.evsara.shared.presentation.ui.common.theme.AppColors as ThemeColors

/**
 * The app's colour palette. One palette per theme, see ColorPalettes.
 */
@Immutable
data class AppColors(
    val isLight: Boolean,
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val background: Color,
    val surface: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val error: Color,
    /** Text drawn on the alert backgrounds. */
    val textColor: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val iconTint: Color,
    val secondaryButtonContent: Color,
    val secondaryButtonIndicator: Color,
    val bottomBarBackground: Color,
    val bottomBarSelected: Color,
    val bottomBarUnselected: Color,
) {
    /** The callers' other names for the colours above. */
    val accent: Color get() = primary
    /**
     * Aliases are getters rather than constructor properties, so they stay out of equals, hashCode
     * and copy and always follow their base: copy(primary = c) changes accent, link, indicator and
     * the rest of this group at once.
     */
    val accentText: Color get() = primary
    val colorTintOne: Color get() = primary
    val link: Color get() = primary
    val linkText: Color get() = primary
    val highlight: Color get() = primary
    val indicator: Color get() = primary
    val cropColor: Color get() = primary
    val colorTintTwo: Color get() = onPrimary
    val onBadge: Color get() = onPrimary
    val labelColor: Color get() = onPrimary
    val textOnAccent: Color get() = onPrimary
    val offWhite: Color get() = background
    val screenBackground: Color get() = background
    val surfaceVariant: Color get() = surface
    val cardBackground: Color get() = surface
    val itemBackground: Color get() = surface
    val highlightBackground: Color get() = surface
    val onBackground: Color get() = onSurface
    val outline: Color get() = onSurfaceVariant
    val border: Color get() = onSurfaceVariant
    val placeholder: Color get() = onSurfaceVariant
    /**
     * Both aliases read error, so they cannot be set apart from it.
     */
    val badge: Color get() = error
    val backgroundColor: Color get() = error
    val text: Color get() = textPrimary
    val title: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    val bodyText: Color get() = textPrimary
    val primaryText: Color get() = textPrimary
    val activeText: Color get() = textPrimary
    val darkCharcoal: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val inactiveText: Color get() = textSecondary
    val inactive: Color get() = textSecondary
    val colorTextSecondary: Color get() = textSecondary
    val colorTextLabel: Color get() = textSecondary
    val contentColor: Color get() = textSecondary
    /**
     * indicatorColor follows secondaryButtonIndicator, not primary, even though both palettes fill
     * those two from the same theme value.
     */
    val indicatorColor: Color get() = secondaryButtonIndicator
    /**
     * These read top-level theme constants rather than this palette, so they are the same in the
     * light and dark palettes.
     */
    val colorWhite: Color get() = com.evsara.shared.presentation.ui.common.theme.colorWhite
    val colorAccentOne: Color get() = com.evsara.shared.presentation.ui.common.theme.colorAccentOne
    val colorGrayTwo: Color get() = com.evsara.shared.presentation.ui.common.theme.colorGrayTwo
    val colorOverlayOne: Color get() = com.evsara.shared.presentation.ui.common.theme.colorOverlayOne
    val colorTransparentBlack: Color get() = com.evsara.shared.presentation.ui.common.theme.colorOverlayTwo

    /**
     * Function forms that return the same values as the properties of the same name; Kotlin lets a
     * property and a function share a name.
     */
    fun textPrimary(): Color = textPrimary
    fun textSecondary(): Color = textSecondary
}

/** A colour of the named palette (theme.AppColors), whose getters give Compose's packed value. */
private fun themeColor(packed: Long): Color = Color(packed.toULong())

/**
 * Each call builds a new AppColors, and two calls compare equal as data classes.
 */
object ColorPalettes {
    fun light(): AppColors = AppColors(
        isLight = true,
        primary = themeColor(ThemeColors.getBlue02AFD6()),
        onPrimary = themeColor(ThemeColors.getWhite()),
        secondary = themeColor(ThemeColors.getBlue00A0C5()),
        background = themeColor(ThemeColors.getGrayF2F2F7()),
        surface = themeColor(ThemeColors.getWhite()),
        onSurface = themeColor(ThemeColors.getGray1C1C1E()),
        onSurfaceVariant = themeColor(ThemeColors.getGray8E8E93()),
        error = themeColor(ThemeColors.getRedDC2D1B()),
        textColor = themeColor(ThemeColors.getWhite()),
        textPrimary = themeColor(ThemeColors.getGray1C1C1E()),
        textSecondary = themeColor(ThemeColors.getGray8E8E93()),
        iconTint = themeColor(ThemeColors.getGray1C1C1E()),
        secondaryButtonContent = themeColor(ThemeColors.getBlue02AFD6()),
        secondaryButtonIndicator = themeColor(ThemeColors.getBlue02AFD6()),
        bottomBarBackground = themeColor(ThemeColors.getWhite()),
        bottomBarSelected = themeColor(ThemeColors.getBlue02AFD6()),
        bottomBarUnselected = themeColor(ThemeColors.getGray8E8E93()),
    )

    // Differs from light() only in background, surface, onSurface, textPrimary, iconTint and
    // bottomBarBackground; the primary, secondary, error, textColor and onSurfaceVariant values
    // are shared.
    fun dark(): AppColors = AppColors(
        isLight = false,
        primary = themeColor(ThemeColors.getBlue02AFD6()),
        onPrimary = themeColor(ThemeColors.getWhite()),
        secondary = themeColor(ThemeColors.getBlue00A0C5()),
        background = themeColor(ThemeColors.getBlack()),
        surface = themeColor(ThemeColors.getGray1C1C1E()),
        onSurface = themeColor(ThemeColors.getWhite()),
        onSurfaceVariant = themeColor(ThemeColors.getGray8E8E93()),
        error = themeColor(ThemeColors.getRedDC2D1B()),
        textColor = themeColor(ThemeColors.getWhite()),
        textPrimary = themeColor(ThemeColors.getWhite()),
        textSecondary = themeColor(ThemeColors.getGray8E8E93()),
        iconTint = themeColor(ThemeColors.getWhite()),
        secondaryButtonContent = themeColor(ThemeColors.getBlue02AFD6()),
        secondaryButtonIndicator = themeColor(ThemeColors.getBlue02AFD6()),
        bottomBarBackground = themeColor(ThemeColors.getGray1C1C1E()),
        bottomBarSelected = themeColor(ThemeColors.getBlue02AFD6()),
        bottomBarUnselected = themeColor(ThemeColors.getGray8E8E93()),
    )
}

/**
 * Maps a palette onto the Material 3 colour scheme that MaterialTheme takes.
 */
fun toColorScheme(colors: AppColors): ColorScheme = if (colors.isLight) {
    // Chosen when isLight is true. Only nine slots are filled and the rest keep lightColorScheme's
    // defaults; onBackground takes onSurface, since AppColors has no separate value for it.
    lightColorScheme(
        primary = colors.primary,
        onPrimary = colors.onPrimary,
        secondary = colors.secondary,
        background = colors.background,
        onBackground = colors.onSurface,
        surface = colors.surface,
        onSurface = colors.onSurface,
        onSurfaceVariant = colors.onSurfaceVariant,
        error = colors.error,
    )
} else {
    // The same mapping, with the unset slots keeping darkColorScheme's defaults instead.
    darkColorScheme(
        primary = colors.primary,
        onPrimary = colors.onPrimary,
        secondary = colors.secondary,
        background = colors.background,
        onBackground = colors.onSurface,
        surface = colors.surface,
        onSurface = colors.onSurface,
        onSurfaceVariant = colors.onSurfaceVariant,
        error = colors.error,
    )
}

val MaterialTheme.appColors: AppColors
    @Composable
    @ReadOnlyComposable
    @JvmName("getAppColors")
    get() = appColorsLocal.current

/**
 * sharedColors and colors are further names that read appColors, so all three give the same
 * palette.
 */
val MaterialTheme.sharedColors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = appColors

val MaterialTheme.colors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = appColors

/**
 * Fallback when no provider supplies colours: the light palette.
 */
val appColorsLocal: ProvidableCompositionLocal<AppColors> = compositionLocalOf { ColorPalettes.light() }
