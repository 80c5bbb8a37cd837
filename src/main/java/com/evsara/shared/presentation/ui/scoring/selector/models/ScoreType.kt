package com.evsara.shared.presentation.ui.scoring.selector.models

/** How a score is kept: posted by hand after the round, or kept live with GPS while playing. */
enum class ScoreType {
    MANUAL,
    GPS,
}
