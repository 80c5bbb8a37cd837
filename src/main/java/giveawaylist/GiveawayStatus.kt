package giveawaylist

/**
 * The two giveaway lists; the ordinal is the id of the list's tab.
 */
enum class GiveawayStatus {
    ACTIVE,
    ENDED,
}
