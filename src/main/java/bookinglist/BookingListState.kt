package bookinglist

/** The bookings list: loading, no bookings, or the upcoming and the finished ones. */
sealed interface BookingListState {
    object Loading : BookingListState

    object Empty : BookingListState

    data class Loaded(
        val upcoming: List<BookingSummary>,
        val finished: List<BookingSummary>,
    ) : BookingListState
}
