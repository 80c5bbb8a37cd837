/*
 * Renders a paragraph in which chosen substrings become tappable links. createAnnotatedString cuts
 * the full text at the first occurrence of each link's text. It gives matching segments the link
 * color and a string annotation under the link's tag, and plain styling to the rest. On tap, each
 * tagged link is checked for an annotation at the tapped offset, and that annotation is passed to
 * the link's onClick.
 */
package com.evsara.shared.presentation.ui.common.views.texts

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.substring
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

@Composable
fun HyperlinkText(
    modifier: Modifier = Modifier,
    fullText: String,
    linkTextData: List<LinkTextData>,
    fontSize: TextUnit,
    color: Color,
    linkColor: Color,
    textAlign: TextAlign = TextAlign.Center
) {
    val annotatedString = createAnnotatedString(
        text = fullText,
        linkTextData = linkTextData,
        fontSize = fontSize,
        color = color,
        linkColor = linkColor
    )

    ClickableText(
        text = annotatedString,
        style = MaterialTheme.typography.bodyMedium.copy(
            textAlign = textAlign
        ),
        modifier = modifier,
        onClick = { offset ->
            linkTextData.forEach { link ->
                if (link.tag != null && link.annotation != null) {
                    // Looks up annotations covering only the tapped character; since lookup is by
                    // tag, every link sharing a tag receives the same hit.
                    annotatedString
                        .getStringAnnotations(link.tag, offset, offset)
                        .firstOrNull()
                        ?.let { annotation ->
                            link.onClick?.invoke(annotation)
                        }
                }
            }
        }
    )
}

@Composable
private fun createAnnotatedString(
    text: String,
    linkTextData: List<LinkTextData>,
    fontSize: TextUnit,
    color: Color,
    linkColor: Color
): AnnotatedString {
    // 文字列を分割するポイントを特定
    val splitPoints = linkTextData.flatMap { link ->
        val start = text.indexOf(link.text)
        // For the text "Read Terms and Privacy" with links "Terms" then "Privacy", this yields 5,
        // 10, 15, 22; the points are used in list order, so links should be listed in text order.
        listOf(start, start + link.text.length)
    }

    // 文字列を分割
    val parts = mutableListOf<String>()
    var lastIndex = 0
    splitPoints.forEach { index ->
        parts.add(text.substring(TextRange(lastIndex, index)))
        lastIndex = index
    }
    // The tail after the last link is always added, so the example above ends with an empty
    // segment, which appends nothing.
    parts.add(text.substring(lastIndex))

    // 各セグメントに適したLinkTextDataを割り当て
    val segmentsWithData = parts.map { segment ->
        linkTextData.find { it.text == segment } ?: LinkTextData(text = segment)
    }

    return buildAnnotatedString {
        segmentsWithData.forEach { segment ->
            if (segment.tag != null && segment.annotation != null) {
                // The annotation spans only this segment's text, because pop closes it right after
                // the append.
                pushStringAnnotation(
                    tag = segment.tag,
                    annotation = segment.annotation
                )
                withStyle(
                    SpanStyle(
                        color = linkColor,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Medium
                    )
                ) {
                    append(segment.text)
                }
                pop()
            } else {
                // Segments matching no link, and links lacking a tag or annotation, get the plain
                // color and normal weight.
                withStyle(
                    SpanStyle(
                        color = color,
                        fontSize = fontSize,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(segment.text)
                }
            }
        }
    }
}
