/*
 * Booking content is either a Data snapshot or Empty. Data holds the date, time, course and total
 * cost as strings, with amenity, add-on and fee lists and two visibility or loading flags.
 */
package app.ui.state

import giveaway.model.TitleValueEntry

sealed interface BookingContent {
    data class Data(
        val dayOfWeek: String,
        val date: String,
        val numberOfPlayers: Int,
        val time: String,
        val courseName: String,
        val amenities: List<String>,
        val addOns: List<String>,
        val feeEntries: List<TitleValueEntry>,
        val totalEntries: List<TitleValueEntry>,
        val totalCost: String,
        val isCancelVisible: Boolean,
        val isContactBtnLoading: Boolean,
    ): BookingContent

    /**
     * Singleton variant that carries no booking fields.
     */
    object Empty : BookingContent
}
