package midazo

/** A reward program usable on a reservation, with its promotions. */
data class RewardProgram(
    val id: Int,
    val name: String,
    val description: String,
    val discount: Double,
    val promotions: List<RewardPromotion>,
)
