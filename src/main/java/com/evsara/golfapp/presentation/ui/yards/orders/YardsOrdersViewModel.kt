/*
 * Two flows drive the orders screen. orderSection mirrors the local store through a collection
 * started in onCreate. ordersState carries one-off screen states (loading, details, cancel
 * confirmation, Empty) that the callbacks set and that acknowledgeEvent or a finished refresh
 * returns to Idle. Refreshes ignore what listYardStores returns, so the section changes only when
 * the observed store flow emits.
 */
package com.evsara.golfapp.presentation.ui.yards.orders

import alert.AlertState
import androidx.lifecycle.LifecycleOwner
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.yards.orders.models.OrderItem
import com.evsara.shared.presentation.ui.yards.orders.models.OrderSection
import com.evsara.shared.presentation.ui.yards.orders.models.OrdersState
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase
import com.evsara.shared.presentation.usecase.yards.YardsUseCase
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ItemType
import de.OrderStatus
import de.YardOrder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's yards orders from the local store, refreshed from the server on start and on pull.
 * Items open their details (QR), discounts send the user off to book; pending orders can be
 * cancelled after a confirmation.
 */
@HiltViewModel
class YardsOrdersViewModel @Inject constructor(
    private val yardsRepository: YardsRepository,
    private val cancelYardsOrderUseCase: YardsUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    private val _orderSection = MutableStateFlow<OrderSection>(OrderSection.Loading)
    val orderSection: StateFlow<OrderSection>
        get() = _orderSection

    private val _ordersState = MutableStateFlow<OrdersState>(OrdersState.Idle)
    val ordersState: StateFlow<OrdersState>
        get() = _ordersState

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            yardsRepository.observeYardStores().collect { orders ->
                _orderSection.emit(toSection(orders))
            }
        }
        refresh()
    }

    fun refresh() {
        // On failure the state goes back to Idle so Loading does not stick; the handler ends in
        // false, the Boolean that onError must return.
        runSafely(onError = { _ordersState.emit(OrdersState.Idle); false }) {
            _ordersState.emit(OrdersState.Loading)
            yardsRepository.listYardStores(true)
            _ordersState.emit(OrdersState.Idle)
        }
    }

    fun onButtonClick(item: OrderItem) {
        // DISCOUNT gives Empty, while ITEM and OTHER open details by order id; the when is
        // exhaustive, so a new item type will not compile until it is mapped here.
        _ordersState.value = when (item.type) {
            OrderItem.OrderItemType.DISCOUNT -> OrdersState.Empty
            OrderItem.OrderItemType.ITEM,
            OrderItem.OrderItemType.OTHER -> OrdersState.Details(item.id)
        }
    }

    fun onCancelClick(item: OrderItem) {
        // The cancel confirmation is shown through the Error state, which carries the order as a
        // one-item list together with its id.
        _ordersState.value = OrdersState.Error(listOf(item), item.id)
    }

    // Confirmed cancellation of the order with this id
    fun onErrorAction(errorCode: Int) {
        runSafely {
            // The shared alert shows Loading while the order is cancelled; a throw from the cancel
            // or the reload skips the remaining steps, including acknowledgeGeneralEvent and the
            // return to Idle.
            mutableState.emit(AlertState.Loading)
            cancelYardsOrderUseCase(errorCode)
            yardsRepository.listYardStores(true)
            acknowledgeGeneralEvent()
            _ordersState.emit(OrdersState.Idle)
        }
    }

    fun onOrderCancelled() {
        // Goes to Idle first; refresh then moves the state to Loading and back to Idle.
        _ordersState.value = OrdersState.Idle
        refresh()
    }

    fun onOrderCompleted() {
        refresh()
    }

    fun acknowledgeEvent() {
        _ordersState.value = OrdersState.Idle
    }

    private fun toSection(orders: List<YardOrder>): OrderSection {
        // An empty store gives Empty rather than Loaded with two empty lists.
        if (orders.isEmpty()) return OrderSection.Empty
        // Each order is mapped once and kept paired with its source so its status can still be
        // read; PENDING goes to the first list and any other status to completed, with store order
        // kept in both. For example, statuses PENDING, other, PENDING give two pending items and
        // one completed.
        val (pending, completed) = orders.map { it to toItem(it) }.partition { it.first.status == OrderStatus.PENDING }
        return OrderSection.Loaded(pending.map { it.second }, completed.map { it.second })
    }

    /**
     * A quantity of 3 for an item named Cap gives the title "3 x Cap", and a null quantity gives
     * just the name; the number gets a leading "#", and the short date is upper-cased.
     */
    private fun toItem(order: YardOrder) = OrderItem(
        id = order.id,
        number = "#${order.number}",
        title = order.quantity?.let { "$it x ${order.itemName}" } ?: order.itemName,
        price = formatYardsPriceUseCase(order.defaultPrice.toInt(), order.price),
        date = dateUtils.formatShortDate(order.date).uppercase(),
        type = when (order.itemType) {
            ItemType.ITEM, ItemType.GIVEAWAY -> OrderItem.OrderItemType.ITEM
            // Promo codes and coupons both count as discounts, so their button leads to the Empty
            // state in onButtonClick rather than to details.
            ItemType.PROMO_CODE, ItemType.COUPON -> OrderItem.OrderItemType.DISCOUNT
            ItemType.UNKNOWN -> OrderItem.OrderItemType.OTHER
        },
    )
}
