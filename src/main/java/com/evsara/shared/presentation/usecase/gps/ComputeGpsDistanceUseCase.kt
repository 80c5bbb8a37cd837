/*
 * Measures the distance between two GeoPoints with Android's Location.distanceBetween and converts
 * the metres to the requested unit.
 */
package com.evsara.shared.presentation.usecase.gps

import android.location.Location
import app.models.DistanceUnit
import app.models.GeoPoint
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The straight-line distance between two points on the earth, rounded to whole units.
 */
class ComputeGpsDistanceUseCase @Inject constructor() {
    fun distance(from: GeoPoint, to: GeoPoint, unit: DistanceUnit): Int {
        val meters = FloatArray(1)
        // The distance in metres is written into the first slot of the array.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, meters)
        return when (unit) {
            // For example, 100 m / 0.9144 = 109.36, which rounds to 109 yards.
            DistanceUnit.YARDS -> (meters[0] / METERS_PER_YARD).roundToInt()
        }
    }

    private companion object {
        const val METERS_PER_YARD = 0.9144f
    }
}
