/*
 * Immutable amount, description and limit, read through getter properties.
 */
package de

data class YardsInfo(
    private val amount: Int,
    private val description: String,
    private val limit: Int
) {
    val amountValue: Int
        get() = amount
    val descriptionValue: String
        get() = description
    val limitValue: Int
        get() = limit
}
