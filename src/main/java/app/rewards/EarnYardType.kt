/*
 * Lists yard-earning actions, each with a distinct integer code from 1 to 14.
 */
package app.rewards

enum class EarnYardType(
    val code: Int,
) {
    DAILY_CLAIM(1),
    ADD_BUDDY(2),
    BOOK_TEE_TIME(3),
    LOAD_BRASAVIO(4),
    PAY_SOMEONE(5),
    MAKE_POST(6),
    BID_ON_AUCTION(7),
    WIN_AUCTION(8),
    RECORD_SCORE(9),
    ADD_PROFILE_PICTURE(10),
    SPIN_AND_WIN(11),
    FEED_COMMENT(12),
    FEED_LIKE(13),
    REFERRAL(14),
    ;

    companion object {
        /**
         * Null or unmatched codes give null, e.g. 9 gives RECORD_SCORE and 15 gives null.
         */
        fun fromCode(code: Int?): EarnYardType? =
            entries.firstOrNull { code != null && it.code == code }
    }
}
