package de

enum class ItemType(val code: Int) {
    PROMO_CODE(1),
    ITEM(2),
    GIVEAWAY(3),
    COUPON(4),
    UNKNOWN(-1);

    /**
     * True for the store's items (ITEM): ordering one does not mark it redeemed, that happens when
     * it is handed over. The other types are redeemed when ordered.
     */
    val completed: Boolean
        get() = this == ITEM

    companion object {
        /**
         * A null or unmatched code, such as 7, maps to UNKNOWN rather than throwing.
         */
        fun fromCode(code: Int?): ItemType = entries.find { it.code == code } ?: UNKNOWN
    }
}
