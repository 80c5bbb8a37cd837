/*
 * Drives a spin-the-wheel screen: initData loads the spin config and the yard details, then builds
 * the Content UI state (prize labels, status text, notify toggle, button) and starts a
 * once-per-second countdown. A Spin click emits the item indices on eventFlow. The wheel then
 * reports a result index to onSpinResultGenerated, which refreshes the details and calls subclass
 * hooks, and to onSpinCompleted, which shows the prize text and reloads. The lateinit config and
 * info are shared by every handler and are only set by initData, so reading them before the first
 * load finishes throws UninitializedPropertyAccessException. Reminders are scheduled or cancelled
 * through the reminder repository, and only while pushes are enabled.
 */
package com.evsara.shared.presentation.ui.yards.spin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.repository.config.ConfigSource
import com.evsara.shared.repository.reminders.ReminderRepository
import com.evsara.shared.repository.yards.YardsRepository
import de.EarnYardEventInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.notifications.NotificationSettings
import reminder.ReminderInput
import app.rewards.EarnYardType
import spinconfig.SpinConfig
import spinwheel.SpinButtonState
import spinwheel.WheelState
import spinwheel.WheelUiState
import spinwheel.WheelViewData
import timber.log.Timber

open class BaseYardsSpinViewModel(
    private val remoteConfigRepository: ConfigSource,
    private val yardsRepository: YardsRepository,
    private val remindersRepository: ReminderRepository,
    private val notificationsSettingsService: NotificationSettings,
    private val dateUtils: DateTimeUtils,
    private val formatUtils: NumberFormatter,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Stays Hidden until initData emits Content, and most handlers return early unless the state
     * is Content.
     */
    private val _uiState = MutableStateFlow<WheelUiState>(WheelUiState.Hidden)
    /**
     * A StateFlow drops a value equal to its current one, so acknowledgeEvent resets it to
     * Spinning and a later event equal to an earlier one still reaches collectors.
     */
    private val _eventFlow = MutableStateFlow<WheelState>(WheelState.Spinning)
    val uiState: StateFlow<WheelUiState>
        get() = _uiState
    val eventFlow: StateFlow<WheelState>
        get() = _eventFlow

    private lateinit var config: SpinConfig
    private lateinit var info: EarnYardEventInfo

    /**
     * Each load cancels the previous one, so only the latest load can emit state.
     */
    private var initJob: Job? = null
    private var countdownJob: Job? = null

    /**
     * When notify is true, the reminder is rescheduled from the freshly loaded remainingMillis;
     * onSpinCompleted passes true if a reminder was already on.
     */
    private fun initData(notify: Boolean = false) {
        initJob?.cancel()
        initJob = runSafely {
            config = remoteConfigRepository.fetchConfig()
            info = yardsRepository.getYardDetails(EarnYardType.SPIN_AND_WIN.code)

            if (notify) {
                enableReminder()
            }

            val prizes = config.items.map { formatPrize(it) }
            // Carries over the last result so that a reload after a spin keeps the shown prize.
            val previousState = uiState.value as? WheelUiState.Content
            val wheelViewData = WheelViewData(prizes, previousState?.wheelViewData?.result)
            val statusText = buildStatusText()
            val notifyState = shouldNotify()
            val buttonState = computeButtonState()

            _uiState.emit(WheelUiState.Content(wheelViewData, statusText, notifyState, buttonState))

            // Cancelling first means a reload never leaves two countdowns running, and no
            // countdown starts once no spins are left today.
            countdownJob?.cancel()
            if (!hasNoSpinsToday()) {
                observeCountdown(info.remainingMillis)
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _eventFlow.emit(WheelState.Spinning)
        }
    }

    /**
     * Every start reloads, so the screen is refreshed each time it comes back.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        initData(notify = false)
    }

    fun onButtonClick() {
        val content = uiState.value as? WheelUiState.Content ?: return
        viewModelScope.launch {
            when (content.buttonViewData) {
                is SpinButtonState.Spin -> {
                    // Clears the old result and hides both the toggle and the button (null) while
                    // the wheel turns, so the button can't be pressed again mid-spin.
                    _uiState.emit(
                        content.copy(
                            wheelViewData = content.wheelViewData.copy(result = null),
                            status = HighlightedText(
                                resourceProvider.getString(R.string.Spin_SpinsStatus_Spinning)
                            ),
                            notify = null,
                            buttonViewData = null
                        )
                    )
                    // Sends the index of every configured item, e.g. three items give Spin([0, 1,
                    // 2]).
                    _eventFlow.emit(
                        WheelState.Spin(
                            config.items.map { it.index }
                        )
                    )
                }

                is SpinButtonState.Store -> {
                    onSpinUnavailable()
                    _eventFlow.emit(WheelState.Failed)
                }

                else -> Unit
            }
        }
    }

    fun onNotifyCheckChanged(check: Boolean) {
        val content = uiState.value as? WheelUiState.Content ?: return
        viewModelScope.launch {
            // With pushes off, the toggle keeps its old value and Stopped is emitted instead.
            if (!notificationsSettingsService.isPushEnabled()) {
                _eventFlow.emit(WheelState.Stopped)
                return@launch
            }

            _uiState.emit(content.copy(notify = check))

            if (check) {
                enableReminder()
            } else {
                disableReminder()
            }

            onNotifyChanged(check)
        }
    }

    /**
     * The open hooks do nothing here; subclasses override them to react to prizes, to a click on
     * Store, to toggle changes and to results.
     */
    protected open fun onPrizeDescribed(amount: Int, description: String) {

    }


    protected open fun onSpinUnavailable() {

    }

    protected open fun onNotifyChanged(check: Boolean) {

    }

    /**
     * Receives the index the wheel stopped on; an index outside config.items is ignored.
     */
    fun onSpinCompleted(index: Int) {
        val uiState = uiState.value as? WheelUiState.Content ?: return
        val item = config.items.getOrNull(index) ?: return
        runSafely {
            val prizeText = when (item.type) {
                SpinConfig.Item.Type.YARDS -> resourceProvider.formatString(
                    R.string.Spin_YouWonYards,
                    formatUtils.format(item.amount, true)
                )

                SpinConfig.Item.Type.NONE -> resourceProvider.getString(R.string.Spin_TryAgain)
            }
            // Any positive amount counts as a win, e.g. 0.5 yards, while 0.0 does not.
            val isWinner = item.amount > 0.0
            val result = WheelViewData.Result(index, prizeText, isWinner)
            val wheelViewData = WheelViewData(
                uiState.wheelViewData.values,
                result
            )
            _uiState.emit(
                uiState.copy(wheelViewData = wheelViewData)
            )
            // The reminder state is read before reloading, so initData(true) moves an active
            // reminder to the new remainingMillis.
            val reminderEnabled = isReminderEnabled()
            initData(reminderEnabled)
            acknowledgeEvent()
        }
    }

    /**
     * On failure the wheel is set to Idle and the data reloads without touching reminders.
     */
    fun onSpinResultGenerated(index: Int) {
        val item = config.items.getOrNull(index) ?: return
        runSafely(
            onError = { _ ->
                _eventFlow.emit(WheelState.Idle)
                initData(false)
                false
            }
        ) {
            val value = item.amount.toInt()
            // Computed from info before invalidateStatus refreshes it, so the spin just made is
            // counted, e.g. 3 left becomes 2.
            val spinsLeft = info.spinsLeftToday - 1

            when (item.type) {
                SpinConfig.Item.Type.YARDS -> {
                    invalidateStatus()

                    // After the refresh, if there are no spins today or remainingMillis is not
                    // zero, neither onPrizeDescribed nor onSpinResultReady is called.
                    if (showsSpinState()) {
                        Timber.d("Spinning is unavailable")
                        return@runSafely
                    }

                    val schedule = yardsRepository.getYardSchedule(value)
                    onPrizeDescribed(value, schedule.descriptionValue)

                    // Spins used today, e.g. a limit of 5 with 2 left gives 3.
                    val todaySpinCount = schedule.limitValue - spinsLeft
                    onSpinResultReady(
                        amount = value,
                        spinsLeft = spinsLeft,
                        todaySpinCount = todaySpinCount
                    )
                }

                SpinConfig.Item.Type.NONE -> {
                    onSpinResultReady(
                        amount = value,
                        spinsLeft = spinsLeft,
                        todaySpinCount = null
                    )
                }
            }
        }
    }

    /**
     * With remainingMillis at zero, the Spin button is enabled only if items exist and spins
     * remain today; otherwise the button is Store.
     */
    private fun computeButtonState(): SpinButtonState {
        return when {
            hasNoYards() -> SpinButtonState.Spin(
                isEnabled = config.items.isNotEmpty() && !hasNoSpinsToday()
            )

            else -> SpinButtonState.Store
        }
    }

    /**
     * No spins today takes priority; a non-zero wait shows the formatted remaining time as the
     * highlight, together with the count of spins left.
     */
    private fun buildStatusText(): HighlightedText = when {
        hasNoSpinsToday() -> HighlightedText(internalResourceProvider.getString(R.string.Spin_SpinsStatus_NotAvailableToday))
        !hasNoYards() -> {
            val highlight = dateUtils.formatRemainingTime(info.remainingMillis, true)
            val text = internalResourceProvider.formatString(
                R.string.Spin_SpinsStatus_NotAvailableNow,
                highlight,
                info.spinsLeftToday.toString()
            )
            HighlightedText(text, highlight)
        }
        else -> {
            HighlightedText(
                internalResourceProvider.getString(R.string.Spin_Description)
            )
        }
    }

    /**
     * Refreshes info on each call, but updates the UI and emits Idle only when showsSpinState
     * holds; otherwise the state is left as it is.
     */
    private suspend fun invalidateStatus() {
        this.info = yardsRepository.getYardDetails(EarnYardType.SPIN_AND_WIN.code)
        if (!showsSpinState()) return

        val contentUiState = _uiState.value as? WheelUiState.Content
        if (contentUiState != null) {
            val statusText = buildStatusText()
            val notifyState = shouldNotify()
            _uiState.emit(
                contentUiState.copy(
                    status = statusText,
                    notify = notifyState,
                    buttonViewData = computeButtonState()
                )
            )
        }
        _eventFlow.emit(WheelState.Idle)
    }

    protected open fun onSpinResultReady(
        amount: Int,
        spinsLeft: Int,
        todaySpinCount: Int?
    ) {

    }

    private suspend fun isReminderEnabled(): Boolean {
        if (!notificationsSettingsService.isPushEnabled()) {
            return false
        }

        return remindersRepository.isReminderScheduled()
    }

    // No notify state while the spin is not yet available.
    private suspend fun shouldNotify(): Boolean? {
        val reminderEnabled = isReminderEnabled()
        // Hidden (null) whenever remainingMillis is zero.
        return if (hasNoYards()) null else reminderEnabled
    }

    private fun hasNoYards(): Boolean = info.remainingMillis == 0L

    /**
     * True when no spins are left today or when remainingMillis is not zero.
     */
    private fun showsSpinState(): Boolean = hasNoSpinsToday() || !hasNoYards()

    private fun hasNoSpinsToday(): Boolean = info.spinsLeftToday == 0

    private fun disableReminder() {
        runSafely {
            remindersRepository.cancelReminders()
        }
    }

    private fun enableReminder() {
        runSafely {
            val now = dateUtils.currentEpochMillis()
            // The reminder fires when the wait ends, e.g. now = 1,000,000 and 60,000 remaining
            // give 1,060,000.
            val time = ReminderInput.Schedule.Time(now + info.remainingMillis)
            val title = resourceProvider.getString(R.string.Spin_Notification_Title)
            val message = resourceProvider.getString(R.string.Spin_Notification_Message)
            val reminderInput = ReminderInput(
                time = time,
                title = title,
                message = message,
            )
            remindersRepository.updateReminder(reminderInput)
        }
    }

    private fun formatPrize(item: SpinConfig.Item): String {
        return when (item.type) {
            // Yards prizes are labelled with a "Yds" prefix and the formatted amount; empty items
            // show the try-again text.
            SpinConfig.Item.Type.YARDS -> "Yds ${formatUtils.format(item.amount, true)}"
            SpinConfig.Item.Type.NONE -> internalResourceProvider.getString(R.string.Spin_TryAgain)
        }
    }

    // Counts down once per second and reloads the data when the time is up.
    private fun observeCountdown(remainingMillis: Long) {
        countdownJob?.cancel()

        countdownJob = viewModelScope.launch {
            var remainingSeconds = remainingMillis
            // A zero or negative start never ticks, so no reload comes from here.
            if (remainingSeconds <= 0L) return@launch

            // The first tick waits one second, so the status from buildStatusText is shown until
            // then.
            delay(1000L)

            do {
                // The value is in millis: one second less per tick, never below zero.
                remainingSeconds = (remainingSeconds - 1000L).coerceAtLeast(0L)

                // Ticks keep counting while the state is not Content and only skip the status
                // update.
                val content = uiState.value as? WheelUiState.Content
                content?.let { uiContent ->
                    val duration = dateUtils.formatRemainingTime(remainingSeconds, true)
                    val text = internalResourceProvider.formatString(
                        R.string.Spin_SpinsStatus_NotAvailableNow,
                        duration,
                        info.spinsLeftToday.toString()
                    )
                    val highlight = HighlightedText(text, duration)
                    _uiState.emit(uiContent.copy(status = highlight))
                }

                // At zero the data reloads to refresh the status and button, and the check below
                // then ends the loop.
                if (remainingSeconds == 0L) {
                    initData(notify = false)
                }

                if (remainingSeconds <= 0L) {
                    break
                }

                delay(1000L)
            } while (true)
        }
    }

}
