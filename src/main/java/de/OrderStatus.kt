/*
 * Order state decoded from an integer code, where 1, null or any code other than 2 or 3 means
 * PENDING.
 */
package de

enum class OrderStatus {
    PENDING,
    COMPLETED,
    CANCELED;

    companion object {
        @Suppress("MagicNumber")
        fun fromCode(code: Int?): OrderStatus = when (code) {
            2 -> COMPLETED
            3 -> CANCELED
            else -> PENDING
        }
    }
}
