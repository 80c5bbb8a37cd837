/*
 * Shows one hole's score in the title style over a status caption in the primary colour, with both
 * values supplied by the caller.
 */
package com.evsara.shared.presentation.ui.scoring.common.views

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title

/** A hole's score with its name against par below it; "-" until a score is entered. */
@Composable
fun ScoreLayout(
    score: Int?,
    scoreStatus: String,
) {
    Column {
        // A null score prints "-"; any non-null Int, zero included, prints as a number.
        Text(
            text = score?.toString() ?: "-",
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.title,
        )
        Text(
            text = scoreStatus,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.sharedTypography.caption,
        )
    }
}
