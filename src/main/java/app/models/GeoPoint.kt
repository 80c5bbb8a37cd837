/*
 * A latitude and longitude pair; neither may be null, unlike brasavio.GeoPoint.
 */
package app.models

data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
)
