/*
 * Records analytics for the update prompt. Each event is tagged mandatory or optional from a flag
 * that the screen writes.
 */
package com.evsara.golfapp.presentation.ui.update

import app.analytics.events.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppUpdateViewModel @Inject constructor() : BaseSharedViewModel() {
    /**
     * Defaults to false until the screen assigns it during composition.
     */
    var mandatory: Boolean = false

    private fun resolveUpdateMode() = when {
        mandatory -> AnalyticsEvent.Messages.UpdateType.MANDATORY
        else -> AnalyticsEvent.Messages.UpdateType.OPTIONAL
    }

    /**
     * Fires on every resume, so returning from the store logs another view.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        trackEvent(AnalyticsEvent.Messages.AppUpdateViewed(resolveUpdateMode()))
    }

    fun dismissUpdate() {
        trackEvent(AnalyticsEvent.Messages.Dismissed(resolveUpdateMode()))
    }

    fun requestUpdate() {
        trackEvent(AnalyticsEvent.Messages.ActionBtn(resolveUpdateMode()))
    }
}
