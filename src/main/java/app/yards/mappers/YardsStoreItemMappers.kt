/*
 * Maps store items and item details from network DTOs; items pass through a stored entity before
 * becoming domain items. The domain step undoes the item placeholders, so a -1.0 cash cost and a
 * blank image both become null. Details and price adjustments map straight to domain objects,
 * using zero amounts and empty names for missing values.
 */
package app.yards.mappers

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.yards.dto.YardShopItemDetailsDto
import com.evsara.shared.networkservice.api.yards.dto.YardStoreItemDto
import de.ItemType
import de.YardStoreItem
import de.YardsStoreItemDetails
import payment.mappers.toPaymentMethod
import payment.mappers.toPaymentSource
import entities.YardShopItemEntity
import pricing.Adjustment

// A cash cost of -1.0 marks an item without a cash price.
fun YardStoreItemDto.toYardShopItemEntity() = YardShopItemEntity(
    id = id ?: 0,
    name = name ?: "",
    description = description ?: "",
    yards = yardCost ?: 0,
    illustrationName = image ?: "",
    cash = cashCost ?: -1.0,
    itemType = type ?: 0,
    facilityId = facilityId ?: -1,
    facilityName = facilityName ?: "",
    isDisabled = disabled ?: false,
    isSoldOut = soldOut ?: false
)

fun YardShopItemEntity.toYardShopItem() = YardStoreItem(
    id = id,
    name = name,
    description = description,
    yardCost = yards,
    cashCost = cash.takeIf { it != -1.0 },
    image = illustrationName.takeIf { it.isNotBlank() },
    type = ItemType.fromCode(itemType),
    facilityId = facilityId,
    facilityName = facilityName,
    status = when {
        // Sold out takes precedence, so an item that is both sold out and disabled reports
        // SOLD_OUT.
        isSoldOut -> YardStoreItem.ItemStatus.SOLD_OUT
        isDisabled -> YardStoreItem.ItemStatus.DISABLED
        else -> YardStoreItem.ItemStatus.AVAILABLE
    }
)

fun YardShopItemDetailsDto.toYardShopItemDetails() =
    YardsStoreItemDetails(
        productPrice = productPrice ?: .0,
        totalAmount = totalAmount ?: .0,
        adjustments = adjustments.toPriceAdjustments(),
        paymentSource = paymentSource?.toPaymentSource()
    )

/**
 * A null list gives an empty list, so details always carry a list of adjustments.
 */
fun List<PriceAdjustmentDto>?.toPriceAdjustments() = this?.map { it.toPriceAdjustment() } ?: listOf()

fun PriceAdjustmentDto.toPriceAdjustment() = Adjustment(
    name = name ?: "",
    price = amount ?: .0
)
