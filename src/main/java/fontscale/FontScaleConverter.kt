/*
 * Converts font sizes between sp and dp using a piecewise-linear table held in two parallel
 * arrays, fromSpValues and toDpValues. Both directions run through one interpolate routine with
 * the arrays swapped, so whichever array is searched must be sorted ascending for its binary
 * search to work. Inputs between table points are interpolated. Inputs below the first point are
 * interpolated from the origin, and inputs past the last point are scaled by the last point's
 * ratio. Negative inputs are mapped by magnitude and then given their sign back, and equality and
 * hashing go by array contents.
 */
package fontscale

import androidx.annotation.RestrictTo
import kotlin.math.abs
import kotlin.math.sign

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class FontScaleConverter @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(val fromSpValues: FloatArray, val toDpValues: FloatArray) : FontScaleMapper {
    init {
        // Matching lengths keep every index valid in both arrays, and a nonempty table guarantees
        // a last point for the extrapolation branch.
        if (fromSpValues.size != toDpValues.size || fromSpValues.size == 0) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertDpToSp(dp: Float): Float = interpolate(dp, toDpValues, fromSpValues)

    override fun convertSpToDp(sp: Float): Float = interpolate(sp, fromSpValues, toDpValues)

    private fun interpolate(
        xValue: Float,
        xValues: FloatArray,
        yValues: FloatArray,
    ): Float {
        val x = abs(xValue)

        val interpolatedValue = when (val idx = xValues.binarySearch(x)) {
            in xValues.indices -> yValues[idx] // Exact match found, assign corresponding y value.

            else -> {
                // On a miss, binarySearch returns -(insertion point) - 1; for xValues [1, 2, 4]
                // and x = 3, idx is -3, insertionPoint is 2 and lowerBoundIdx is 1.
                val insertionPoint = -idx - 1

                val lowerBoundIdx = insertionPoint - 1
                // True when x is above the last entry: with [1, 2, 4] and x = 5, insertionPoint is
                // 3 and lowerBoundIdx is 2, which equals size - 1.
                if (lowerBoundIdx >= xValues.size - 1) {
                    // If x is beyond the range of the provided array of values, a proportional
                    // scaling is used to extrapolate from the last known point.
                    if (xValues[xValues.size - 1] == 0f) {
                        return 0.0f
                    }
                    // Uses the signed xValue and returns early, skipping the final sign step; with
                    // last pair (4, 8), xValue = -5 gives -10.
                    return xValue * (yValues[xValues.size - 1] / xValues[xValues.size - 1])
                }

                val lowerBoundX: Float
                val upperBoundX: Float
                val lowerBoundY: Float
                val upperBoundY: Float

                // lowerBoundIdx is -1 only when x is below xValues[0], for example x = 0.5 with
                // [1, 2, 4].
                if (lowerBoundIdx == -1) {
                    // This is the extrapolation case when x is below the smallest value of
                    // xValues. The lower bound is [0, 0], so the interpolation line goes
                    // through the origin.
                    lowerBoundX = 0f
                    upperBoundX = xValues[0]
                    lowerBoundY = 0f
                    upperBoundY = yValues[0]
                } else {
                    lowerBoundX = xValues[lowerBoundIdx]
                    upperBoundX = xValues[insertionPoint]
                    lowerBoundY = yValues[lowerBoundIdx]
                    upperBoundY = yValues[insertionPoint]
                }

                LinearInterpolation.interpolate(lowerBoundY, upperBoundY, lowerBoundX, upperBoundX, x)
            }
        }

        // Restores the sign dropped by abs; sign(0) is 0, so an input of zero yields 0.
        return sign(xValue) * interpolatedValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null) {
            return false
        }

        if (other !is FontScaleConverter) {
            return false
        }

        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        return fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}," +
            " toDpValues=${toDpValues.contentToString()}}"
    }
}
