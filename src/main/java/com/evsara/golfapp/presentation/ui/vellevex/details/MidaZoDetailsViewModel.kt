/*
 * Loads the details of one item named by navigation arguments, formats them in the facility's
 * timezone into a loaded view state, records analytics properties and raises a message when the
 * loaded price differs from the price passed in. The UI reads one flow of view state and one of
 * events, and calls selectPlayerCount, holdMidaZo, onPriceAccepted and acknowledgeEvent. Choosing
 * a valid player count reloads the details, and holdMidaZo places a hold only once the loaded
 * state carries a player count. When a hold's price differs from the loaded price it is shown as a
 * message, and onPriceAccepted then routes on to payment or confirmation.
 */
package com.evsara.golfapp.presentation.ui.vellevex.details

import analytics.AnalyticsProperties
import app.analytics.events.AnalyticsEvent.MidaZoEvents
import app.analytics.events.EventProperty.BookingEvents
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import midazo.Booking
import midazo.MidaZoDetails
import midazo.MidaZoHoldRequest
import teetimedetails.MidaZoDetailsEvent
import teetimedetails.MidaZoDetailsViewState
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import alert.AlertState
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.common.utils.ResourceNotAvailableException
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.repository.vellevex.MidaZoService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import usecase.FormatCostAmountUseCase

