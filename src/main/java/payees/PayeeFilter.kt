package payees

/** How a payee search is narrowed: by name or by customer id. */
sealed class PayeeFilter {
    data class PayeeNameFilter(val firstName: String, val lastName: String) : PayeeFilter()
    data class PayeeIdFilter(val id: Int) : PayeeFilter()
}
