/*
 * Hilt-built view model for the spin screen. It passes each injected dependency unchanged to
 * BaseYardsSpinViewModel and overrides three of its hooks, each of which sends one analytics event
 * through trackEvent. It adds no state or logic of its own, and the base class decides when the
 * hooks run.
 */
package com.evsara.golfapp.presentation.ui.spin

import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import app.notifications.NotificationSettings
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.yards.spin.BaseYardsSpinViewModel
import com.evsara.shared.repository.config.ConfigSource
import com.evsara.shared.repository.reminders.ReminderRepository
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SpinViewModel @Inject constructor(
    remoteConfigRepository: ConfigSource,
    yardsRepository: YardsRepository,
    remindersRepository: ReminderRepository,
    notificationsSettingsService: NotificationSettings,
    dateUtils: DateTimeUtils,
    formatUtils: NumberFormatter,
    internalResourceProvider: ResourceProvider,
) : BaseYardsSpinViewModel(
    remoteConfigRepository = remoteConfigRepository,
    yardsRepository = yardsRepository,
    remindersRepository = remindersRepository,
    notificationsSettingsService = notificationsSettingsService,
    dateUtils = dateUtils,
    formatUtils = formatUtils,
    internalResourceProvider = internalResourceProvider,
) {
    override fun onNotifyChanged(enabled: Boolean) {
        // Called with the new toggle value, which is reported as it is.
        trackEvent(AnalyticsEvent.Yards.SpinNotifyToggleChanged(enabled = enabled))
    }

    /**
     * todaySpinCount may be null, and it is reported as spinCount without substitution.
     */
    override fun onSpinResultReady(amount: Int, spinsLeft: Int, todaySpinCount: Int?) {
        trackEvent(
            AnalyticsEvent.Yards.SpinWheelSuccess(
                amount = amount,
                spinsLeft = spinsLeft,
                spinCount = todaySpinCount,
            )
        )
    }

    override fun onPrizeDescribed(prize: Int, description: String) {
        // The prize becomes the event amount and the description becomes its message; the location
        // is the same spin-the-wheel source on every call.
        trackEvent(
            AnalyticsEvent.Yards.YardsReceived(
                amount = prize,
                message = description,
                location = EventProperty.StoreItemProperties.YardsReceivedLocation.YardsReceivedSource.SPIN_THE_WHEEL
            )
        )
    }
}
