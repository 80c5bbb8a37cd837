package com.evsara.shared.presentation.ui.scoring.common.views

/** A round as one row of the score list. */
data class RoundSummary(
    val dateLabel: String,
    val holesPlayed: Int,
    val roundType: String,
    val courseName: String,
    val totalStrokes: String,
    val relativePar: String,
)
