/*
 * Drives the screen for scoring a golf round hole by hole. It loads the course's hole infos,
 * follows the round, and lets the user move between holes. It shows GPS distances to green
 * features and saves entered scores after a pause. initData collects hole infos and restarts
 * observeData and observeDistances on each list. observeData joins round updates with holeIndex to
 * pick the selected hole, emits the Content state and pushes that hole into holeInfoEvents.
 * observeDistances combines that hole with the location to fill holeState. updateScore locks input
 * and writes scoresState, and observeScoreChange debounces that map, saves through saveScore and
 * unlocks again.
 */
package com.evsara.shared.presentation.ui.scoring.round

import alert.AlertState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.CommonProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.scoring.common.holders.EndRoundViewData
import com.evsara.shared.presentation.ui.scoring.common.holders.ScoreEventHolder
import com.evsara.shared.presentation.usecase.gps.ComputeGpsDistanceUseCase
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase
import com.evsara.shared.presentation.usecase.scoring.ScoreClassifier
import com.evsara.shared.presentation.usecase.scoring.ScoreDeltaFormatter
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.scoring.ScoringRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import location.status.LocationState
import app.models.GeoPoint
import app.models.HoleType
import rounds.HoleFeatureType
import rounds.HoleInfo
import rounds.HoleMarker
import rounds.Round
import rounds.RoundStatusUpdate
import scorecard.HoleDistance
import scorecard.HoleNavigationViewData
import scorecard.RoundEvent
import scorecard.RoundScoringState
import scorecard.RoundScreenState
import scorecard.RoundViewData
import scorecard.ScoreTypeViewData

/**
 * Subclasses supply the three ids and the minimize decision, and must call initData. The lateinit
 * round and selected hole stay unset until observeData and observeDistances have emitted, so
 * navigation and close handlers need that first.
 */
