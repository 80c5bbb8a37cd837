package com.evsara.shared.presentation.usecase.scoring;

import dm.m_2;
import javax.inject.Inject;
import location.status.LocationState;
import status.ConditionStatus;

/**
 * Classifies a [LocationState] into a [ConditionStatus] by its accuracy.
 *
 * Thresholds:
 *   0..16     -> GOOD
 *   16..30    -> FAIR
 *   otherwise -> BAD   (a state that is not available -> null)
 */
public final class ScoreClassifier {
    @Inject
    public ScoreClassifier() {}

    @m_2
    public final ConditionStatus classify(@m_2 LocationState location) {
        // Any state other than Available, null included, yields null rather than a status.
        if (!(location instanceof LocationState.Available)) return null;
        float accuracy = ((LocationState.Available) location).getAccuracyMeters();
        if (0f <= accuracy && accuracy <= 16f) return ConditionStatus.GOOD;
        // Exactly 16 has already returned GOOD, so this band covers above 16 up to 30.
        if (16f <= accuracy && accuracy <= 30f) return ConditionStatus.FAIR;
        // Negative or NaN accuracy also ends here.
        return ConditionStatus.BAD;
    }
}
