/*
 * Immutable description of an event, with its amount, its limit, whether it is completed and an
 * optional EarnYardType, read through getter properties.
 */
package de

import app.rewards.EarnYardType

data class YardEvent(
    private val name: String,
    private val description: String,
    private val amount: Double,
    private val limit: EventLimit,
    private val isCompleted: Boolean,
    private val type: EarnYardType?,
) {
    /**
     * NoLimit carries 0 as its value, so a value of 0 alone cannot tell NoLimit from In24H(0) or
     * PerDay(0); callers need to match on the subtype.
     */
    sealed class EventLimit(open val value: Int) {
        object NoLimit : EventLimit(0)
        data class In24H(override val value: Int) : EventLimit(value)
        data class PerDay(override val value: Int) : EventLimit(value)
    }

    val amountValue: Double
        get() = amount

    val descriptionValue: String
        get() = description

    val limitValue: EventLimit
        get() = limit

    val nameValue: String
        get() = name

    /**
     * Null when no EarnYardType is set.
     */
    val typeValue: EarnYardType?
        get() = type

    val isCompletedValue: Boolean
        get() = isCompleted
}
