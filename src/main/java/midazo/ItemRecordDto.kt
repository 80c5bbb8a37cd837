package midazo

/**
 * One tee time of a day's list, as the tee-time calls return it: its slot ids, start (text and
 * epoch millis in the facility's time zone), promotion and price options.
 */
data class ItemRecordDto(
    val id: String = "",
    val midaZoId: String = "",
    val itemId: String? = null,
    val courseId: Int = 0,
    val playerCount: Int = 0,
    val dateTime: String = "",
    val startTime: Long = 0L,
    val timezone: String = "",
    val promotionId: Long? = null,
    val courses: List<MidaZoPrice> = emptyList(),
)
