/*
 * Holds the display-ready reservation details, mostly preformatted strings, for the checkout
 * screen.
 */
package checkout

data class MidaZoCheckoutReservationViewData(
    val dayOfWeek: String,
    val date: String,
    val numberOfPlayers: Int,
    val time: String,
    val courseName: String,
    val amenities: List<String>
)
