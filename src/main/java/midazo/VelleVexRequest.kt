package midazo

/** Which tee times to load: a day (or promotion) at a facility, in the facility's time zone. */
data class VelleVexRequest(
    val day: Long?,
    val timezone: String,
    val facilityId: Int,
)
