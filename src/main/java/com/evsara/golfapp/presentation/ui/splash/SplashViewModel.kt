/*
 * Runs the splash screen: a loop shows a random loading description every three seconds while the
 * view model waits for network access, loads facility info and waits for the Branch link handler
 * to report initialization, then signals DataReady. Output goes through two StateFlows:
 * descriptions for the rotating text, and events for signals such as DataReady, Retry and
 * NoNetwork, which the UI resets by calling acknowledgeEvents. onStart binds the connection
 * monitor to the lifecycle scope before checking connectivity, and onDestroy unbinds it. Load
 * failures are passed to processError instead of finishing the splash.
 */
package com.evsara.golfapp.presentation.ui.splash

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent.AppEvents
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.golfapp.repository.onboarding.OnboardingRepository
import com.evsara.shared.common.utils.ConnectionMonitor
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.branch.referral.Branch
import io.branch.referral.BranchError
import javax.inject.Inject
import model.SplashEvent
import model.SplashState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.random.Random

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val onboardingRepository: OnboardingRepository,
    private val branchLinkHandler: BranchLinkHandler,
    private val networkConnectivityHandler: ConnectionMonitor,
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {

    /**
     * Holds the description loop so a finished load can stop it; initData cancels any earlier loop
     * before starting a new one.
     */
    private var dataJob: Job? = null

    private var connectivityJob: Job? = null

    /**
     * Lazy, so each getBranchCallback call returns the same listener, which forwards the referring
     * params and the error message to branchLinkHandler.
     */
    private val branchCallbackLazy = lazy {
        Branch.BranchReferralInitListener { referringParams: JSONObject?, error: BranchError? ->
            branchLinkHandler.handleLink(referringParams, error?.message)
        }
    }

    private val descriptions: MutableStateFlow<SplashState> = MutableStateFlow(SplashState.Loading)

    /**
     * Starts as Acknowledged, and acknowledgeEvents resets it to that value, so the same event can
     * be emitted again later and still reach collectors.
     */
    private val events: MutableStateFlow<SplashEvent> = MutableStateFlow(SplashEvent.Acknowledged)

    init {
        initData()
    }

    private fun initData() {
        dataJob?.cancel()

        dataJob = viewModelScope.launch {
            val descriptionTexts = listOf(
                R.string.Splash_Loading_Description1,
                R.string.Splash_Loading_Description2,
                R.string.Splash_Loading_Description3
            )

            val maxDescriptionIndex = descriptionTexts.size - 1
            // The upper bound of nextInt is exclusive, so with three texts the index is 0, 1 or 2
            // and a text may repeat; the loop runs until dataJob is cancelled.
            while (true) {
                descriptions.emit(
                    SplashState.Message(internalResourceProvider.getString(
                        descriptionTexts[Random.nextInt(0, maxDescriptionIndex + 1)]
                    ))
                )
                delay(3000)
            }
        }
    }

    private fun onDataReady() {
        viewModelScope.launch {
            events.emit(SplashEvent.DataReady)
        }
    }

    private fun ensureFacilityInfo() {
        // If ensureFacilityInfo throws, the error goes to processError and onDataReady is never
        // called.
        createViewModelScope().launch {
            // Facility info is loaded only once the Branch link handler reports true
            combine(
                branchLinkHandler.isInitialized.filter { it },
                flow { emit(facilityRepository.ensureFacilityInfo()) }
            ) { _, facilityInfo -> facilityInfo }
                .catch { error -> processError(error) }
                .collect {
                    // The loop stops before DataReady is sent, so descriptions keeps its last
                    // message.
                    dataJob?.cancel()
                    onDataReady()
                }
        }
    }

    fun retry() {
        trackEvent(AppEvents.SplashErrorRetry)

        viewModelScope.launch {
            // Retry is emitted before the new load starts.
            events.emit(SplashEvent.Retry)

            ensureFacilityInfo()
        }
    }

    fun getDescriptions(): StateFlow<SplashState> = descriptions

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        networkConnectivityHandler.unbindScope()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        networkConnectivityHandler.bindScope(owner.lifecycleScope)

        // Cancelling the earlier observer keeps repeated onStart calls from stacking collectors.
        connectivityJob?.cancel()
        if (networkConnectivityHandler.isConnected()) {
            ensureFacilityInfo()
        } else {
            connectivityJob = owner.lifecycleScope.launch {
                networkConnectivityHandler.observeConnected()
                    .drop(1)
                    .collect {
                        if (it) ensureFacilityInfo()
                        else if (!it) events.emit(SplashEvent.NoNetwork)
                    }
            }
        }
    }

    fun acknowledgeEvents() {
        viewModelScope.launch {
            events.emit(SplashEvent.Acknowledged)
        }
    }

    fun getEvents(): StateFlow<SplashEvent> = events

    fun getBranchCallback(): Branch.BranchReferralInitListener = branchCallbackLazy.value
}
