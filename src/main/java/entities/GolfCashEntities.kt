package entities

/** The balance as the backend gives it, under an id. */
data class Balance(val id: Int, val total: Double, val available: Double, val pending: Double, val reserved: Double)

/** A golf-cash option (pay, gift) at its place in the backend's list. */
data class Option(val id: Int, val _index: Int, val type: String, val value: String, val label: String)

/** A balance transaction with all the backend gives for it, at its place in the list. */
data class GolfCashTransaction(
    val id: Int,
    val _index: Int,
    val amount: Double,
    val balance: Double,
    val timestampMillis: Long,
    val timestamp: String,
    val reference: String,
    val description: String,
    val location: String,
    val category: String,
    val subtype: String,
    val note: String,
    val status: String,
)
