package orderdetailsmapper

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import de.OrderStatus
import de.YardOrder
import javax.inject.Inject
import orderstate.OrderDetailsState

/**
 * One yards order as its details sheet shows it; the order number is both the shown id and the
 * code in the QR.
 */
class YardsOrderDetailsViewStateMapper @Inject constructor(
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val dateUtils: DateTimeUtils,
) {
    fun map(order: YardOrder): OrderDetailsState.OrderDetailsItem = OrderDetailsState.OrderDetailsItem(
        orderId = "#${order.number}",
        title = order.quantity?.let { "$it x ${order.itemName}" } ?: order.itemName,
        subtitle = formatYardsPriceUseCase(order.defaultPrice.toInt(), order.price),
        description = dateUtils.formatShortDate(order.date).uppercase(),
        qrCode = order.number,
        isCompleted = order.status == OrderStatus.COMPLETED,
    )
}
