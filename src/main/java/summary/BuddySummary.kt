package summary

/** A customer in short: id, display name and picture. */
data class BuddySummary(
    val id: Int,
    val name: String,
    val imageUrl: String?,
)
