package com.evsara.golfapp.presentation.ui.whatsnew

import androidx.lifecycle.LifecycleOwner
import app.analytics.events.AnalyticsEvent
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

@HiltViewModel
class WhatsNewViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
) : BaseSharedViewModel() {

    private val mutableVisible = MutableStateFlow(false)

    /** True while the dialog shows: from the first check until skip or learn more. */
    val visible: StateFlow<Boolean> = mutableVisible

    /** Checks once the screen's lifecycle starts, after the base's members are injected. */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            if (appConfigRepository.showWhatsNew()) {
                mutableVisible.value = true
                trackEvent(AnalyticsEvent.WhatsNew.WhatsNewModal)
            }
        }
    }

    /** Pages are counted from 1 in the event. */
    fun onPageChanged(previousPage: Int, currentPage: Int, totalPages: Int) {
        trackEvent(AnalyticsEvent.WhatsNew.WhatsNewPageChanged(previousPage + 1, currentPage + 1, totalPages))
    }

    fun onSkip() {
        trackEvent(AnalyticsEvent.WhatsNew.WhatsNewSkipButton)
        close()
    }

    fun onLearnMore() {
        trackEvent(AnalyticsEvent.WhatsNew.WhatsNewLearnMoreButton)
        close()
    }

    // Once closed, the dialog stays away on later starts.
    private fun close() {
        mutableVisible.value = false
        runSafely { appConfigRepository.storeViewedWhatsNew() }
    }
}
