/*
 * Supplies Compose preview data as a sequence holding a single DrivingRangeViewState. That state
 * has seven sample flag rows, all labelled in yards and placed at point (0, 0), under GOOD
 * conditions.
 */
package com.evsara.shared.presentation.ui.scoring.drivingrange;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import status.ConditionStatus;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.models.GeoPoint;

import preview.PreviewParameterProvider;

import range.DrivingRangeItemUiState;
import range.DrivingRangeViewState;

@StabilityInferred(parameters = 1)
public final class DrivingRangeSampleProvider implements PreviewParameterProvider<DrivingRangeViewState> {
    public static final int STABLE = 0;

    @Override
    @NonNull
    public Sequence<DrivingRangeViewState> getValues() {
        // The rows cover several display cases: numeric distances, a "-" distance on the black
        // flag rows, and two rows whose color value is null beside rows with long color values.
        // Some rows repeat identical content.
        return SequencesKt.sequenceOf(new DrivingRangeViewState(kotlin.collections.u_2.O(new DrivingRangeItemUiState("Yards", "204", "Green Flag", 4278190335L, new GeoPoint(0.0, 0.0)), new DrivingRangeItemUiState("Yards", "-", "Black Flag", 4278190080L, new GeoPoint(0.0, 0.0)), new DrivingRangeItemUiState("Yards", "214", "Green Flag", 4279546451L, new GeoPoint(0.0, 0.0)), new DrivingRangeItemUiState("Yards", "120", "No Color Flag", null, new GeoPoint(0.0, 0.0)), new DrivingRangeItemUiState("Yards", "-", "Black Flag", 4278190080L, new GeoPoint(0.0, 0.0)), new DrivingRangeItemUiState("Yards", "214", "Green Flag", 4279546451L, new GeoPoint(0.0, 0.0)), new DrivingRangeItemUiState("Yards", "120", "No Color Flag", null, new GeoPoint(0.0, 0.0))), ConditionStatus.GOOD));
    }
}
