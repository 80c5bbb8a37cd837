// Stand-in for Stream's chat SDK (io.getstream.*), which the registry does not serve: a small in-memory
// replacement holding only the members this app calls.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.getstream.chat.android.compose.ui.util.ReactionIconFactory

/** The text styles of the chat components. */
data class ChatTypography(
    val title1: TextStyle,
    val title3: TextStyle,
    val title3Bold: TextStyle,
    val body: TextStyle,
    val bodyItalic: TextStyle,
    val bodyBold: TextStyle,
    val footnote: TextStyle,
    val footnoteItalic: TextStyle,
    val footnoteBold: TextStyle,
    val captionBold: TextStyle,
    val tabBar: TextStyle,
    val singleEmoji: TextStyle,
    val emojiOnly: TextStyle,
) {
    companion object {
        /** Plain styles in [fontFamily] (the platform's default when null). */
        fun defaultTypography(fontFamily: FontFamily? = null): ChatTypography {
            fun style(size: Int, weight: FontWeight = FontWeight.Normal, italic: Boolean = false) =
                TextStyle(
                    fontSize = size.sp,
                    fontWeight = weight,
                    fontStyle = if (italic) FontStyle.Italic else FontStyle.Normal,
                    fontFamily = fontFamily,
                )
            return ChatTypography(
                title1 = style(24, FontWeight.Medium),
                title3 = style(16),
                title3Bold = style(16, FontWeight.Medium),
                body = style(14),
                bodyItalic = style(14, italic = true),
                bodyBold = style(14, FontWeight.Medium),
                footnote = style(12),
                footnoteItalic = style(12, italic = true),
                footnoteBold = style(12, FontWeight.Medium),
                captionBold = style(10, FontWeight.Medium),
                tabBar = style(10),
                singleEmoji = style(50),
                emojiOnly = style(50),
            )
        }
    }
}

/** The colours of the chat components. */
data class ChatColors(
    val textHighEmphasis: Color,
    val textLowEmphasis: Color,
    val disabled: Color,
    val borders: Color,
    val inputBackground: Color,
    val appBackground: Color,
    val barsBackground: Color,
    val linkBackground: Color,
    val overlay: Color,
    val overlayDark: Color,
    val primaryAccent: Color,
    val errorAccent: Color,
    val infoAccent: Color,
    val highlight: Color,
    val ownMessagesBackground: Color,
    val otherMessagesBackground: Color,
    val deletedMessagesBackground: Color,
    val giphyMessageBackground: Color,
    val threadSeparatorGradientStart: Color,
    val threadSeparatorGradientEnd: Color,
    val mediaShimmerBase: Color,
    val mediaShimmerHighlights: Color,
    val showMoreOverlay: Color,
    val ownMessageQuotedBackground: Color,
    val otherMessageQuotedBackground: Color,
) {
    companion object {
        /** A light palette. */
        fun defaultColors(): ChatColors =
            ChatColors(
                textHighEmphasis = Color(0xFF000000),
                textLowEmphasis = Color(0xFF7A7A7A),
                disabled = Color(0xFFB4B4B4),
                borders = Color(0xFFDBDBDB),
                inputBackground = Color(0xFFFFFFFF),
                appBackground = Color(0xFFF7F7F7),
                barsBackground = Color(0xFFFFFFFF),
                linkBackground = Color(0xFFE9F2FF),
                overlay = Color(0x80000000),
                overlayDark = Color(0x99000000),
                primaryAccent = Color(0xFF005FFF),
                errorAccent = Color(0xFFFF3742),
                infoAccent = Color(0xFF20E070),
                highlight = Color(0xFFFBF4DD),
                ownMessagesBackground = Color(0xFFE9EAED),
                otherMessagesBackground = Color(0xFFFFFFFF),
                deletedMessagesBackground = Color(0xFFDBDDE1),
                giphyMessageBackground = Color(0xFFE9EAED),
                threadSeparatorGradientStart = Color(0xFFF7F7F7),
                threadSeparatorGradientEnd = Color(0xFFE9EAED),
                mediaShimmerBase = Color(0xFFE9EAED),
                mediaShimmerHighlights = Color(0xFFF7F7F7),
                showMoreOverlay = Color(0x80000000),
                ownMessageQuotedBackground = Color(0xFFFFFFFF),
                otherMessageQuotedBackground = Color(0xFFE9EAED),
            )
    }
}

/**
 * When no ChatTheme wraps the caller, this stub falls back to the default palette. Stream's
 * ChatTheme has no such fallback: reading its colours outside a ChatTheme throws an error.
 */
private val LocalColors = staticCompositionLocalOf { ChatColors.defaultColors() }
/**
 * The text styles fall back to the defaults in the same way, where Stream's ChatTheme throws
 * instead.
 */
private val LocalTypography = staticCompositionLocalOf { ChatTypography.defaultTypography() }
/**
 * This stub defaults to null, so no reactions are offered unless a factory is passed. Stream's
 * ChatTheme defaults to its built-in reaction icon factory.
 */
private val LocalReactionIconFactory = staticCompositionLocalOf<ReactionIconFactory?> { null }

/** Gives the chat components inside [content] these colours, text styles and reaction icons. */
@Composable
fun ChatTheme(
    typography: ChatTypography = ChatTypography.defaultTypography(),
    colors: ChatColors = ChatColors.defaultColors(),
    reactionIconFactory: ReactionIconFactory? = null,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalReactionIconFactory provides reactionIconFactory,
        content = content,
    )
}

object ChatTheme {
    val colors: ChatColors
        @Composable @ReadOnlyComposable
        get() = LocalColors.current

    val typography: ChatTypography
        @Composable @ReadOnlyComposable
        get() = LocalTypography.current

    /** The reaction icons the theme was given; none offers no reactions. */
    val reactionIconFactory: ReactionIconFactory?
        @Composable @ReadOnlyComposable
        get() = LocalReactionIconFactory.current
}
