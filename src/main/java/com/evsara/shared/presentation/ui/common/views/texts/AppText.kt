/*
 * Draws text through Material's Text and, when a minimum size is set, searches for a font size
 * that fits. Each layout pass reports through onTextLayout. While the text still overflows, the
 * size drops by a tenth and Compose lays it out again. The content stays undrawn until the search
 * stops.
 */
package com.evsara.shared.presentation.ui.common.views.texts

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.isUnspecified

/**
 * The app's text. When minFontSize is given, text that overflows its lines is shrunk step by step
 * (down to minFontSize) instead of being cut; it is drawn only once it fits or can shrink no more.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    style: TextStyle = LocalTextStyle.current,
) {
    val startSize = if (fontSize.isSpecified) fontSize else style.fontSize
    // Both states are keyed on the text and the starting size, so a new string or size restarts
    // the search from full size instead of keeping a shrunken one.
    var currentSize by remember(text, startSize) { mutableStateOf(startSize) }
    // Without minFontSize there is no search, so the text is ready to draw at once.
    var readyToDraw by remember(text, startSize) { mutableStateOf(minFontSize.isUnspecified) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = currentSize,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        style = style,
        onTextLayout = { result ->
            if (readyToDraw) return@Text
            val smaller = currentSize * 0.9f
            if (result.hasVisualOverflow && currentSize.isSpecified && smaller.value >= minFontSize.value) {
                // Example: 20sp with minFontSize 16sp goes 20, 18, 16.2. The next step, 14.58, is
                // below 16, so the search stops at 16.2 even if the text still overflows.
                currentSize = smaller
            } else {
                readyToDraw = true
            }
        },
    )
}
