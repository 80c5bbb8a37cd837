package models

import facility.Address

/**
 * A shipping address saved on the account, with the contact it is for.
 */
data class AccountDetails(
    val addressId: Int,
    val firstName: String,
    val lastName: String,
    val telephone: String,
    val email: String,
    val address: Address,
)
