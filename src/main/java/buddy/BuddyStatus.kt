package buddy

/**
 * Relation between the signed-in customer and another customer, as the server codes it.
 */
enum class BuddyStatus(val value: Int) {
    NOT_BUDDIES(0),
    REQUEST_SENT(1),
    REQUEST_RECEIVED(2),
    BUDDIES(3);

    companion object {
        /** The status with this server code, or null for an unknown code. */
        fun fromValue(value: Int): BuddyStatus? = entries.firstOrNull { it.value == value }
    }
}
