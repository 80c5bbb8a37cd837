package rewards

import app.rewards.EarnYardType
import app.rewards.YardReward
import kotlinx.coroutines.flow.Flow

/**
 * Hands out yards for the user's actions: the reward shown to the user and added to the balance.
 */
interface YardRewardsProcessor {
    /**
     * Earns the yards of an action of this type (asked from the server), shown after delayType.
     */
    suspend fun earnYards(type: EarnYardType, delayType: YardReward.DelayType)

    /**
     * A reward that came with a server response. Null and non-positive rewards are ignored;
     * isPostActivity marks a reward for a manually recorded score.
     */
    suspend fun processReward(reward: YardReward?, isPostActivity: Boolean = false)

    /**
     * Adds yards the customer received to the stored balance (and drops the cached yards store and
     * events, which show it).
     */
    suspend fun invalidateYardsBalance(yardsBalance: Int)

    /** The rewards as they arrive, to show them; nothing is replayed. */
    fun getRewards(): Flow<YardReward>
}
