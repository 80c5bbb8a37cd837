/*
 * Loads one giveaway for the subclass-supplied hostId each time the lifecycle starts and turns it
 * into a Loaded UI state with formatted dates, an optional countdown, detail rows and a winners
 * section, then records analytics for the view. Screen state and one-off click events are exposed
 * as two separate read-only StateFlows. An event stays current until acknowledgeEvent replaces it
 * with Acknowledge. The giveaway field is filled only by initData, so onTermsClick needs a load to
 * have completed first.
 */
package com.evsara.shared.presentation.ui.giveaway.details

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder
import com.evsara.shared.repository.giveaway.GiveawayRepository
import analytics.EventParam
import app.analytics.events.AnalyticsEvent
import giveaways.Giveaway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usecase.FormatCostAmountUseCase
import timer.GiveawayTimer
import giveawaystate.GiveawayDetailsEvent
import giveawaystate.GiveawayDetailsUiState
import giveawaystate.GiveawayWinners
import giveawaystate.WinnerRow
import giveaway.model.TitleValueEntry

abstract class BaseGiveawayDetailsViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val hostEntityContextProvider: FacilityRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val analyticsDataHolder: AnalyticsDataHolder,
    private val dateUtils: DateTimeUtils
) : BaseSharedViewModel() {

    protected abstract val hostId: Int
    protected abstract val entryPoint: EventParam.GiveawayParams.GiveawayTab

    /**
     * Starts as Loading and becomes Loaded only after the fetch succeeds; no error state is
     * emitted from this class.
     */
    private val uiState = MutableStateFlow<GiveawayDetailsUiState>(GiveawayDetailsUiState.Loading)
    private lateinit var giveaway: Giveaway
    /**
     * A StateFlow keeps its latest value, so a collector that resubscribes sees the same event
     * again unless acknowledgeEvent has reset it.
     */
    private val events = MutableStateFlow<GiveawayDetailsEvent>(GiveawayDetailsEvent.Acknowledge)

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(GiveawayDetailsEvent.Acknowledge)
        }
    }

    /**
     * Runs on every onStart, so returning to the screen fetches again, re-emits the state and
     * sends DetailsLoaded once more.
     */
    private fun initData() = launchWithErrorHandling {
        giveaway = giveawayRepository.getWinner(hostId)
        // The facility's time zone is used for both dates, so start and end times are shown in the
        // facility's local zone rather than the device's.
        val timeZone = hostEntityContextProvider.fetchFacilityTimeZone()

        val startDate = resourceProvider.formatString(
            R.string.GiveawayDetails_StartDate,
            dateUtils.formatZonedDateTime(giveaway.startTime, timeZone, "MMM dd, yyyy 'at' h:mm a z")
        )
        val endDate = resourceProvider.formatString(
            R.string.GiveawayDetails_EndDate,
            dateUtils.formatZonedDateTime(giveaway.endTime, timeZone, "MMM dd, yyyy 'at' h:mm a z")
        )

        uiState.emit(
            GiveawayDetailsUiState.Loaded(
                title = giveaway.title,
                imageUrl = giveaway.imageUrl,
                timer = giveaway.let { giveaway ->
                    val timeLeft = resourceProvider.formatString(
                        R.string.GiveawayList_TimeLeft,
                        dateUtils.formatRemainingTime(giveaway.timeRemaining * 1000, false, true).uppercase()
                    )
                    // Less than a day (in seconds) remaining
                    val isEndingSoon = giveaway.timeRemaining <= 86400L
                    // Ended giveaways get a null timer; for active ones, timeRemaining is in
                    // seconds and is multiplied by 1000 before formatting, so 3600 becomes
                    // 3,600,000.
                    GiveawayTimer(time = timeLeft, isEndingSoon = isEndingSoon).takeIf { giveaway.isActive }
                },
                facility = Facility(giveaway.facility.name, giveaway.facility.address),
                entries = giveaway.entryCount.toString(),
                showRedemptions = false,
                details = listOf(
                    TitleValueEntry(
                        resourceProvider.getString(R.string.GiveawayDetails_DescriptionLabel), giveaway.description
                    ),
                    TitleValueEntry(
                        resourceProvider.getString(R.string.GiveawayDetails_ProductValueLabel),
                        formatCostAmountUseCase.format(giveaway.productValue)
                    ),
                    TitleValueEntry(
                        resourceProvider.getString(R.string.GiveawayDetails_TimeframeLabel), "$startDate\n$endDate"
                    ),
                ),
                hasTerms = giveaway.termsUrl.isNotBlank(),
                winners = when {
                    // Active wins over the winners list, so an active giveaway always shows
                    // Pending even if winners are already present.
                    giveaway.isActive -> GiveawayWinners.Pending
                    // Each place gets a trailing dot, so place 1 is shown as "1.".
                    giveaway.winners.isNotEmpty() -> GiveawayWinners.Revealed(
                        giveaway.winners.map { winner ->
                            WinnerRow(
                                name = winner.name, place = "${winner.place}.", isHighlighted = winner.isHighlighted
                            )
                        })

                    else -> GiveawayWinners.Empty
                }
            )
        )

        // Analytics
        analyticsDataHolder.setTab(entryPoint)
        // The properties must be stored before trackEvent, because the event reads them back from
        // the holder through getProperties.
        analyticsDataHolder.setProperties(
            EventParam.GiveawayParams.giveawayProperties(
                id = giveaway.id, title = giveaway.title, authorName = giveaway.facility.name
            )
        )
        trackEvent(
            AnalyticsEvent.Giveaways.DetailsLoaded(
                properties = analyticsDataHolder.getProperties(),
                accessPoint = entryPoint,
                status = when {
                    // Checks run in order, so a giveaway the user won reports I_WON even though it
                    // also has winners and may still be active.
                    giveaway.isWon -> EventParam.GiveawayParams.GiveawayStatus.I_WON
                    giveaway.isActive -> EventParam.GiveawayParams.GiveawayStatus.ACTIVE
                    giveaway.winners.isNotEmpty() -> EventParam.GiveawayParams.GiveawayStatus.WITH_WINNERS
                    else -> EventParam.GiveawayParams.GiveawayStatus.ENDED
                },
                entryCount = giveaway.entryCount
            )
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        initData()
    }

    /**
     * The upcast hides emit, so only this class can change the flow.
     */
    fun getEvents() = events as StateFlow<GiveawayDetailsEvent>

    fun getUiState() = uiState as StateFlow<GiveawayDetailsUiState>

    fun onEnterClick() {
        viewModelScope.launch {
            // Passes the host id, not the giveaway's own id.
            events.emit(GiveawayDetailsEvent.EnterClick(hostId))
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            // Reads the lateinit giveaway, so a click before the first load has finished would
            // touch an unset field.
            events.emit(GiveawayDetailsEvent.TermsClick(giveaway.termsUrl))
        }
    }
}
