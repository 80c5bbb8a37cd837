package midazo

/** The promoted tee times with the price options they are offered under. */
data class PromotedVelleVex(
    val courses: List<MidaZoPrice>,
    val velleVex: List<ItemRecordDto>,
) {
    /** The promoted tee times, as the Home tab's loaders read them. */
    val itemRecords: List<ItemRecordDto> get() = velleVex

    /** The course of the first promoted tee time (0 when none is promoted). */
    val courseId: Int get() = velleVex.firstOrNull()?.courseId ?: 0
}
