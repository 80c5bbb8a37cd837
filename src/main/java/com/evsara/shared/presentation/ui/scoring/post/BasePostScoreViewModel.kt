/*
 * Drives a post-score form as a view model: it loads tee boxes and round types for a facility into
 * a ScoringContent state, and user edits to score, round type, tee box and date update that state
 * and recompute postEnabled. postScore submits a RoundRequest, shows a success alert and, when a
 * round comes back, emits a RoundCompletedEvent carrying its summary. One-time effects travel
 * through a StateFlow that the UI resets with acknowledgeEvent. When account validation is needed,
 * the completion event is held in pendingRoundCompletion and re-emitted on the next onResume with
 * the refreshed guest flag.
 */
package com.evsara.shared.presentation.ui.scoring.post

import alert.AlertState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase
import com.evsara.shared.presentation.usecase.scoring.GetScoringTeeBoxesUseCase
import com.evsara.shared.presentation.usecase.scoring.PositiveIntegerValidator
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.FeedRepository
import com.evsara.shared.repository.scoring.ScoringRepository
import model.DropDownItem
import giveaway.model.InputFieldViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import talvemex.toDisplayItems
import postscore.PostScoreEffect
import postscore.PostScoreEffect.AccountValidationEvent
import postscore.PostScoreEffect.AcknowledgedEvent
import postscore.PostScoreEffect.DateChangedEvent
import postscore.PostScoreEffect.RoundCompletedEvent
import postscore.PostScoreEffect.RoundSummaryClosedEvent
import postscore.PostScoreUiState
import postscore.PostScoreUiState.ScoringContent
import postscore.PostScoreUiState.ScoringLoading
import rounds.Round
import rounds.RoundRequest
import teebox.TeeBoxViewData

/**
 * Subclasses react to outcomes through the onScorePosted and onRoundSaved hooks, which do nothing
 * by default.
 */
