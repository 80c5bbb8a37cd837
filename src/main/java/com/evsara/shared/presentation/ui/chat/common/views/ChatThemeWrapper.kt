package com.evsara.shared.presentation.ui.chat.common.views

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.PlatformTextStyle
import com.evsara.shared.presentation.ui.common.styles.getAppColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedFontFamily
import com.evsara.shared.presentation.ui.common.theme.colorAccentOne
import com.evsara.shared.presentation.ui.common.theme.colorAccentTwo
import com.evsara.shared.presentation.ui.common.theme.colorGrayOne
import com.evsara.shared.presentation.ui.common.theme.colorGrayThree
import com.evsara.shared.presentation.ui.common.theme.colorGrayTwo
import com.evsara.shared.presentation.ui.common.theme.colorOverlayTwo
import com.evsara.shared.presentation.ui.common.theme.colorScrim
import io.getstream.chat.android.compose.ui.theme.ChatColors
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.ChatTypography

/**
 * Wraps [content] in a [ChatTheme] that uses the app's colors, font and reaction icons.
 */
@Composable
fun ChatThemeWrapper(content: @Composable () -> Unit) {
    // Every listed typography slot, from titles to footnotes, captions, tab bar and emoji styles,
    // is a copy of body with the shared font family. They all take body's size and weight, with
    // only the platform font padding turned off. Slots that are not listed keep the defaults from
    // defaultTypography. The colors map the chat slots onto the app palette, and several slots
    // share one value: primaryAccent and ownMessagesBackground are both accent, and the background
    // color fills borders, bars, shimmer and the show-more overlay. MaterialTheme.appColors is read once
    // per field, and typography and colors are rebuilt on every recomposition. The reaction icon
    // factory is wrapped in remember, so one instance and its resource map survive recomposition.
    ChatTheme(
        // Every text style is based on the body style, without the platform font padding.
        typography =
            ChatTypography.defaultTypography(
                fontFamily = sharedFontFamily
            ).let { typography ->
                typography.copy(
                    title1 = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    title3 = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    title3Bold = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    body = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    bodyItalic = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    bodyBold = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    footnote = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    footnoteItalic = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    footnoteBold = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    captionBold = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    tabBar = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    singleEmoji = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                    emojiOnly = typography.body.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    ),
                )
            },
        colors =
            ChatColors.defaultColors().copy(
                textHighEmphasis = MaterialTheme.appColors.textPrimary,
                textLowEmphasis = MaterialTheme.appColors.textSecondary,
                disabled = getAppColors(theme = MaterialTheme).surface,
                borders = getAppColors(theme = MaterialTheme).background,
                inputBackground = getAppColors(theme = MaterialTheme).surface,
                appBackground = getAppColors(theme = MaterialTheme).background,
                barsBackground = getAppColors(theme = MaterialTheme).background,

                linkBackground = colorGrayTwo,
                overlay = colorScrim,
                overlayDark = colorOverlayTwo,
                primaryAccent = getAppColors(theme = MaterialTheme).accent,
                errorAccent = colorGrayThree,
                infoAccent = colorGrayOne,
                highlight = colorAccentOne,

                ownMessagesBackground = getAppColors(theme = MaterialTheme).accent,
                otherMessagesBackground = getAppColors(theme = MaterialTheme).surface,
                deletedMessagesBackground = getAppColors(theme = MaterialTheme).surface,
                giphyMessageBackground = colorAccentTwo,
                threadSeparatorGradientStart = getAppColors(theme = MaterialTheme).surface,
                threadSeparatorGradientEnd = getAppColors(theme = MaterialTheme).background,
                mediaShimmerBase = getAppColors(theme = MaterialTheme).background,
                mediaShimmerHighlights = getAppColors(theme = MaterialTheme).background,

                showMoreOverlay = getAppColors(theme = MaterialTheme).background,
                ownMessageQuotedBackground = getAppColors(theme = MaterialTheme).surface,
                otherMessageQuotedBackground = getAppColors(theme = MaterialTheme).surface,
            ),
        reactionIconFactory = remember { ChatReactionIconFactory() },
        content = content,
    )
}
