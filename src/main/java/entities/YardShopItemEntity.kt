package entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An item of the yards store; cash is -1.0 for an item without a cash price. */
@Entity
data class YardShopItemEntity(
    @PrimaryKey val id: Int,
    val name: String,
    val description: String,
    val yards: Int,
    val illustrationName: String,
    val cash: Double,
    val itemType: Int,
    val facilityId: Int,
    val facilityName: String,
    val isDisabled: Boolean,
    val isSoldOut: Boolean,
)
