package rounds

import app.models.GeoPoint

/** A hole of a course with its par, tee and the points distances are measured to. */
data class HoleInfo(
    val number: Int,
    val par: Int,
    val tee: HoleMarker,
    val markers: List<HoleMarker>,
)

data class HoleMarker(
    val type: HoleFeatureType,
    val name: String,
    val latitude: Double,
    val longitude: Double,
) {
    val location: GeoPoint
        get() = GeoPoint(latitude, longitude)
}

enum class HoleFeatureType {
    TEE,
    GREEN_FRONT,
    GREEN_CENTER,
    GREEN_BACK,
    PIN_LOCATION,
    OTHER,
}
