/*
 * Loads the user's bookings and keeps a state flow holding either an empty state or upcoming and
 * finished summaries built against the facility. At startup the code first calls getBookings and
 * only then starts observing the repository stream. If that first step fails, observation still
 * starts. Each list the stream emits is split against the current clock and mapped into display
 * summaries.
 */
package com.evsara.golfapp.presentation.ui.bookings.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import booking.Booking
import bookinglist.BookingListState
import bookinglist.BookingSummary
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.reservation.ReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import facility.Facility
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class BookingListViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val reservationRepository: ReservationRepository,
    private val dateUtils: DateTimeUtils
) : BaseSharedViewModel() {

    /**
     * Starts as Loading and is written only by the observer in observeBookings; the UI reads it
     * through bookingListState.
     */
    private val bookingsState = MutableStateFlow<BookingListState>(BookingListState.Loading)

    val bookingListState: StateFlow<BookingListState> = bookingsState

    init {
        initBookings()
    }

    private fun initBookings() {
        launchSafely(
            // On failure still observe the cached bookings; the error is not treated as handled.
            onError = {
                observeBookings()
                false
            }
        ) {
            // Runs before observeBookings in the same block, so on success observation starts only
            // after this call has returned.
            reservationRepository.getBookings(true)
            observeBookings()
        }
    }

    private fun observeBookings() {
        viewModelScope.launch {
            // A stream error goes to processError and ends collection, so the last emitted state
            // stays in place.
            reservationRepository.observeBookings()
                .catch { processError(it) }
                .collect { bookings ->
                    val facility = facilityRepository.fetchFacility(false)
                    val newState = if (bookings.isEmpty()) {
                        BookingListState.Empty
                    } else {
                        // The comparison is strict, so a booking whose time equals the current
                        // millis is counted as finished.
                        val now = dateUtils.currentEpochMillis()
                        // Bookings later than now are upcoming, the rest are finished.
                        val (upcoming, finished) = bookings.partition { it.dateTime > now }
                        BookingListState.Loaded(
                            upcoming = upcoming.map { it.toBookingSummary(facility) },
                            finished = finished.map { it.toBookingSummary(facility) }
                        )
                    }
                    bookingsState.emit(newState)
                }
        }
    }

    private fun Booking.toBookingSummary(facility: Facility): BookingSummary {
        // With a single course the title is an empty string, and it is also empty when no course
        // matches courseId.
        val calendarDay = dateUtils.toCalendarDay(dateTime, timezone)
        // The course name is only shown when the facility has more than one course.
        val courseName = facility.courses.firstOrNull { it.id == courseId }
            ?.takeIf { facility.courses.size > 1 }
            ?.name
            .orEmpty()

        // Date and time are both formatted in the booking's own timezone rather than the device's.
        return BookingSummary(
            id = id,
            dayOfMonth = calendarDay.dayOfMonth.toString(),
            date = dateUtils.formatZonedDateTime(dateTime, timezone, "MMM dd, yy"),
            numberOfPlayers = numberOfPlayers,
            time = dateUtils.formatZonedDateTime(dateTime, timezone, "h:mm a"),
            title = courseName,
            notes = ""
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Sent on every lifecycle start, so coming back to the screen logs another view.
        trackEvent(AnalyticsEvent.ScreenEvents.BookingsScreenViewedEvent)
    }
}