abstract class BaseRoundViewModel(
    private val locationDataProvider: CommonProvider,
    private val scoringRepository: ScoringRepository,
    private val feedRepository: FeedRepository,
    private val accountRepository: AccountRepository,
    private val computeGPSDistanceUseCase: ComputeGpsDistanceUseCase,
    private val getScoreOverParUseCase: ScoreDeltaFormatter,
    private val getGpsSignalStrengthUseCase: ScoreClassifier,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val formatUtils: NumberFormatter,
    private val endRoundDataHolder: ScoreEventHolder,
) : BaseSharedViewModel() {

    /**
     * Passed to observeRound in observeData and to resetRound in deleteRound.
     */
    protected abstract val roundId: Int

    /**
     * Together with courseId, selects the hole infos loaded by initData.
     */
    protected abstract val teeId: Int

    protected abstract val courseId : Int

    /**
     * When this returns true, onMinimizeClick runs onMinimizeConfirmed and shows the success
     * alert; otherwise it emits an alert with no data.
     */
    protected abstract suspend fun shouldConfirmMinimize(): Boolean

    protected abstract suspend fun onMinimizeConfirmed()

    // region private variables
    private val viewState = MutableStateFlow<RoundScoringState>(RoundScoringState.Loading)
    /**
     * Distances for the selected hole, rebuilt by observeDistances on every hole or location
     * change.
     */
    private val holeState = MutableStateFlow<RoundViewData>(RoundViewData.Empty)
    /**
     * One-shot events for the screen, reset to None by acknowledgeEvent. Its current value is also
     * read to decide ConfirmFinish and account validation.
     */
    private val eventState = MutableStateFlow<RoundEvent>(RoundEvent.None)
    private val navigationEvent = MutableStateFlow<RoundScreenState>(RoundScreenState.None)
    /**
     * Holds a course hole index, not a position in the navigation list. -1 matches no hole, so
     * observeData falls back to the round's first hole.
     */
    private val holeIndex = MutableStateFlow(-1)
    /**
     * replay = 1 lets observeDistances, started after observeData, still receive the latest
     * selected hole.
     */
    private val holeInfoEvents = MutableSharedFlow<HoleInfo>(replay = 1)
    /**
     * Maps course hole index to the score entered in this session; only updateScore writes it.
     */
    private val scoresState = MutableStateFlow<Map<Int, Int>>(emptyMap())

    /**
     * Set to true on each round update and copied into isSaving, isPrevious and isNext of the
     * content state.
     */
    private var scoreEnabled = false
    /**
     * Cancelled before each new save, so only the latest save call runs to its end.
     */
    private var scoreUpdateJob: Job? = null
    /**
     * Each of the two observer jobs is cancelled before relaunch, because initData starts the
     * observers again on every hole-info emission.
     */
    private var dataJob: Job? = null
    private var distancesJob: Job? = null
    /**
     * Course index of the hole whose score was entered last, read when the debounced save fires.
     */
    private var scoredHoleIndex = -1

    /**
     * Only the round's holes, in course order. A list position differs from Hole.index, e.g. a
     * back nine holds positions 0 to 8 with indexes 9 to 17.
     */
    private var holes: List<HoleNavigationViewData.Hole> = listOf()
    /**
     * All course holes from initData, looked up by Hole.index.
     */
    private var holeInfos: List<HoleInfo> = listOf()
    protected lateinit var round: Round
    protected lateinit var selectedHoleInfo: HoleInfo
    protected lateinit var selectedHole: HoleNavigationViewData.Hole
    /**
     * An AccountValidation event kept aside while the user validates their account, restored by
     * invalidateAccountState.
     */
    private var accountValidation: RoundEvent.AccountValidation? = null
    // endregion

    //region public variables
    val viewStateFlow: StateFlow<RoundScoringState>
        get() = viewState

    val navigationEvents: StateFlow<RoundScreenState>
        get() = navigationEvent

    val holeStateFlow: StateFlow<RoundViewData>
        get() = holeState

    val eventStateFlow: StateFlow<RoundEvent>
        get() = eventState
    // endregion

    init {
        // Started in init so the debounced save collector runs for the whole life of the view
        // model, before any score arrives.
        observeScoreChange()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Coming back to the screen, for example after validating the account, re-emits any held
        // validation event with the guest flag refreshed.
        invalidateAccountState()
    }


    private fun HoleMarker.toLocation(): GeoPoint = GeoPoint(latitude, longitude)

    /**
     * Distance from the reference point to this one, as a whole number in the unit from
     * RoundDefaults.
     */
    private fun GeoPoint.distanceTo(referenceLocation: GeoPoint): Int =
        computeGPSDistanceUseCase.distance(referenceLocation, this, RoundDefaults.getDistanceUnit())

    private fun buildHoleState(
        hole: HoleInfo,
        locationData: LocationState.Available?,
    ): RoundViewData {
        // The device position when a fix is available, otherwise the tee. Without GPS, every green
        // distance is measured from the tee.
        val reference = locationData?.update?.let { GeoPoint(it.latitude, it.longitude) } ?: hole.tee.location
        val unitLabelSymbol = RoundDefaults.getDistanceUnit().label
        val centerDistance =
            hole.markers.formatDistanceTo(HoleFeatureType.GREEN_CENTER, reference)?.let {HoleDistance(resourceProvider.getString(R.string.Scoring_Round_CenterLabel), it)}
        val pinDistance =
            hole.markers.formatDistanceTo(HoleFeatureType.PIN_LOCATION,reference)?.let {HoleDistance(resourceProvider.getString(R.string.Scoring_Round_PinLabel), it)}
        // With no pin marker, the center distance fills the pin slot and keeps its Center label.
        // With neither marker, the slot shows the Pin label with "-".
        val resolvedPin = pinDistance ?: centerDistance
        ?: HoleDistance(
            resourceProvider.getString(R.string.Scoring_Round_PinLabel),
            "-"
        )
        // A missing front or back marker gives an empty value, not the "-" used for the pin.
        val frontDistance = HoleDistance(
            resourceProvider.getString(R.string.Scoring_Round_FrontLabel),
            hole.markers.formatDistanceTo(HoleFeatureType.GREEN_FRONT, reference) ?: ""
        )
        val backDistance = HoleDistance(
            resourceProvider.getString(R.string.Scoring_Round_BackLabel),
            hole.markers.formatDistanceTo(HoleFeatureType.GREEN_BACK, reference) ?: ""
        )
        // Each OTHER marker becomes a row named after the marker, formatted compactly, while the
        // green distances use plain toString.
        val contributeData = hole.markers.filter { it.type == HoleFeatureType.OTHER }
            .map {
                HoleDistance(
                    it.name,
                    formatUtils.formatIntegerCompact(it.toLocation().distanceTo(reference), RoundDefaults.getDistanceUnit())
                )
            }

        // The header always measures from the tee to the green center, whatever the device
        // position. The signal status is classified from the raw location, which may be null.
        return RoundViewData.Distances(
            yardsOrMeters = unitLabelSymbol,
            front = frontDistance,
            pin = resolvedPin,
            back = backDistance,
            // The center distance is only shown separately when a pin distance exists
            center = centerDistance.takeIf { pinDistance != null },
            headerDistance = HoleDistance(round.name, hole.markers.formatDistanceTo(HoleFeatureType.GREEN_CENTER, hole.tee.location) ?: "-"),
            customDistances = contributeData,
            status = getGpsSignalStrengthUseCase.classify(locationData)
        )
    }


    /**
     * Only the first marker of a type counts; later duplicates are ignored.
     */
    private fun List<HoleMarker>.findFirstOfType(type: HoleFeatureType) = firstOrNull { it.type == type }

    /**
     * Null when the hole has no marker of that type, else the integer distance as a decimal
     * string.
     */
    private fun List<HoleMarker>.formatDistanceTo(
        type: HoleFeatureType,
        referenceLocation: GeoPoint,
    ) = findFirstOfType(type)?.let { it.toLocation().distanceTo(referenceLocation) }?.toString()

    /**
     * Branches are tried in order, so a score of 1 always reads HOLE IN ONE, even on a par 4 where
     * it also equals par - 3. No score shows the par label. Par 5 with 7 gives DOUBLE; par 4 with
     * 9 gives OUCH.
     */
    private fun scoreLabel(par: Int, score: Int?): String {
        return when (score) {
            1 -> "HOLE IN ONE"
            par - 3 -> "ALBATROSS"
            par - 2 -> "EAGLE"
            par - 1 -> "BIRDIE"
            par, null -> resourceProvider.getString(R.string.Golf_Par_Upper)
            par + 1 -> "BOGEY"
            par + 2 -> "DOUBLE"
            par + 3 -> "TRIPLE"
            par + 4 -> "QUAD"
            else -> "OUCH"
        }
    }

    // region private functions
    private fun observeData() {
        dataJob?.cancel()
        dataJob = viewModelScope.launch {
            // Round updates that arrive before the hole infos load are dropped.
            scoringRepository.observeRound(roundId)
                .filter { holeInfos.isNotEmpty() }
                .map { updatedRound ->
                    round = updatedRound
                    scoreEnabled = true
                    // Each hole keeps its course index, so holeInfos and scoresState can be read
                    // with it after filtering.
                    holes = holeInfos.mapIndexed { index, holeInfo ->
                        HoleNavigationViewData.Hole(index = index, number = holeInfo.number)
                    }
                        // Only the round's own holes (a back nine holds 10-18); index stays the hole's place on the course.
                        .filter { hole -> round.holes.any { it.number == hole.number } }
                    // flatMapLatest then maps each holeIndex value onto the newest list. It picks
                    // the entry with that index, or the first entry when indexOfFirst gives -1, as
                    // for the initial -1.
                    holes
                }
                .flatMapLatest { navigationHoles ->
                    holeIndex.map { index -> navigationHoles.getOrElse(navigationHoles.indexOfFirst { it.index == index }) { navigationHoles.first() } }
                }
                .map { hole ->
                    selectedHole = hole
                    // The score comes from the local map, not the round. When it is null, the
                    // label reads par and the score picker starts at par. Emitting the hole into
                    // holeInfoEvents drives the distance display.
                    Payload(hole = holeInfos[hole.index], score = scoresState.value[hole.index], holes = holes)
                }
                .onEach { payload ->
                    holeInfoEvents.emit(payload.hole)
                }
                .collect { (hole, score, navigationHoles) ->
                    viewState.emit(
                        RoundScoringState.Content(
                            title = round.name,
                            holeNumber = hole.number,
                            par = hole.par,
                            scoreLabel = scoreLabel(hole.par, score),
                            scoreOverPar = getScoreOverParUseCase.format(round),
                            score = score,
                            scoreType = ScoreTypeViewData(
                                score = score ?: hole.par,
                                label = scoreLabel(hole.par, score),
                                isSaved = score != null,
                                isSaving = !scoreEnabled,
                            ),
                            holeNavigation = HoleNavigationViewData(
                                isPrevious = scoreEnabled,
                                isNext = scoreEnabled,
                                hole = hole.number,
                                par = hole.par,
                                holes = navigationHoles.map { it.copy(isSelected = it.index == selectedHole.index) },
                            ),
                        )
                    )
                }
        }
    }


    private fun observeDistances() {
        distancesJob?.cancel()
        distancesJob = viewModelScope.launch {
            // combine emits when either the hole or the location changes, so distances follow the
            // user as they walk. Any location state other than Available becomes null, and
            // buildHoleState then falls back to the tee.
            combine(holeInfoEvents, locationDataProvider.locationFlow) { hole, locationData ->
                hole to (locationData as? LocationState.Available)
            }
                .onEach { (hole, _) ->
                selectedHoleInfo = hole
            }.collect { (hole, locationData) ->
                holeState.emit(buildHoleState(hole, locationData))
            }
        }
    }

    /**
     * The filter on empty maps skips the initial value. The score saved is the one of the hole it
     * was entered for (scoredHoleIndex), even when another hole is selected within the wait.
     * Only a change that survives 1000 ms unchanged is saved, so rapid taps write only the last
     * score.
     */
    private fun observeScoreChange() {
        runSafely {
            // Each debounced emission carries every hole entered so far, but only one entry is
            // saved. For example, {0: 4, 1: 5} with scoredHoleIndex 1 saves 5.
            scoresState.debounce(1000L)
                .filter { it.isNotEmpty() }
                .mapNotNull { it[scoredHoleIndex] }
                .collect { score -> saveScore(score) }
        }
    }

    // Locks or unlocks score input and hole navigation
    private suspend fun applyScoreState(
        currentViewState: RoundScoringState.Content,
        enabled: Boolean,
    ) {
        // Every other field comes from the given snapshot.
        viewState.emit(currentViewState.copy(
            scoreType = currentViewState.scoreType.copy(isSaving = !enabled),
            holeNavigation = currentViewState.holeNavigation.copy(
                isPrevious = enabled,
                isNext = enabled
            )
        ))
    }

    private fun saveScore(score: Int) {
        // Without content on screen there is nothing to lock or unlock, so no save is made. The
        // index is read now, so an entry for another hole during the save does not change which
        // hole this call writes.
        val currentViewState = viewState.value as? RoundScoringState.Content ?: return
        val holeIndexToSave = scoredHoleIndex

        scoreUpdateJob?.cancel()
        // On failure the controls are unlocked again using the state from before the save.
        scoreUpdateJob = runSafely(
            onError = {
                applyScoreState(currentViewState, true)
                false
            }
        ) {
            // The hole is sent as its course index, not its hole number.
            scoringRepository.updateRoundStatus(RoundStatusUpdate(round.id, holeIndexToSave, score))
            // The saved round may already have been shown (with its score): unlock that state, not
            // the one from before the save
            applyScoreState(viewState.value as? RoundScoringState.Content ?: currentViewState, true)
        }
    }
    // endregion

    // region public functions
    fun acknowledgeConfirmationEvent() {
        viewModelScope.launch {
            // Resetting to None keeps the screen from acting on the same navigation state twice.
            navigationEvent.emit(RoundScreenState.None)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            // Resetting to None keeps the same event from being handled twice.
            eventState.emit(RoundEvent.None)
        }
    }

    /**
     * Each non-empty list replaces holeInfos before the observers restart, so the new jobs read
     * the new list.
     */
    protected fun initData() {
        runSafely {
            scoringRepository.observeRounds(courseId, teeId,false)
                .filter { it.isNotEmpty() }
                .onEach { loadedHoleInfos ->
                    holeInfos = loadedHoleInfos
                }
                .collect {
                    observeData()
                    observeDistances()
                }
        }
    }

    /**
     * Acts only while a validation event is held. It re-emits that event with isGuestUser set from
     * the fetched validation flag, then drops it so this runs once.
     */
    fun invalidateAccountState() {
        runSafely {
            accountValidation?.let {
                val info = accountRepository.getCustomerInfo(false)
                val update = it.copy(summary = it.summary.copy(isGuestUser = !info.isValidated))
                eventState.emit(update)
                accountValidation = null
            }
        }
    }

    fun onAccountValidationRequired() {
        // Only an AccountValidation event currently on screen is held. It is replaced by
        // AccountValidationRequired until onStart brings it back.
        val validation = eventState.value as? RoundEvent.AccountValidation ?: return
        accountValidation = validation
        viewModelScope.launch {
            eventState.emit(RoundEvent.AccountValidationRequired)
        }
    }

    /**
     * Completed holes between the nine-hole count plus one and below the eighteen-hole count give
     * Incomplete. Exactly the nine- or eighteen-hole count gives Close. Any other count gives
     * Blocked.
     */
    fun onCloseClick() {
        viewModelScope.launch {
            navigationEvent.emit(
                if (round.holesCompleted < HoleType.EIGHTEEN_HOLES.holeCount &&
                    (HoleType.NINE_HOLES.holeCount ) + 1 <= round.holesCompleted
                ) {
                    RoundScreenState.Incomplete
                } else if (round.holesCompleted == HoleType.NINE_HOLES.holeCount ||
                    round.holesCompleted == HoleType.EIGHTEEN_HOLES.holeCount
                ) {
                    // The end-round totals are emitted before the Close state is returned.
                    endRoundDataHolder.emit(EndRoundViewData(round.totalScore,round.holesCompleted))
                    RoundScreenState.Close
                } else {
                    RoundScreenState.Blocked
                }
            )
        }
    }

    fun onFinishClick() {
        // The subclass hook runs before the close decision is made.
        onBeforeClose()
        onCloseClick()
    }

    protected open fun onBeforeClose() {
    }
    protected open fun onHoleSelected(holeNumber : Int) {
    }

    fun onHoleClick(hole: HoleNavigationViewData.Hole) {
        viewModelScope.launch {
            // Tapping the hole already selected does nothing. The hook gets the hole number, while
            // holeIndex gets the course index.
            if (selectedHole.index != hole.index) {
                onHoleSelected(hole.number)
                holeIndex.emit(hole.index)
            }

        }
    }

    fun onScoreChanged(score: Int) {
        updateScore(score)
        onScoreUpdated()
    }

    protected open fun onScoreUpdated() {
    }

    fun onMinimizeClick() {
        runSafely {
            // onMinimized runs in both cases; the alert data is null when no confirmation
            // happened.
            val alertData = if (shouldConfirmMinimize()) {
                onMinimizeConfirmed()
                AlertDefaults(
                    resourceProvider.getString(R.string.Scoring_Round_MinimizeSuccessTitle),
                    resourceProvider.getString(R.string.Scoring_Round_MinimizeSuccessDescription),
                    AlertDefaults.Type.Default
                )
            } else null
            onMinimized()
            eventState.emit(RoundEvent.ShowAlert(alertData))
        }
    }

    protected open fun onMinimized() {
    }

    fun onNextHoleClick() {
        viewModelScope.launch {
            // Works on positions in the navigation list. On the last hole, the first tap asks to
            // confirm finishing and stays put. A second tap, while that event is still current,
            // clears it and wraps to the first hole. A selected hole not in the list gives -1, so
            // the next position is 0.
            val currentIndex = holes.indexOf(selectedHole)
            val nextIndex = if (currentIndex == holes.size - 1) {
                if (eventState.value !is RoundEvent.ConfirmFinish) {
                    eventState.emit(RoundEvent.ConfirmFinish(true))
                    return@launch
                }
                acknowledgeEvent()
                0
            } else {
                currentIndex + 1
            }

            holes[nextIndex].let {
                onHoleSelected(it.number)
                holeIndex.emit(it.index)
            }

        }
    }

    fun onPreviousHoleClick() {
        viewModelScope.launch {
            val currentIndex = holes.indexOf(selectedHole)
            // Wraps from the first position to the last, e.g. position 0 of nine holes goes to 9 -
            // 1 = 8.
            val previousIndex = if (currentIndex == 0) {
                holes.size
            } else {
                currentIndex
            } - 1
            holes[previousIndex].let {
                onHoleSelected(it.number)
                holeIndex.emit(it.index)
            }
        }
    }

    fun onRoundCompleted() {
        acknowledgeConfirmationEvent()
        runSafely {
            // The round is fetched again so the summary uses its stored totals, not the last
            // observed copy.
            round = scoringRepository.getRound(round.id)
            val roundSummary = getRoundSummaryUseCase(round)
            eventState.emit(
                RoundEvent.AccountValidation(
                    roundSummary,
                    round.id
                )
            )
        }
    }

    protected open fun onRoundDeleted(){

    }

    fun onRoundSummaryClosed(roundId: Int, postToFeed: Boolean) {
        // While a validation event is held, closing the summary is ignored until
        // invalidateAccountState clears it.
        if (accountValidation != null) return
        accountValidation = null
        runSafely(createViewModelScope()) {
            eventState.emit(RoundEvent.Dismissed)
            // The score is posted, and the subclass hook runs, only when the user chose to post.
            if (postToFeed) {
                feedRepository.addScoreToFeed(roundId)
                onRoundSummaryDismissed()
            }
        }

    }

    fun updateScore(score: Int) {
        // Without content on screen the score is ignored.
        val current = viewState.value as? RoundScoringState.Content ?: return

        viewModelScope.launch {
            // Input and navigation stay locked until the debounced save finishes or fails.
            applyScoreState(current, false)
            scoredHoleIndex = selectedHole.index
            // Adding to a new map replaces any earlier entry for the same hole and gives the
            // StateFlow a new value to debounce.
            scoresState.emit(scoresState.value + (selectedHole.index to score))
        }
    }

    protected open fun onRoundSummaryDismissed() {

    }

    fun deleteRound() {
        // Shows loading, resets the round's stored data, lets the subclass react, clears any
        // pending navigation state, then emits the alert effect.
        runSafely(createViewModelScope()) {
            mutableState.emit(AlertState.Loading)
            scoringRepository.resetRound(roundId)
            onRoundDeleted()
            acknowledgeConfirmationEvent()
            mutableState.emit(AlertState.AlertEffect())
        }
    }

    // endregion

    private data class Payload(
        val hole: HoleInfo,
        val score: Int?,
        val holes: List<HoleNavigationViewData.Hole>,
    )
}
