package midazo

/** The player counts a tee time can be booked for; NONE and GROUP carry no count of their own. */
enum class PlayerCount(val count: Int) {
    NONE(0), ONE(1), TWO(2), THREE(3), FOUR(4), GROUP(0);

    companion object {
        /** The slots whose count does not exceed [max]. */
        fun upTo(max: Int): List<PlayerCount> = values().filter { it.count <= max }
    }
}
