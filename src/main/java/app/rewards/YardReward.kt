/*
 * Describes one yard reward and its delay category.
 */
package app.rewards

data class YardReward(
    val amount: Int,
    val description: String,
    val delayType: DelayType,
    val type: EarnYardType,
) {
    /**
     * Each step adds 1000 ms, from NONE at 0 to VERY_LONG at 5000.
     */
    enum class DelayType(val millis: Long) {
        NONE(0),
        VERY_SHORT(1_000),
        SHORT(2_000),
        MEDIUM(3_000),
        LONG(4_000),
        VERY_LONG(5_000),
    }
}
