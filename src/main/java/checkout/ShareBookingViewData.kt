/*
 * The description text and button label for sharing a booking, both as plain strings.
 */
package checkout

data class ShareBookingViewData(
    val description: String,
    val button: String,
)
