/*
 * Builds the terms sentence from two string resources and colors and underlines the first
 * occurrence of the link part inside it. The whole text is a single click target. Nothing is
 * remembered between compositions; the split is worked out again each time.
 */
package com.evsara.shared.presentation.ui.giveaway.common.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedTypography

/**
 * "By entering you agree to the giveaway terms." with the terms part underlined; a tap anywhere
 * on it opens the terms.
 */
@Composable
fun TermsButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = stringResource(R.string.GiveawayEntries_Terms)
    val link = stringResource(R.string.GiveawayEntries_TermsAnnotatedPart)
    // indexOf finds only the first match and returns -1 when the link text does not appear in the
    // sentence, which falls back to plain text.
    val start = text.indexOf(link)
    Text(
        text = buildAnnotatedString {
            if (start < 0) {
                append(text)
            } else {
                // Splits around the match: for "Read terms now" with link "terms", start is 5,
                // giving "Read ", then the styled "terms", then " now" from index 10.
                append(text.substring(0, start))
                withStyle(SpanStyle(color = MaterialTheme.appColors.primary, textDecoration = TextDecoration.Underline)) {
                    append(link)
                }
                append(text.substring(start + link.length))
            }
        },
        style = MaterialTheme.sharedTypography.caption,
        color = MaterialTheme.appColors.textSecondary,
        textAlign = TextAlign.Center,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    )
}
