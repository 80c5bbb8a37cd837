package rewards

/** The rewards sheet of a reservation: the reward balance and the rewards that can be used. */
data class RewardsUiState(
    val balance: String = "",
    val rewards: List<RewardsItem> = emptyList(),
)
