/*
 * Turns the repository's stream of rounds into list state grouped by day, and sends one-shot
 * screen events (alerts, option menus, score summaries) through a second state flow. Collection
 * begins only when initScores is called. It caches the latest rounds so that onScoreClick can find
 * a round by id and build its summary. Each event stays in the flow until acknowledgeEvent resets
 * it to Acknowledge. Subclasses write to both flows through the protected mutable accessors.
 */
package com.evsara.shared.presentation.ui.scoring.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.custom.facility.Facility
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.scoring.common.views.RoundSummary
import com.evsara.shared.presentation.usecase.common.FormatTitleDateUseCase
import com.evsara.shared.presentation.usecase.scoring.GetRoundSummaryUseCase
import com.evsara.shared.repository.scoring.ScoringRepository

import rounds.ListItem
import rounds.Round
import rounds.RoundGroup
import rounds.ScoreListEvent
import summary.HoleScoreSummary

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Encapsulates list loading, grouping, delete, and totals-to-summary mapping.
 */
open class BaseScoreListViewModel(
    private val scoringRepository: ScoringRepository,
    private val getRoundSummaryUseCase: GetRoundSummaryUseCase,
    private val formatTitleDateUseCase: FormatTitleDateUseCase,
    private val dateUtils: DateTimeUtils,
) : BaseSharedViewModel() {

    /**
     * Starts as PlaceholderItem, which also stands for an empty list or a failed stream.
     */
    private val _items = MutableStateFlow<ListItem>(ListItem.PlaceholderItem)
    val items: StateFlow<ListItem> = _items

    /**
     * A StateFlow drops a value equal to the one it already holds, so resetting to Acknowledge
     * after each event lets an identical event, such as the same alert, be shown again.
     */
    private val _events = MutableStateFlow<ScoreListEvent>(ScoreListEvent.Acknowledge)
    val events: StateFlow<ScoreListEvent> = _events

    /** Rounds cached for summary lookups */
    protected var rounds: List<Round> = emptyList()

    protected val mutableItems: MutableStateFlow<ListItem>
        get() = _items

    protected val mutableEvents: MutableStateFlow<ScoreListEvent>
        get() = _events

    protected fun initScores() {
        viewModelScope.launch {
            // onEach runs before map so the cached rounds always match the groups on screen. After
            // catch swaps in the placeholder on an upstream error, the flow completes and no
            // further updates arrive.
            scoringRepository.observeAllRounds()
                .onEach { list -> rounds = list }
                .map { list -> groupRounds(list) }
                .catch { mutableItems.value = ListItem.PlaceholderItem }
                .collect { groups ->

                    if (groups.isEmpty()) {
                        mutableItems.value = ListItem.PlaceholderItem
                    } else {
                        mutableItems.value = ListItem.RoundsItem(groups)
                    }
                }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Kick off loading on start
        launchSafely {
            scoringRepository.getRoundTypes(true)
        }
    }

    /**
     * acknowledges the event has been consumed
     */
    fun acknowledgeEvent() {

        viewModelScope.launch {
            mutableEvents.emit(ScoreListEvent.Acknowledge)
        }
    }

    /**
     * delete  roundId passed
     *
     * @param roundId
     */
    fun deleteRound(roundId: Int) {
        launchSafely {
            // The success alert is emitted only after resetRound returns, so an exception from the
            // reset skips the alert.
            scoringRepository.resetRound(roundId)
            mutableEvents.emit(
                ScoreListEvent.ShowAlert(
                    AlertDefaults(
                        title = resourceProvider.getString(R.string.General_Success_Title),
                        message = resourceProvider.getString(R.string.ScoreList_DeleteSuccess),
                        type = AlertDefaults.Type.Success
                    )
                )
            )
        }
    }

    /**
     * onOptionsClick roundId passed
     *
     * @param roundId
     */
    fun onOptionsClick(roundId: Int) {
        viewModelScope.launch {
            mutableEvents.emit(ScoreListEvent.OpenOptions(roundId))
        }
    }

    fun onScoreClick(roundId: Int) {
        launchSafely {
            // The lookup uses the cached rounds, so an unknown id, or a click before the first
            // emission, does nothing.
            rounds.firstOrNull { it.id == roundId }?.let { round ->
                val summary: HoleScoreSummary = getRoundSummaryUseCase(round)
                mutableEvents.emit(ScoreListEvent.ShowScore(summary))
            }
        }
    }

    /**
     * Used to perform grouping by date for the list
     *
     * @param rounds
     * @return
     */
    protected fun groupRounds(rounds: List<Round>): List<RoundGroup> = rounds
        .groupBy { r -> dateUtils.startOfDay(r.dateMillis) } // group by startOfDay/timestamp
        .map { (start, items) ->
            RoundGroup(
                title = formatTitleDateUseCase(start),
                rounds = items.map { r ->
                    val totals = r.totalScore - r.par
                    // groupBy keeps the order in which each day first appears, so groups follow
                    // the repository's ordering. relativePar gets a plus sign only above par: a
                    // total of 74 on par 72 gives "+2", 70 gives "-2" through the number's own
                    // sign, and level par gives "0".
                    val summary = RoundSummary(
                        dateLabel = dateUtils.formatSystemZonedDateTime(r.dateMillis, "MMM dd"),
                        courseName = r.name,
                        holesPlayed = r.holesLabel,
                        roundType = r.roundType,
                        totalStrokes = r.totalScore.toString(),
                        relativePar = if (totals > 0) "+$totals" else "$totals"
                    )
                    // The facility line joins the facility name and the round type with a bullet,
                    // for example "Name • Type".
                    RoundGroup.RoundEntry(
                        roundId = r.id,
                        summary = summary,
                        facility = Facility(
                            name = "${r.facilityName} \u2022 ${r.roundType}",
                            address = r.facilityAddress
                        )
                    )
                }
            )
        }
}
