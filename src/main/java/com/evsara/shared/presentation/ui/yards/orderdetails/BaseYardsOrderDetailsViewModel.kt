/*
 * Shows the details sheet of one yards order. loadOrder remembers the id and fills orderState from
 * the repository through the mapper. The click handlers only put a confirmation event into
 * eventState. Once that is confirmed, cancel or markAsPickedUp act on the remembered id; both
 * return at once while no id is set, so loadOrder must run first. reset clears the id and both
 * states, so the sheet can be opened again for another order without showing the last one.
 */
package com.evsara.shared.presentation.ui.yards.orderdetails

import alert.AlertState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.yards.YardsUseCase
import com.evsara.shared.repository.yards.YardsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import orderdetailsmapper.YardsOrderDetailsViewStateMapper
import orderstate.OrderDetailsEvent
import orderstate.OrderDetailsState

/**
 * The details sheet of one yards order: loads it, marks it as used (picked up) or cancels it, each
 * after a confirmation step.
 */
abstract class BaseYardsOrderDetailsViewModel(
    private val yardsRepository: YardsRepository,
    private val cancelYardsOrderUseCase: YardsUseCase,
    private val viewStateMapper: YardsOrderDetailsViewStateMapper,
) : BaseSharedViewModel() {

    private val _orderState = MutableStateFlow<OrderDetailsState>(OrderDetailsState.Loading)
    val orderState: StateFlow<OrderDetailsState>
        get() = _orderState

    private val _eventState = MutableStateFlow<OrderDetailsEvent>(OrderDetailsEvent.None)
    val eventState: StateFlow<OrderDetailsEvent>
        get() = _eventState

    private var orderId: Int? = null

    fun reset() {
        orderId = null
        _orderState.value = OrderDetailsState.Loading
        _eventState.value = OrderDetailsEvent.None
    }

    fun loadOrder(id: Int) {
        orderId = id
        runSafely {
            // orderId is set before this launch, so a confirmation can act on the order while its
            // summary is still loading; orderState stays Loading until the mapped summary is
            // emitted.
            _orderState.emit(viewStateMapper.map(yardsRepository.getYardSummary(id, false)))
        }
    }

    /**
     * This only asks the user; the order changes only after the PickedUp dialog is confirmed and
     * markAsPickedUp runs.
     */
    fun onMarkClick() {
        _eventState.value = OrderDetailsEvent.PickedUp(
            resourceProvider.getString(R.string.YardsOrderDetails_MarkConfirmation_Description)
        )
    }

    fun onCancelClick() {
        _eventState.value = OrderDetailsEvent.Cancel(
            resourceProvider.getString(R.string.YardsOrders_CancelConfirmation_Description)
        )
    }

    fun cancel() {
        val id = orderId ?: return
        runSafely {
            // The inherited alert state shows Loading while the use case runs. Cancelled is
            // emitted only after the use case returns, so a failing call never reaches it.
            mutableState.emit(AlertState.Loading)
            cancelYardsOrderUseCase(id)
            acknowledgeGeneralEvent()
            _eventState.emit(OrderDetailsEvent.Cancelled)
        }
    }

    // Marks the order as used, then shows it again from the server so it reads as completed.
    fun markAsPickedUp() {
        val id = orderId ?: return
        runSafely {
            // The confirmation is cleared before the update so its dialog closes at once. The
            // summary is then read again, with true as the second argument this time, and replaces
            // orderState.
            _eventState.emit(OrderDetailsEvent.None)
            yardsRepository.updateYardState(id, true)
            _orderState.emit(viewStateMapper.map(yardsRepository.getYardSummary(id, true)))
        }
    }

    /**
     * The UI calls this once it has handled an event, so the same event is not acted on twice.
     */
    fun acknowledgeEvent() {
        _eventState.value = OrderDetailsEvent.None
    }
}
