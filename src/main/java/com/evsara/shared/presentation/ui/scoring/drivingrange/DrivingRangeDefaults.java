/*
 * Exposes one fixed distance unit, YARDS, through a static getter; the value is set once when the
 * class loads.
 */
package com.evsara.shared.presentation.ui.scoring.drivingrange;

import annotations.NonNull;

import app.models.DistanceUnit;

public final class DrivingRangeDefaults {

    @NonNull
    private static final DistanceUnit defaultUnit = DistanceUnit.YARDS;

    public static final DistanceUnit getDefaultUnit() {
        return defaultUnit;
    }
}
