package midazo

/** One promotion of a reward program. */
data class RewardPromotion(
    val id: Int,
    val name: String,
    val code: String,
    val description: String,
    val amount: Double,
)
