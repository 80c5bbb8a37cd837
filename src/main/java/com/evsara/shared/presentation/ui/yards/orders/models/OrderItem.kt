package com.evsara.shared.presentation.ui.yards.orders.models

/**
 * One yards order in the list: its id, shown number, title, price and date texts, and what kind of
 * item it is (items show their QR, discounts lead to booking).
 */
data class OrderItem(
    val id: Int,
    val number: String,
    val title: String,
    val price: String,
    val date: String,
    val type: OrderItemType,
) {
    enum class OrderItemType {
        ITEM,
        DISCOUNT,
        OTHER,
    }
}
