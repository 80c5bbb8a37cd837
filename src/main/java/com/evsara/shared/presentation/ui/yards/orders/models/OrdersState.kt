package com.evsara.shared.presentation.ui.yards.orders.models

/**
 * What the orders screen is doing besides listing: Idle, Loading (refreshing), Empty (leave for
 * the default tab, e.g. to use a discount), Details (the sheet of one order) or Error (a step on
 * the given orders waiting for the user's action, e.g. confirming a cancellation; errorCode is the
 * order id it acts on).
 */
sealed interface OrdersState {
    data object Idle : OrdersState

    data object Loading : OrdersState

    data object Empty : OrdersState

    data class Details(val details: Int) : OrdersState

    data class Error(val items: List<OrderItem>, val errorCode: Int) : OrdersState
}
