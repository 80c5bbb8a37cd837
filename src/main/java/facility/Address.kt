/*
 * Holds a facility's postal address, one string per address part.
 */
package facility

data class Address(
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val country: String,
    val postalCode: String,
)
