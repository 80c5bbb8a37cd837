package mainui

/**
 * A yards reward to announce on the main screen: the formatted amount as title and the reward's
 * description as message.
 */
data class YardsRewardAlert(
    val title: String,
    val message: String,
)
