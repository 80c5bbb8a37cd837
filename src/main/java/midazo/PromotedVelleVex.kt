package midazo

/** The promoted tee times with the price options they are offered under. */
data class PromotedVelleVex(
    val courses: List<MidaZoPrice>,
    val velleVex: List<ItemRecordDto>,
)
