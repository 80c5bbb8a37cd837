package spinconfig

/**
 * The spin wheel's prizes in wheel order: each item's index is its slot (and its weight entry for
 * the draw), YARDS items win amount yards, NONE items are "try again".
 */
data class SpinConfig(
    val items: List<Item>,
) {
    data class Item(
        val index: Int,
        val type: Type,
        val amount: Double,
    ) {
        enum class Type {
            YARDS,
            NONE,
        }
    }
}
