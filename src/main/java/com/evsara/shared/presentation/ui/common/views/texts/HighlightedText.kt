/*
 * Turns a string plus an optional substring into styled text in which that substring is bold and
 * tinted. StyledText does the work, and HighlightedText forwards every argument to it.
 */
package com.evsara.shared.presentation.ui.common.views.texts

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * A text with an optional part of it to emphasise.
 */
data class HighlightedText(
    val fullText: String,
    val highlightedText: String? = null,
)

/**
 * Draws the text with its highlighted part (first occurrence) in bold.
 */
@Composable
fun StyledText(
    text: HighlightedText,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    highlightColor: Color = color,
    textAlign: TextAlign? = null,
) {
    val full = text.fullText
    val highlight = text.highlightedText
    /**
     * A null or empty highlight, or one that is not found (indexOf is case-sensitive), gives -1
     * and leaves the text plain. Example: in "Book a tee time" the highlight "tee" starts at 7.
     */
    val start = if (highlight.isNullOrEmpty()) -1 else full.indexOf(highlight)
    val annotated = buildAnnotatedString {
        append(full)
        if (start >= 0) {
            // The span ends at start plus the highlight's length, so "tee" covers 7 up to 10. The
            // non-null assertion holds because start is at least 0 only for a non-empty highlight.
            addStyle(SpanStyle(fontWeight = FontWeight.Bold, color = highlightColor), start, start + highlight!!.length)
        }
    }
    Text(text = annotated, modifier = modifier, style = style, color = color, textAlign = textAlign)
}

/**
 * The name screens use for StyledText.
 */
@Composable
fun HighlightedText(
    text: HighlightedText,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    highlightColor: Color = color,
    textAlign: TextAlign? = null,
) = StyledText(text, modifier, style, color, highlightColor, textAlign)
