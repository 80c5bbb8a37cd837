package rewards

import app.rewards.EarnYardType
import app.rewards.YardReward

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
}
