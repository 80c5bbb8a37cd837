package models

/**
 * An item id with the time, in epoch milliseconds, it was last fetched.
 */
data class CacheableItemDto(
    val id: String,
    val lastFetchedDate: Long,
)
