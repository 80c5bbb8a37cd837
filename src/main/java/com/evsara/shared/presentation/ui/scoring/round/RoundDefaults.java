/*
 * Static round defaults, whose single public getter always returns the yards distance unit held in
 * a constant field.
 */
package com.evsara.shared.presentation.ui.scoring.round;

import app.models.DistanceUnit;

import dm.l_2;

public final class RoundDefaults {

    private static final int NO_SELECTION = -1;
    private static final int DEFAULT_CLUB_COUNT = 14;

    @l_2
    private static final DistanceUnit unit = DistanceUnit.YARDS;

    public static final DistanceUnit getDistanceUnit() {
        return unit;
    }
}
