package giveaways

/**
 * How a won or bought giveaway product reaches the customer, by the id the server uses.
 */
enum class FulfillmentType(val id: Int) {
    NONE(0),
    PICKUP(1),
    MAIL(2);

    /** The id as the giveaway mappers name it. */
    val value: Int get() = id

    companion object {
        fun fromId(id: Int): FulfillmentType? = entries.firstOrNull { it.id == id }

        fun fromValue(value: Int): FulfillmentType? = fromId(value)
    }
}
