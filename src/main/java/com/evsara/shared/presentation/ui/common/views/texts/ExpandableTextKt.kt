/*
 * Shows text cut to a line limit, with a tappable "... see more" label placed over the end of the
 * last visible line; tapping it shows the full text. Both Text composables write their measured
 * layout into state. The effect reads those measurements, finds the last character after which the
 * label still fits, moves the label there and trims the main text to end at that character. The
 * label stays invisible until that position has been computed.
 */
package com.evsara.shared.presentation.ui.common.views.texts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize

@Composable
fun ExpandableText(
    text: String,
    modifier: Modifier = Modifier,
    seeMoreText: String = "See more",
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = 1
) {
    // Keyed on text, so a new string drops the trimmed copy made for the old one.
    var modifiedText by remember(text) { mutableStateOf<String?>(null) }
    var isExpanded by remember { mutableStateOf(false) }
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    var seeMoreSizeState by remember { mutableStateOf<IntSize?>(null) }
    var seeMoreOffsetState by remember { mutableStateOf<Offset?>(null) }
    val textLayoutResultValue = textLayoutResult
    val seeMoreSizeValue = seeMoreSizeState

    // Runs again whenever either measurement changes, so the first composition only measures and a
    // later pass trims.
    LaunchedEffect(text, isExpanded, textLayoutResultValue, seeMoreSizeValue) {
        val layoutResult = textLayoutResultValue
        val seeMoreSize = seeMoreSizeValue
        if (!isExpanded && layoutResult != null && seeMoreSize != null) {
            val lastCharIndex = maxLines - 1

            // Trimming is only done when the layout fills exactly maxLines lines.
            if (maxLines == layoutResult.lineCount) {
                if (layoutResult.isLineEllipsized(lastCharIndex) == true) {
                    // The +1 offsets the decrement at the top of the loop, so the visible end
                    // itself is checked first.
                    var lastCharPosition = layoutResult.getLineEnd(lastCharIndex, visibleEnd = true) + 1
                    var charBox: Rect

                    // Step back until the "see more" label fits after the character
                    do {
                        // For example, with a width of 300 and a label width of 80, this steps
                        // back until a character's left edge is at or below 220.
                        lastCharPosition--
                        charBox = layoutResult.getBoundingBox(lastCharPosition)
                    } while (charBox.left > layoutResult.size.width - seeMoreSize.width)

                    // Lines up the label's bottom edge with the character's bottom edge, so both
                    // sit on the same line.
                    seeMoreOffsetState = Offset(
                        x = charBox.left,
                        y = charBox.bottom - seeMoreSize.height
                    )
                    // The shorter text lays out again, and the new layout result starts the effect
                    // once more.
                    modifiedText = text.substring(0, endIndex = lastCharPosition)
                }
            }
        }
    }

    Box(modifier = modifier) {
        Text(
            text = modifiedText ?: text,
            maxLines = if (isExpanded) Int.MAX_VALUE else maxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { textLayoutResult = it },
            style = style
        )

        if (!isExpanded) {
            val density = LocalDensity.current
            val seeMoreOffsetValue = seeMoreOffsetState
            // With no offset the label sits at the box origin, where alpha 0 keeps it hidden.
            val seeMoreModifier = Modifier.then(
                if (seeMoreOffsetValue != null) {
                    Modifier.offset(
                        x = with(density) { seeMoreOffsetValue.x.toDp() },
                        y = with(density) { seeMoreOffsetValue.y.toDp() }
                    )
                } else {
                    Modifier
                }
            )

            // A click expands the text and restores the full string, and the label then leaves
            // composition.
            Text(
                text = "... $seeMoreText",
                modifier = seeMoreModifier
                    .clickable(
                        onClick = {
                            isExpanded = true
                            modifiedText = null
                        }
                    )
                    .alpha(alpha = if (seeMoreOffsetValue != null) 1f else 0f),
                onTextLayout = { seeMoreSizeState = it.size }
            )
        }
    }
}
