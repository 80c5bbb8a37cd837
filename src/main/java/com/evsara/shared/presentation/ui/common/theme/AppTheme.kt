/*
 * Sets up the app's Material 3 theme and window bar colours. AppTheme chooses a colour scheme,
 * pushes the app's own palette into appColorsLocal and then wraps content in MaterialTheme with
 * the shared typography; UpdateWindowColors writes status and navigation bar colours and icon
 * appearance to the host Activity's window after composition.
 */
package com.evsara.shared.presentation.ui.common.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.evsara.shared.presentation.ui.common.styles.ColorPalettes
import com.evsara.shared.presentation.ui.common.styles.appColorsLocal
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.toColorScheme

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic colours are used only when dynamicColor is true and the device runs API 31
    // (VERSION_CODES.S) or later; with dynamicColor = true on API 30 and darkTheme = true, the
    // scheme comes from toColorScheme(ColorPalettes.dark()).
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> toColorScheme(ColorPalettes.dark())
        else -> toColorScheme(ColorPalettes.light())
    }

    UpdateWindowColors(darkTheme = false)
    // Typography is taken from sharedTypographyLocal, not from an enclosing MaterialTheme.
    // The app's own colours (MaterialTheme.appColors) follow the same light or dark palette.
    CompositionLocalProvider(appColorsLocal provides if (darkTheme) ColorPalettes.dark() else ColorPalettes.light()) {
        // appColorsLocal is filled from the static palette even when colorScheme is dynamic, so
        // MaterialTheme.colorScheme and the app colours can differ.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = MaterialTheme.sharedTypography,
            content = content
        )
    }
}

@Composable
fun UpdateWindowColors(
    statusBarColor: Color = colorSurfaceLight,
    navigationBarColor: Color = colorWhite,
    darkTheme: Boolean = isSystemInDarkTheme()
) {
    val view = LocalView.current
    // Edit mode, such as a layout preview, skips the window writes; outside it the view's context
    // must itself be an Activity for the cast below to succeed.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition of this function, so the window
        // follows the latest arguments.
        SideEffect {
            val window = (view.context as Activity).window
            @Suppress("DEPRECATION")
            window.statusBarColor = statusBarColor.toArgb()
            @Suppress("DEPRECATION")
            window.navigationBarColor = navigationBarColor.toArgb()
            val insetsController = WindowCompat.getInsetsController(window, view)
            // A light appearance means dark bar icons: darkTheme = false sets both flags to true,
            // giving dark icons over light bars.
            insetsController.isAppearanceLightStatusBars = !darkTheme
            insetsController.isAppearanceLightNavigationBars = !darkTheme
        }
    }
}
