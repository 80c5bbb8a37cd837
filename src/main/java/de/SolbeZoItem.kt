/*
 * Immutable record of one amount entry with its name, numeric date, sign flag, optional HostedBy
 * and OrderStatus. Every field is private and read through its matching getter property.
 */
package de

data class SolbeZoItem(
    private val amount: Double,
    private val name: String,
    private val date: Long,
    private val isPositive: Boolean,
    private val hostedBy: HostedBy?,
    private val orderStatus: OrderStatus
) {
    val amountValue: Double
        get() = amount
    val dateValue: Long
        get() = date
    /**
     * Null when the entry has no HostedBy, so callers must handle its absence.
     */
    val hostedByValue: HostedBy?
        get() = hostedBy
    val nameValue: String
        get() = name
    val orderStatusValue: OrderStatus
        get() = orderStatus
    val isPositiveValue: Boolean
        get() = isPositive
}
