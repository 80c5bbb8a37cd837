package payees

/** How a payee search is narrowed: by name, by customer id or by the customer's guid. */
sealed class PayeeFilter {
    data class PayeeNameFilter(val firstName: String, val lastName: String) : PayeeFilter()
    data class PayeeIdFilter(val id: Int) : PayeeFilter()
    data class PayeeGuidFilter(val guid: String) : PayeeFilter()
}