@HiltViewModel
class MidaZoDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val midaZoRepository: MidaZoService,
    private val facilityRepository: FacilityRepository2,
    private val accountRepository: AccountRepository,
    private val brasaVioRepository: BrasaVioRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val dateUtils: DateTimeUtils,
    private val analyticsDataHolder: AnalyticsDataHolder
) : BaseSharedViewModel() {

    private val viewState =
        MutableStateFlow<MidaZoDetailsViewState>(MidaZoDetailsViewState.Initial)
    /**
     * Starts as NavigateBackEvent, the same value that acknowledgeEvent emits.
     */
    private val events =
        MutableStateFlow<MidaZoDetailsEvent>(MidaZoDetailsEvent.NavigateBackEvent)
    /**
     * replay = 1 keeps the latest properties, so a collector started in onStart after a load gets
     * them at once instead of waiting for the next fetch.
     */
    private val updates = MutableSharedFlow<AnalyticsProperties>(replay = 1)

    private val midaZoId: String = savedStateHandle.requireArgument("id")
    private val priceId: String = savedStateHandle.requireArgument("priceId")
    private val price: Double =
        savedStateHandle.requireArgument<String>("price").toDouble()
    /**
     * The argument is parsed to an Int and used as an index into entries, so a non-numeric value
     * or an index outside entries throws while the view model is being built.
     */
    private val accessSource = NavRoutes.Screens.Destination.AccessSource.entries.get(
        savedStateHandle.requireArgument<String>("accessedFrom").toInt()
    )

    private lateinit var details: MidaZoDetails
    /**
     * Stays null until a hold succeeds; onPriceAccepted navigates back while it is null.
     */
    private var hold: Booking? = null
    /**
     * Set only by onPriceAccepted and never cleared here, so once a differing price has been
     * accepted, later holds skip the price comparison.
     */
    private var priceAccepted: Boolean = false

    init {
        // Clears the holder before the first fetch, so the properties merged during the load start
        // from an empty holder.
        analyticsDataHolder.reset()
        fetchDetails()
    }

    private fun fetchDetails(playerCount: Int? = null) {
        // The error handler reports the failure and shows a generic error; its true result goes
        // back to runSafely.
        runSafely(onError = { exception ->
            processError(exception)
            events.emit(MidaZoDetailsEvent.ShowErrorEvent(handleGenericError(exception)))
            true
        }) {
            // This is the only place details is assigned. holdMidaZo needs a loaded state, and
            // that state is emitted only after this line, so details is set before it is read.
            details = midaZoRepository.getMidaZoDetails(midaZoId, priceId, playerCount)

            // Read before the new state is emitted so the player count already chosen carries
            // over; on the first load it is null.
            val currentState = viewState.value as? MidaZoDetailsViewState.MidaZoDetailsLoaded
            val facility = facilityRepository.fetchFacility(false)
            // Falls back to an empty name when no course of the facility matches the item's
            // courseId.
            val courseName = facility.courses.firstOrNull { it.id == details.courseId }?.name.orEmpty()

            val calendar = dateUtils.toCalendarDay(details.startTime, facility.facilityTimezone)
            val date = calendar.formattedDate
            val day = dateUtils.formatZonedDateTime(
                details.startTime,
                facility.facilityTimezone,
                "MMM dd, yy"
            ).uppercase()
            val time = dateUtils.formatZonedDateTime(
                details.startTime,
                facility.facilityTimezone,
                "h:mm a"
            )
            // The label gets "1" as the lower bound and maxPlayers as the upper one; maxPlayers 4
            // gives the arguments "1" and "4".
            val players = resourceProvider.formatString(
                R.string.MidaZoDetails_PlayerCountLabel,
                1.toString(),
                details.maxPlayers.toString()
            )

            viewState.emit(
                MidaZoDetailsViewState.MidaZoDetailsLoaded(
                    date = date,
                    day = day,
                    time = time,
                    players = players,
                    playerCounts = details.availablePlayerCounts,
                    playerCount = currentState?.playerCount,
                    course = courseName,
                    amenities = details.amenities
                )
            )

            // haveCreditCard is true only when a customer is returned and isValidated is true;
            // haveBrasaVio needs a balance above 0.0.
            val customer = accountRepository.getCustomerInfo(false)
            val balance = brasaVioRepository.getBalance(refresh = false)
            val properties = BookingEvents.buildEvent(
                bookingConfirmationTime = details.startTime,
                date = dateUtils.formatZonedDateTime(
                    details.startTime,
                    facility.facilityTimezone,
                    "yyyy-MM-dd'T'HH:mm:ss"
                ),
                priceCategory = details.name,
                dailyDeal = details.promoId != null,
                openLocation = mapAccessSource(),
                haveCreditCard = customer?.isValidated == true,
                haveBrasaVio = balance.balance > 0.0
            )
            // The holder is updated before the properties are emitted, so whatever reads the
            // holder later sees the same set the onStart collector receives.
            analyticsDataHolder.openLocation = mapAccessSource()
            analyticsDataHolder.mergeProperties(properties)
            updates.emit(properties)

            // Exact Double comparison against the navigation price: with price 50.0 and
            // details.price 55.0, fallen is true, isHigher is true and the message shows 55.0
            // formatted; equal prices raise nothing.
            if (details.price != price) {
                val fallen = details.price > price
                trackEvent(MidaZoEvents.MidaZoPriceChanged(isAtPlayerSelectionStep = true, isHigher = fallen))
                events.emit(
                    MidaZoDetailsEvent.ShowMessageEvent(
                        message = formatCostAmountUseCase.format(details.price)
                    )
                )
            }
        }
    }

    /**
     * The when has no else branch, so it must cover every AccessSource entry; a new entry needs a
     * branch here.
     */
    private fun mapAccessSource() = when (accessSource) {
        NavRoutes.Screens.Destination.AccessSource.HOME -> BookingEvents.BookingSource.HOME
        NavRoutes.Screens.Destination.AccessSource.TEE_TIMES -> BookingEvents.BookingSource.TEE_TIMES
    }

    fun observeViewState(): StateFlow<MidaZoDetailsViewState> = viewState

    fun observeEvents(): StateFlow<MidaZoDetailsEvent> = events

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        owner.lifecycleScope.launch {
            // take(1) sends one VelleVexDetailsLoaded event per start. If no properties have been
            // emitted yet, it waits for the first one. The coroutine is tied to the owner's
            // lifecycleScope, not to the view model.
            updates.take(1).collect(ViewStateCollector(this@MidaZoDetailsViewModel))
        }
    }

    fun selectPlayerCount(playerCount: Int) {
        // Does nothing until details have loaded.
        val loadedState = viewState.value as? MidaZoDetailsViewState.MidaZoDetailsLoaded ?: return
        viewModelScope.launch {
            // The new count is emitted before the refetch, so fetchDetails reads it back and keeps
            // it; a count the repository rejects stays in the state but triggers no reload.
            viewState.emit(loadedState.copy(playerCount = playerCount))
            if (midaZoRepository.isPlayerCountValid(playerCount)) {
                fetchDetails(playerCount)
            }
        }
    }

    fun holdMidaZo() {
        val state = viewState.value as? MidaZoDetailsViewState.MidaZoDetailsLoaded ?: return

        // Tracked before the null check, with 0 standing for no player count.
        trackEvent(
            MidaZoEvents.VelleVexDetailsContinueBtn(
                analyticsDataHolder.properties,
                state.playerCount ?: 0
            )
        )

        // Without a player count the user gets the players warning through the inherited alert
        // state and no hold is requested.
        if (state.playerCount == null) {
            viewModelScope.launch {
                mutableState.emit(
                    AlertState.AlertDialogState(
                        AlertDefaults(
                            message = resourceProvider.getString(R.string.MidaZoDetails_PlayersWarning),
                            title = "",
                            type = AlertDefaults.Type.Default
                        )
                    )
                )
            }
            return
        }

        // Only a ResourceNotAvailableException is reported and shown as an error; any other
        // failure navigates back, and the handler returns true only in the first case.
        runSafely(scope = createViewModelScope(), onError = { exception ->
            val navigateBack = exception !is ResourceNotAvailableException
            when (navigateBack) {
                true -> events.emit(MidaZoDetailsEvent.NavigateBackEvent)
                false -> {
                    reportError(exception)
                    events.emit(MidaZoDetailsEvent.ShowErrorEvent(handleGenericError(exception)))
                }
            }
            !navigateBack
        }) {
            events.emit(MidaZoDetailsEvent.ShowLoadingEvent)
            // The request is built from the last fetched details and the chosen player count, so
            // it follows the most recent reload.
            hold = midaZoRepository.holdMidaZo(
                MidaZoHoldRequest(
                    details.midaZoId,
                    details.priceId,
                    details.promoId,
                    details.courseId,
                    state.playerCount,
                    details.priceLabel
                )
            )

            if (!priceAccepted) {
                // Compares the fresh hold against the loaded details: details.price 40.0 and hold
                // price 45.0 give fallen true and a message showing 45.0, and navigation waits for
                // onPriceAccepted.
                if (details.price != hold!!.price) {
                    val fallen = hold!!.price > details.price
                    trackEvent(MidaZoEvents.MidaZoPriceChanged(isAtPlayerSelectionStep = false, isHigher = fallen))
                    events.emit(
                        MidaZoDetailsEvent.ShowMessageEvent(
                            message = formatCostAmountUseCase.format(hold!!.price)
                        )
                    )
                } else {
                    // Prices match, so the hold decides the route: payment when a credit card is
                    // required, otherwise confirmation.
                    events.emit(
                        if (hold!!.creditCardRequired)
                            MidaZoDetailsEvent.NavigateToPaymentEvent
                        else MidaZoDetailsEvent.NavigateToConfirmEvent
                    )
                }
            } else {
                // A price was already accepted earlier, so the hold routes straight on without
                // comparing prices again.
                events.emit(
                    if (hold!!.creditCardRequired)
                        MidaZoDetailsEvent.NavigateToPaymentEvent
                    else MidaZoDetailsEvent.NavigateToConfirmEvent
                )
            }
        }
    }

    fun onPriceAccepted() {
        viewModelScope.launch {
            events.emit(
                when (hold) {
                    // With no hold there is nothing to accept, so the screen is sent back and
                    // priceAccepted stays false.
                    null -> MidaZoDetailsEvent.NavigateBackEvent
                    else ->
                        if (hold?.creditCardRequired == true)
                            MidaZoDetailsEvent.NavigateToPaymentEvent
                        else MidaZoDetailsEvent.NavigateToConfirmEvent
                }
            )
            // Marked only after a hold exists, so later calls to holdMidaZo route straight on.
            if (hold != null) priceAccepted = true
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            // Replaces the last event with NavigateBackEvent, the same value the events flow
            // starts with.
            events.emit(MidaZoDetailsEvent.NavigateBackEvent)
        }
    }

    /**
     * Receives the replayed properties and turns them into a VelleVexDetailsLoaded tracking event.
     */
    private class ViewStateCollector(
        private val model: MidaZoDetailsViewModel
    ) : FlowCollector<AnalyticsProperties> {
        override suspend fun emit(value: AnalyticsProperties) {
            // Runs in the owner's lifecycle coroutine started in onStart, once per start, with the
            // replayed properties.
            model.trackEvent(MidaZoEvents.VelleVexDetailsLoaded(value))
        }
    }
}
