package giveaways

import hosts.HostType

/**
 * A giveaway as the app shows it. Times are epoch millis; timeRemaining is in seconds.
 */
data class Giveaway(
    val id: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val imageUrl: String,
    val productName: String,
    val productImage: String,
    val productValue: Double,
    val startTime: Long,
    val endTime: Long,
    val dateAdded: Long,
    val timeRemaining: Long,
    val isActive: Boolean,
    val isWon: Boolean,
    val entryCount: Int,
    val termsUrl: String,
    val facility: Facility,
    val winners: List<GiveawayWinner>,
) {
    /**
     * The facility hosting the giveaway.
     */
    data class Facility(
        val id: Int,
        val info: HostType,
        val name: String,
        val address: String,
    )
}
