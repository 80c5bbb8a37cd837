/*
 * Three small text layouts for tee-time details, all drawn with AppText in the shared theme
 * colours and typography. MidaZoSummary spreads two stacked columns across the full width.
 * CourseInfo shows a single line. FeatureList stacks one bulleted line per string. None of them
 * hold state: each draws only what its caller passes in.
 */
package com.evsara.shared.presentation.ui.vellevex.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.views.texts.AppText

/** A tee time at a glance: day and date on the left, time and players on the right. */
@Composable
fun MidaZoSummary(
    dayOfWeek: String,
    date: String,
    players: String,
    time: String,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the two columns to opposite edges, and fillMaxWidth gives them the room
    // to do so.
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            // The emphasis is mirrored between the sides: the day of week sits in secondary body
            // text above the date in primary subtitle text.
            AppText(text = dayOfWeek, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.body)
            AppText(text = date, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.subtitle)
        }
        Column {
            // On the right the order flips, so the time is the prominent line and the player count
            // is the secondary one below it.
            AppText(text = time, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.subtitle)
            AppText(text = players, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.body)
        }
    }
}

/** A course name under its section title. */
@Composable
fun CourseInfo(courseName: String, modifier: Modifier = Modifier) {
    // The caller's modifier goes straight to the text, so any padding or placement is decided by
    // the caller.
    AppText(
        text = courseName,
        modifier = modifier,
        color = MaterialTheme.appColors.textPrimary,
        style = MaterialTheme.sharedTypography.body,
    )
}

/** Features of a tee time or booking (amenities, add-ons), one bulleted line each. */
@Composable
fun FeatureList(items: List<String>, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Each string gets a "• " prefix, so "Cart" becomes "• Cart"; an empty list leaves an
        // empty Column with no height of its own.
        items.forEach {
            AppText(
                text = "• $it",
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.body,
            )
        }
    }
}
