package model

/**
 * The facility as its details screen shows it: name, one-line address and location, contacts and
 * the names of its courses.
 */
data class FacilityDetailsViewData(
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val phone: String,
    val email: String,
    val courses: List<String>,
)
