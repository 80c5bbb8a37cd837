/*
 * Backs a booking details screen. It loads one booking by the "id" argument, pairs it with a
 * facility, maps both into BookingContent for uiState, and turns clicks into AlertAction values on
 * events. The booking and facility are kept in lateinit fields once the first load emits. The
 * share, terms and cancel handlers read those fields, so they must run only after content has
 * arrived. events holds the latest action until acknowledgeEvent resets it to Cancel.
 */
package com.evsara.golfapp.presentation.ui.bookings.details

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import com.evsara.golfapp.presentation.usecase.chat.ChatUseCase
import com.evsara.golfapp.repository.facility.FacilityRepository
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.repository.reservation.ReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import facility.Facility
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import bookings.details.mappers.BookingDetailsViewDataMapper
import providers.ShareMessageProvider
import app.ui.state.AlertAction
import app.ui.state.BookingContent

@HiltViewModel
class BookingDetailsViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val reservationRepository: ReservationRepository,
  private val facilityRepository: FacilityRepository2,
  private val startFacilityChatUseCase: ChatUseCase,
  private val shareMessageProvider: ShareMessageProvider,
  private val viewDataMapper: BookingDetailsViewDataMapper,
) : BaseSharedViewModel(), DefaultLifecycleObserver {

  /**
   * The argument is read as a String and parsed, so a non-numeric id throws NumberFormatException
   * while the view model is constructed.
   */
  private val bookingId: Int = savedStateHandle.requireArgument<String>("id").toInt()

  private val _uiState = MutableStateFlow<BookingContent>(BookingContent.Empty)
  val uiState: StateFlow<BookingContent> = _uiState

  /**
   * Cancel serves as the idle value. StateFlow drops an emission equal to the current value, so
   * the same action emitted twice without acknowledgeEvent in between reaches collectors only
   * once.
   */
  private val _events = MutableStateFlow<AlertAction>(AlertAction.Cancel)
  val events: StateFlow<AlertAction> = _events

  private lateinit var bookingDetails: BookingDetails
  private lateinit var facility: Facility

  init {
    initBookingDetails()
  }

  private fun initBookingDetails() {
    viewModelScope.launch {
      reservationRepository.getBooking(bookingId, false)
        // Keeps the loaded booking and its facility for the click handlers
        .onEach { details ->
          bookingDetails = details
          // This runs on every booking emission before map, so the mapper always sees both fields
          // set for the current booking.
          facility = facilityRepository.fetchFacility(false)
        }
        .map { viewDataMapper.map(BookingDetailsViewDataMapper.Input(bookingDetails, facility)) }
        .catch { processError(it) }
        .collect { _uiState.emit(it) }
    }
  }

  fun onSendMessageClick() {
    // The loading flag is set only when content is already Data. finally clears it even if start
    // throws, re-reading the current value so other changes made meanwhile are kept.
    launchSafely {
      (_uiState.value as? BookingContent.Data)?.let {
        _uiState.emit(it.copy(isContactBtnLoading = true))
      }

      try {
        val chatId = startFacilityChatUseCase.start()

        // A null chat id leads to ContactSupport; any other id opens that chat channel.
        _events.emit(
          if (chatId == null) {
            AlertAction.ContactSupport
          } else {
            AlertAction.ToChat(channelId = chatId)
          }
        )
      } finally {
        (_uiState.value as? BookingContent.Data)?.let {
          _uiState.emit(it.copy(isContactBtnLoading = false))
        }
      }
    }
  }

  fun onShareClick() {
    viewModelScope.launch {
      trackEvent(
        AnalyticsEvent.MidaZoEvents.BookingShared(
          bookingDetails.id,
          bookingDetails.dateTime,
          EventProperty.BookingEvents.BookingSource.PROFILE,
        ),
      )
      // Blank address parts are dropped before joining, e.g. "1 Main St", "" and "CA" give "1 Main
      // St, CA".
      val deepLink = shareMessageProvider.build(
        courseName = bookingDetails.courseName,
        midaZo = bookingDetails.dateTime,
        timeZone = facility.facilityTimezone,
        playerCount = bookingDetails.numberOfPlayers,
        facilityName = facility.name,
        facilityAddress = with(facility.address) { listOf(address1, city, state).filter { it.isNotBlank() }.joinToString(", ") },
      )
      _events.emit(AlertAction.Share(deepLink))
    }
  }

  fun onTermsClick() {
    viewModelScope.launch {
      _events.emit(AlertAction.OpenTerms(bookingDetails.description))
    }
  }

  override fun onStart(owner: LifecycleOwner) {
    super<BaseSharedViewModel>.onStart(owner)
    // Tracked every time the observing owner starts, not once per load.
    trackEvent(AnalyticsEvent.MidaZoEvents.BookingDetails(bookingId))
  }

  fun acknowledgeEvent() {
    viewModelScope.launch { _events.emit(AlertAction.Cancel) }
  }

  fun cancelBooking() {
    // Retry is emitted before the request and CancelSuccess after it. The analytics event is sent
    // only after cancelBooking returns, so a failed cancel is never tracked. On error, events
    // resets to Cancel.
    launchSafely(
      scheduleLoading = true,
      onError = { _ ->
        _events.emit(AlertAction.Cancel)
        false
      },
      block = {
        _events.emit(AlertAction.Retry)

        reservationRepository.cancelBooking(bookingDetails.id)
        trackEvent(
          AnalyticsEvent.MidaZoEvents.BookingCancelled(
            id = bookingId,
            totalPrice = bookingDetails.totalAmount,
            paidNow = bookingDetails.amountDueOnline,
            dueAtCourse = bookingDetails.amountDueAtCourse,
            noOfPlayers = bookingDetails.numberOfPlayers,
          ),
        )

        val successTitle = resourceProvider.getString(R.string.BookingDetails_CancelBookingConfirmationSuccessTitle)
        val successDescription = resourceProvider.getString(R.string.BookingDetails_CancelBookingConfirmationSuccessDescription)

        _events.emit(
          AlertAction.CancelSuccess(
            alertUI = AlertDefaults(title = successTitle, message = successDescription, type = AlertDefaults.Type.Default),
          ),
        )
      },
    )
  }

  fun onCancelClick() {
    // Dismiss tells the screen to close the alert without any other effect here.
    viewModelScope.launch {
      _events.emit(AlertAction.Dismiss)
    }
  }
}
