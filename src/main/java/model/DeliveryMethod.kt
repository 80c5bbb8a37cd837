package model

/**
 * One way to receive a product: id is the fulfillment type id, details the address text (null when
 * there is none to show) and buttonText the label of its address button (null for no button).
 */
data class DeliveryMethod(
    val id: Int,
    val title: String,
    val price: String,
    val details: String?,
    val buttonText: String?,
)
