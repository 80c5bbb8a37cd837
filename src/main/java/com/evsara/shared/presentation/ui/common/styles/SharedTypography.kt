/*
 * Defines the app's text styles: one font family built from bundled font files, a Material 3
 * Typography whose twelve headline, title, body and label slots use it, and a composition local
 * that serves that Typography by default. Every MaterialTheme extension and the bare
 * sharedTypography getter read sharedTypographyLocal.current, so a CompositionLocalProvider above
 * the caller can swap the whole set. Alias extensions on Typography then map app names onto those
 * slots, some through other aliases, and resolve against whichever Typography they are called on.
 */
package com.evsara.shared.presentation.ui.common.styles

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evsara.shared.presentation.R
import kotlin.jvm.JvmName

/**
 * Each Font ties one resource to one weight and style, and Compose picks the listed face closest
 * to the requested weight; only FontWeight.Normal has an italic entry.
 */
val sharedFontFamily = FontFamily(
    Font(R.font.sf_pro_text_regular, FontWeight.Normal),
    Font(R.font.sf_pro_text_semibold, FontWeight.SemiBold),
    Font(R.font.sf_pro_text_bold, FontWeight.Bold),
    Font(R.font.sf_pro_text_light, FontWeight.Light),
    Font(R.font.sf_pro_text_medium, FontWeight.Medium),
    Font(R.font.sf_pro_text_regularitalic, FontWeight.Normal, FontStyle.Italic)
)

/**
 * Slots not passed here, the display styles, keep Material 3's defaults and so do not use
 * sharedFontFamily; includeFontPadding = false on every style drops the extra padding Android adds
 * above and below each line of text.
 */
val sharedTypographyValue =
    Typography(
        headlineLarge = TextStyle(
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        headlineMedium = TextStyle(
            fontSize = 29.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        headlineSmall = TextStyle(
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        titleLarge = TextStyle(
            fontSize = 19.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        titleMedium = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        titleSmall = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        bodyLarge = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        bodyMedium = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        bodySmall = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        labelLarge = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        labelMedium = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        ),
        labelSmall = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = sharedFontFamily,
            platformStyle = PlatformTextStyle(
                includeFontPadding = false,
            )
        )
    )

/**
 * Reads the composition local, not MaterialTheme.typography, so a MaterialTheme with another
 * typography above the caller does not change the result.
 */
val MaterialTheme.sharedTypography: Typography
    @Composable
    @ReadOnlyComposable
    @JvmName("getSharedTypography")
    get() = sharedTypographyLocal.current

/**
 * The default lambda returns sharedTypographyValue, which is declared earlier in the file and so
 * is initialised before this property.
 */
val sharedTypographyLocal: ProvidableCompositionLocal<Typography> = compositionLocalOf { sharedTypographyValue }

val MaterialTheme.appTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = sharedTypography

val MaterialTheme.textStyles: Typography
    @Composable
    @ReadOnlyComposable
    get() = sharedTypography

/**
 * The same typography, read without naming MaterialTheme.
 */
val sharedTypography: Typography
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.sharedTypography

/**
 * The app's names for the styles above.
 */
val Typography.title: TextStyle get() = headlineLarge
/**
 * title and titleStyle differ: title is headlineLarge (34.sp Bold), titleStyle is titleLarge
 * (19.sp SemiBold).
 */
val Typography.titleStyle: TextStyle get() = titleLarge
val Typography.subtitle: TextStyle get() = bodyMedium
val Typography.body: TextStyle get() = bodyLarge
val Typography.caption: TextStyle get() = bodySmall
/**
 * Aliases may chain: captionStyle resolves through caption to bodySmall, and button goes through
 * buttonText to titleMedium, 17.sp SemiBold in the default set.
 */
val Typography.captionStyle: TextStyle get() = caption
val Typography.alertTitle: TextStyle get() = titleSmall
val Typography.alertMessage: TextStyle get() = bodySmall
val Typography.buttonText: TextStyle get() = titleMedium
val Typography.button: TextStyle get() = buttonText
val Typography.secondaryButtonText: TextStyle get() = labelMedium

/**
 * The callers' other names for the styles above.
 */
val Typography.headline: TextStyle get() = headlineSmall
/**
 * heading, statusText, link, bodyText and textStyle reach their slots through the aliases above,
 * so remapping titleStyle, subtitle or body moves them too.
 */
val Typography.heading: TextStyle get() = titleStyle
val Typography.statusText: TextStyle get() = subtitle
val Typography.label: TextStyle get() = labelLarge
val Typography.link: TextStyle get() = body
val Typography.bodyText: TextStyle get() = body
val Typography.textStyle: TextStyle get() = body
val Typography.footnote: TextStyle get() = bodySmall
val Typography.badge: TextStyle get() = caption
/**
 * badge and error both resolve through caption to bodySmall, 13.sp Normal in the default set.
 */
val Typography.error: TextStyle get() = caption

/**
 * The function forms return the same styles as the alias properties; numberStyle gives
 * headlineLarge (34.sp Bold) and labelStyle gives bodySmall, not a label slot.
 */
fun Typography.body(): TextStyle = body
fun Typography.caption(): TextStyle = caption
fun Typography.captionStyle(): TextStyle = caption
fun Typography.labelStyle(): TextStyle = caption
fun Typography.numberStyle(): TextStyle = title
fun Typography.valueStyle(): TextStyle = titleStyle