abstract class BasePostScoreViewModel(
    private val scoringRepository: ScoringRepository,
    private val feedRepository: FeedRepository,
    private val accountRepository: AccountRepository,
    private val validateDecimalNumberUseCase: PositiveIntegerValidator,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val getScoringTeeBoxesUseCase: GetScoringTeeBoxesUseCase,
    private val formatUtils: NumberFormatter,
    private val dateUtils: DateTimeUtils
) : BaseSharedViewModel() {
    /**
     * Set by postScore, and possibly null if the submit returned none; onRoundSummaryClosed reads
     * it to decide whether onRoundSaved runs.
     */
    private var currentRound: Round? = null
    /**
     * Non-null only between onAccountValidationRequired and the next invalidateAccountState; while
     * set, onRoundSummaryClosed does nothing.
     */
    private var pendingRoundCompletion: RoundCompletedEvent? = null
    private val viewStateFlow = MutableStateFlow<PostScoreUiState>(ScoringLoading)

    /**
     * A StateFlow drops a value equal to the current one, so effects are reset to
     * AcknowledgedEvent after use; this lets an equal event be emitted again later.
     */
    private val eventFlow = MutableStateFlow<PostScoreEffect>(AcknowledgedEvent)

    /**
     * Current date epoch time in milliseconds
     */
    private val defaultDateMillis = dateUtils.currentEpochMillis()
    /**
     * Both date fields hold epoch millis, as the date picker gives them; the request takes epoch
     * seconds.
     */
    private var selectedDateMillis = defaultDateMillis

    /**
     * One-time events execution flow
     */
    val events: StateFlow<PostScoreEffect>
        get() = eventFlow

    /**
     * Observable view state
     */
    val viewState: StateFlow<PostScoreUiState>
        get() = viewStateFlow

    protected abstract val roundTypeId: Int

    /**
     * Loading the tee boxes and hole types
     *
     * @param facilityId
     *              Facility id
     */
    protected fun initData(facilityId: Int) {
        // onStart puts the state back to ScoringLoading before the first emission, so the first
        // mapped state uses defaults. Later emissions of the same flow find a ScoringContent and
        // keep the user's current entries.
        this.viewModelScope.launch {
            getScoringTeeBoxesUseCase.invoke(facilityId, forceUpdate = true)
                .onStart { viewStateFlow.value = ScoringLoading }
                .map { teeBoxes ->
                    val roundTypes = scoringRepository.getRoundTypesList(facilityId, false)
                    // Only the score, the selected indices and the date are carried over; the
                    // round-type and tee-box lists are rebuilt on each emission.
                    val current = viewStateFlow.value as? ScoringContent
                    val score = current?.score ?: InputFieldViewData("")
                    val roundTypeItems = roundTypes.map { DropDownItem(it.id, it.name) }
                    val selectedRoundTypeIndex = current?.selectedRoundTypeIndex ?: 0
                    // The date is shown as text, while the picked value itself stays in
                    // selectedDateMillis.
                    val selectedDate = current?.selectedDate ?: formatMillisAsDate(selectedDateMillis)
                    val teeBoxItems =
                        teeBoxes.toDisplayItems(formatUtils, resourceProvider)
                    val selectedTeeBoxIndex = current?.selectedTeeBoxIndex ?: 0
                    val postEnabled = current?.postEnabled ?: false
                    // postEnabled is recomputed from the rebuilt state rather than taken from the
                    // carried-over value.
                    ScoringContent(
                        score,
                        roundTypeItems,
                        selectedRoundTypeIndex,
                        selectedDate,
                        teeBoxItems,
                        selectedTeeBoxIndex,
                        postEnabled
                    ).let { viewState ->
                        viewState.copy(postEnabled = isPostEnabled(viewState))
                    }
                }
                .catch { e -> processError(e) }
                .collect { viewState -> viewStateFlow.value = viewState }
        }
    }

    /**
     * Re-emits the pending round completion with the current account validation state
     * and clears it
     */
    fun invalidateAccountState() {
        // Does nothing unless a completion is pending. The customer info is read before the event
        // is re-emitted, so isGuestUser is true exactly when the account is not validated.
        runSafely(block = {
            pendingRoundCompletion?.let { event ->
                val customerInfo = accountRepository.getCustomerInfo(false)
                val updatedEvent = event.copy(
                    summary = event.summary.copy(isGuestUser = !customerInfo.isValidated)
                )
                eventFlow.value = updatedEvent
                pendingRoundCompletion = null
            }
        })
    }

    fun onAccountValidationRequired() {
        // Works only while the completion event is still the current effect, that is, before it
        // has been acknowledged.
        val event = eventFlow.value as? RoundCompletedEvent ?: return
        pendingRoundCompletion = event
        this.viewModelScope.launch {
            eventFlow.value = AccountValidationEvent
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Returning from the validation flow resumes the owner, which re-emits any held completion
        // event.
        invalidateAccountState()
    }

    /**
     * Date field clicked handler
     */
    fun onDateClick() {
        this.viewModelScope.launch {
            // Carries both the current selection and the value captured at construction.
            eventFlow.value = DateChangedEvent(selectedDateMillis, defaultDateMillis)
        }
    }

    /**
     * Date changed handler
     *
     * @param millis
     *              New selected date in epoch millis
     */
    fun onDateSelected(millis: Long) {
        val current = this.viewStateFlow.value as? ScoringContent ?: return
        // Stored before the coroutine runs, so a postScore right after this call already uses the
        // new date.
        this.selectedDateMillis = millis
        this.viewModelScope.launch {
            val changedState =
                current.copy(selectedDate = formatMillisAsDate(millis))
            this@BasePostScoreViewModel.viewStateFlow.value = changedState
            // Clears the DateChangedEvent so that a later click can raise it again.
            acknowledgeEvent()
        }
    }

    /**
     * Scoring holes field changed
     *
     * @param item
     *              New selected item
     */
    fun onHolesChange(item: DropDownItem) {
        val current = this.viewStateFlow.value as? ScoringContent ?: return
        this.viewModelScope.launch {
            val changedState = current.copy(
                selectedRoundTypeIndex = current.roundTypes.indexOf(item)
            ).let { it.copy(postEnabled = isPostEnabled(it)) }
            this@BasePostScoreViewModel.viewStateFlow.value = changedState
        }
    }

    /**
     * Handler for a round summary dialog closed
     *
     * @param roundId
     *              Posted round ID
     * @param postToFeed
     *              If the round is to be posted to the feed
     */
    fun onRoundSummaryClosed(roundId: Int, postToFeed: Boolean) {
        // Ignored while a completion is held for account validation.
        if (pendingRoundCompletion != null) return

        pendingRoundCompletion = null
        // onRoundSaved is reached only when postToFeed is true and a round was returned by the
        // last post.
        runSafely(createViewModelScope(), block = {
            eventFlow.value = RoundSummaryClosedEvent
            if (!postToFeed) return@runSafely

            feedRepository.addScoreToFeed(roundId)

            val round = currentRound ?: return@runSafely
            val viewState = viewStateFlow.value as? ScoringContent
            val roundType = viewState?.let { it.roundTypes[it.selectedRoundTypeIndex] }
            onRoundSaved(round, roundType)
        })
    }

    /**
     * Score field changed
     *
     * @param score
     *              New score if exists, empty string otherwise
     */
    fun onScoreChange(score: String) {
        val current = this.viewStateFlow.value as? ScoringContent ?: return
        this.viewModelScope.launch {
            val changedState =
                current.copy(score = InputFieldViewData(score, errorText = validateScore(score))).let {
                    it.copy(postEnabled = isPostEnabled(it))
                }
            this@BasePostScoreViewModel.viewStateFlow.value = changedState
        }
    }

    /**
     * Also called when the submit returned no round; roundId is then 0.
     */
    protected open fun onScorePosted(
        roundId: Int,
        teeBox: TeeBoxViewData,
        roundType: DropDownItem
    ) {
    }

    /**
     * Triggers after the round summary is closed, when a round has been posted
     *
     * @param round
     *              Round object
     */
    protected open fun onRoundSaved(round: Round, roundType: DropDownItem?) {
    }

    /**
     * Tee box selection handler
     *
     * @param viewData
     *              Selected tee box
     */
    fun onTeeBoxSelected(viewData: TeeBoxViewData) {
        val current = this.viewStateFlow.value as? ScoringContent ?: return
        this.viewModelScope.launch {
            // The index comes from matching the given item against the current list.
            current.copy(selectedTeeBoxIndex = current.teeBoxes.indexOf(viewData)).let {
                it.copy(postEnabled = isPostEnabled(it))
            }.also {
                this@BasePostScoreViewModel.viewStateFlow.value = it
            }
        }
    }

    /**
     * Submit the posted score
     */
    fun postScore() {
        // Does nothing until the form content has loaded.
        val viewState = viewStateFlow.value as? ScoringContent ?: return
        // Reads the current selections before the request, so a state change during the submit
        // does not affect this post.
        runSafely(block = {
            val selectedTeeBox = viewState.teeBoxes[viewState.selectedTeeBoxIndex]
            val roundType = viewState.roundTypes[viewState.selectedRoundTypeIndex]
            val score = viewState.score.text.toInt()
            mutableState.value = AlertState.Loading

            val completedRound = scoringRepository.submitScore(
                RoundRequest(
                    score = score,
                    datePlayed = selectedDateMillis / 1000,
                    teeBoxId = selectedTeeBox.id,
                    holesTypeId = roundType.id,
                )
            )
            this@BasePostScoreViewModel.currentRound = completedRound

            mutableState.value = AlertState.AlertEffect(
                AlertDefaults(
                    title = resourceProvider.getString(R.string.General_Success_Title),
                    message = resourceProvider.getString(R.string.PostScore_Success),
                    type = AlertDefaults.Type.Success
                )
            )
            val roundId = completedRound?.id ?: 0
            if (completedRound == null) {
                // With no round there is no summary, so no RoundCompletedEvent is emitted; the
                // success alert has already been set.
                onScorePosted(roundId, selectedTeeBox, roundType)
                return@runSafely
            }

            val summary = getRoundSummaryUseCase(completedRound)
            eventFlow.value = RoundCompletedEvent(roundId, summary)
            onScorePosted(roundId, selectedTeeBox, roundType)
        })
    }

    /**
     * Acknowledge the current event
     */
    fun acknowledgeEvent() {
        this.viewModelScope.launch {
            this@BasePostScoreViewModel.eventFlow.value = AcknowledgedEvent
        }
    }

    private fun formatMillisAsDate(dateMillis: Long): String {
        // Formats as abbreviated month, two-digit day and two-digit year in the system zone.
        return dateUtils.formatSystemZonedDateTime(dateMillis, "MMM dd, yy")
    }

    private fun validateScore(score: String): String? {
        // The validator's message wins. Otherwise, text that fails to parse counts as 0 and passes
        // the upper check, while a parsed value above MaxAlphaHolder.getMaxAlpha() gets the
        // invalid-value message.
        return validateDecimalNumberUseCase(score) ?: run {
            if ((score.toIntOrNull() ?: 0) > MaxAlphaHolder.getMaxAlpha()) {
                resourceProvider.getString(R.string.General_InvalidValue)
            } else {
                null
            }
        }
    }

    private fun isPostEnabled(viewState: ScoringContent): Boolean {
        // Only the score is checked, e.g. "72" with no error enables posting, while "" or any
        // errored text disables it; the selected round type and tee box do not affect it.
        return viewState.score.text.isNotBlank() && viewState.score.errorText == null
    }
}
