package model

/**
 * Feed deep links; code is the part of the link that names its target. Links are matched in this
 * order, and the tee-time date and giveaway codes are followed by the date (epoch milliseconds) or
 * the giveaway id.
 */
enum class FeedDeepLinkType(val code: String) {
    TEE_TIMES_TODAY("tee-times/today"),
    TEE_TIMES_DATE("tee-times/date/"),
    DAILY_DEALS_TODAY("daily-deals/today"),
    BRASAVIO_RELOAD("golf-cash/reload"),
    ADD_BUDDY("buddies/add"),
    POST_SCORE("scores/post"),
    HOW_TO_EARN_YARDS("yards/how-to-earn"),
    YARDS_STORE("yards/store"),
    SPIN_AND_WIN("yards/spin"),
    GIVEAWAY("giveaways/"),
}
