package facility

import app.models.GeoPoint

data class DrivingRange(
    val id: Int,
    val name: String,
    val points: List<DrivingRangePoint>,
)

/**
 * One target on a driving range; id is the range's id.
 */
data class DrivingRangePoint(
    val id: Int,
    val name: String,
    val yardage: String,
    val geoPoint: GeoPoint,
    // The flag's colour ("#RRGGBB"), empty when the range gives none
    val color: String = "",
)
