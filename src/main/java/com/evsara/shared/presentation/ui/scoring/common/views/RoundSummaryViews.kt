/*
 * Composables that turn a round's figures into text, with every value handed in already formatted
 * as a string by ScoreTrend, RoundDetails or RoundSummary. ScoreTrendView spreads three labelled
 * columns across the width through the private TrendColumn. RoundDetailsView stacks four label and
 * value rows through the private DetailRow. ScoreIndicator centres a summary: strokes as the
 * title, relative par under it, then two caption lines joined with a bullet. No view keeps state;
 * each reads only its argument and the theme.
 */
package com.evsara.shared.presentation.ui.scoring.common.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title

/** A round's score against its target: target score and par, the round's score, each with its delta. */
data class ScoreTrend @JvmOverloads constructor(
    val targetScore: String,
    val targetPar: String,
    val targetScoreResult: String,
    val roundScore: String,
    val roundScoreResult: String,
    val ghinNumber: String = "",
)

/** The facts of a round shown under its score in the summary. */
data class RoundDetails(
    val date: String,
    val numberOfHoles: String,
    val courseName: String,
    val par: String,
    val distance: String,
    val slopeRating: String,
)

/**
 * Three columns spaced evenly over the full width: the target score with its delta, the target's
 * par with no delta, and the round's score with its delta.
 */
@Composable
fun ScoreTrendView(trend: ScoreTrend) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        TrendColumn(stringResource(R.string.Scoring_Round_TargetScore), trend.targetScore, trend.targetScoreResult)
        // The empty result makes TrendColumn skip its third line, so the par column shows only its
        // label and value.
        TrendColumn(stringResource(R.string.Golf_Par), trend.targetPar, "")
        TrendColumn(stringResource(R.string.Scoring_Score_Title), trend.roundScore, trend.roundScoreResult)
    }
}

/**
 * Label in the secondary caption style and value in the primary body style. The delta line appears
 * only when result is not empty, so columns in one row can have two or three lines.
 */
@Composable
private fun TrendColumn(label: String, value: String, result: String) {
    Column {
        Text(text = label, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.caption)
        Text(text = value, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
        if (result.isNotEmpty()) {
            Text(text = result, color = MaterialTheme.appColors.primary, style = MaterialTheme.sharedTypography.caption)
        }
    }
}

/**
 * Four rows, each with a label on the left and a value on the right. The first and last rows put
 * the round's own fields on both sides, course name against date and distance against slope
 * rating, so neither of them has a fixed label.
 */
@Composable
fun RoundDetailsView(data: RoundDetails) {
    Column(modifier = Modifier.fillMaxWidth()) {
        DetailRow(data.courseName, data.date)
        DetailRow(stringResource(R.string.Scoring_Summary_HolesPlayed), data.numberOfHoles)
        DetailRow(stringResource(R.string.Golf_Par), data.par)
        DetailRow(data.distance, data.slopeRating)
    }
}

/**
 * SpaceBetween pushes the label to the start and the value to the end of the full width, with any
 * spare space between them.
 */
@Composable
private fun DetailRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = label, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.body)
        Text(text = value, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
    }
}

/** A round's score with its course, tee, date and holes played, as the end of round shows it. */
@Composable
fun ScoreIndicator(roundSummary: RoundSummary) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = roundSummary.totalStrokes,
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.title,
        )
        Text(
            text = roundSummary.relativePar,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.sharedTypography.body,
        )
        Text(
            text = "${roundSummary.courseName} \u2022 ${roundSummary.roundType}",
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.caption,
        )
        // holesPlayed is an Int put straight into the template after the resource label, so a date
        // label "Mon" and 9 holes render as "Mon • <label>: 9".
        Text(
            text = "${roundSummary.dateLabel} \u2022 ${stringResource(R.string.Scoring_Summary_HolesPlayed)}: ${roundSummary.holesPlayed}",
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.sharedTypography.caption,
        )
    }
}
