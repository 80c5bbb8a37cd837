package rewards

/** One reward of the rewards sheet; canBeApplied is false when its price exceeds the balance. */
data class RewardsItem(
    val id: Int,
    val title: String,
    val description: String,
    val price: String,
    val canBeApplied: Boolean,
)
