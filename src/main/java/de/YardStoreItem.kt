/*
 * Immutable store item with costs, an optional image, an ItemType, its facility and an ItemStatus.
 * The private fields are read through getter properties, and two derived flags turn the status
 * into availability checks.
 */
package de

data class YardStoreItem(
    private val id: Int,
    private val name: String,
    private val description: String,
    private val yardCost: Int,
    private val cashCost: Double?,
    private val image: String?,
    private val type: ItemType,
    private val facilityId: Int,
    private val facilityName: String,
    private val status: ItemStatus,
) {
    enum class ItemStatus {
        AVAILABLE,
        DISABLED,
        SOLD_OUT,
    }

    /**
     * Nullable, unlike yardCost, which is always present.
     */
    val cashCostValue: Double?
        get() = cashCost

    val descriptionValue: String
        get() = description

    val facilityIdValue: Int
        get() = facilityId

    val facilityNameValue: String
        get() = facilityName

    val idValue: Int
        get() = id

    val imageValue: String?
        get() = image

    val nameValue: String
        get() = name

    val statusValue: ItemStatus
        get() = status

    val typeValue: ItemType
        get() = type

    val yardCostValue: Int
        get() = yardCost

    /**
     * False only for AVAILABLE. A SOLD_OUT item is both unavailable and sold out, while a DISABLED
     * item is unavailable but not sold out.
     */
    val isUnavailable: Boolean
        get() = status == ItemStatus.SOLD_OUT || status == ItemStatus.DISABLED

    val isSoldOut: Boolean
        get() = status == ItemStatus.SOLD_OUT
}
