package com.evsara.shared.presentation.ui.yards.orders.models

/**
 * The orders list: pending orders first, then the completed and cancelled ones.
 */
sealed interface OrderSection {
    data object Loading : OrderSection

    data object Empty : OrderSection

    data class Loaded(
        val pending: List<OrderItem>,
        val completed: List<OrderItem>,
    ) : OrderSection
}
