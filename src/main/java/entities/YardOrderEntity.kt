package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A yards store order as stored on the device (see toYardOrderEntity for the values of missing
 * fields).
 */
@Entity
data class YardOrderEntity(
    @PrimaryKey val orderNumber: Int,
    val itemId: Int,
    val creationTime: String,
    val cancelledAt: String,
    val status: Int,
    val itemName: String,
    val defaultPrice: Int,
    val price: Double,
    val note: String,
    val optionsSummary: String,
    val isCancellable: Boolean,
    val facilityId: Int,
    val facilityIconUrl: String,
    val aggregatorId: Int,
    val aggregatorIconUrl: String,
    val feedId: Int,
    val feedIconUrl: String,
    val fulfillmentType: Int,
    val itemType: Int,
    val quantity: Int,
)
