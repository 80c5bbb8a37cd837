package rewardlist

import com.evsara.shared.presentation.ui.common.views.custom.transactions.TransactionGroup

/** The rewards list: its points balance with the transactions by day, still loading, or empty. */
sealed class RewardsItem {
    data class RewardsBalance(val totalRewards: String, val transactions: List<TransactionGroup>) : RewardsItem()

    object RewardsLoading : RewardsItem()

    object RewardsEmpty : RewardsItem()
}
