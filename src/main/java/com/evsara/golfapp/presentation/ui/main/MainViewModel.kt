/*
 * Drives the main screen: it builds the bottom tab list from the facility settings, checks for a
 * golf round in progress, waits briefly for a Branch deep link and queues yards reward alerts.
 * Each job starts in init and reports through its own flow. The screen reads a value, acts on it,
 * and then calls the matching on...Handled method, which sets that flow back to null or, for yards
 * alerts, moves to the next alert. Router events reach the screen in two ways: raw through
 * tabScreenEvents, and mapped to main-screen actions through event.
 */
package com.evsara.golfapp.presentation.ui.main

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent.GpsScoringEvents.GpsScoringResumed
import app.analytics.events.AnalyticsEvent.GpsScoringEvents.GpsScoringResumed.ResumeType
import app.analytics.events.AnalyticsEvent.AppEvents
import events.MainEvent
import tabevents.TabEvent
import com.evsara.golfapp.presentation.ui.commons.navigation.DeepLinkRouter
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.usecase.scoring.GetInProgressRoundUseCase
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.common.analytics.Analytics
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.presentation.ui.app.deeplink.BranchLinkHandler
import com.evsara.shared.presentation.ui.app.deeplink.DeepLinkResult
import com.evsara.shared.presentation.ui.app.utils.BottomTabHandler
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.brasavio.BrasaVioRepository
import com.evsara.shared.repository.yards.YardsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import tabs.TabScreen
import mainui.YardsRewardAlert
import requests.NavigationRequest
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import alerts.ResumedRoundAlert

@HiltViewModel
class MainViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    private val brasaVioRepository: BrasaVioRepository,
    private val accountRepository: AccountRepository,
    private val yardsRepository:YardsRepository,
    private val appConfigRepository: AppConfigRepository,
    private val bottomTabHandler: BottomTabHandler,
    private val getInProgressRoundUseCase: GetInProgressRoundUseCase,
    private val deepLinkRouter: DeepLinkRouter,
    private val branchLinkHandler: BranchLinkHandler,
    private val formatUtils:NumberFormatter,
    private val encodingUtils:TextNormalizer,
    private val internalAnalyticsTracker:Analytics
): BaseSharedViewModel() {

    /**
     * Stays empty until initMenuItems has fetched the facility and emitted the tab list.
     */
    private val _tabScreenItems = MutableStateFlow<List<TabScreen>>(emptyList())
    val tabs: StateFlow<List<TabScreen>>
        get() = _tabScreenItems

    val tabScreenEvents: StateFlow<TabEvent>
        get() = deepLinkRouter.events

    /**
     * The router's current event as the main screen runs it; null for events the tabs handle
     * themselves. onEventHandled clears it.
     */
    val event: StateFlow<MainEvent?> = deepLinkRouter.events
        .map { it.toMainEvent() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val showBottomBar: StateFlow<Boolean>
        get() = bottomTabHandler.observeVisible()

    /**
     * A shared flow with no replay, so only collectors active at the moment of emission see the
     * alert or the later null.
     */
    private val _resumedRound = MutableSharedFlow<ResumedRoundAlert?>()
    val scoringRequest: Flow<ResumedRoundAlert?>
        get() = _resumedRound

    /**
     * Holds a redirect route from handleDeepLink until onNavigationRequestHandled sets it back to
     * null.
     */
    private val _redirectRoute = MutableStateFlow<NavRoutes?>(null)
    val navigationRequest: StateFlow<NavRoutes?>
        get() = _redirectRoute

    // Pending yards reward alerts, shown one at a time
    private var yardsAlerts = listOf<YardsRewardAlert>()
    /**
     * Head of yardsAlerts as shown on screen; null while an alert is being dismissed or when the
     * queue is empty.
     */
    private val _yardsAlert = MutableStateFlow<YardsRewardAlert?>(null)
    val yardsReward: Flow<YardsRewardAlert?>
        get() = _yardsAlert

    /**
     * Each call launches its own job, so these steps do not wait on one another, and their results
     * can arrive in any order.
     */
    init {
        initMenuItems()
        resumeRound()
        handleDeepLink()
        observeYardsRewards()
        routeLinks()
    }

    /**
     * Shows the head of the queue without removing it; onYardsRewardHandled removes it. An empty
     * queue emits null.
     */
    private fun enqueueYardsAlert(){
        viewModelScope.launch {
            _yardsAlert.emit(yardsAlerts.firstOrNull())
        }
    }

    // Waits a limited time for an incoming branch link and routes it
    private fun handleDeepLink() {
        viewModelScope.launch {
            // Only the first link result counts; if none arrives within 2000 ms, the timeout
            // cancels the whole block, including any pending redirect.
            withTimeout(2000) {
                val result = branchLinkHandler.observeDeepLinks().first()
                if (result !is DeepLinkResult.Navigate) return@withTimeout
                internalAnalyticsTracker.trackAction(AppEvents.BranchLinkClicked(result.map))
                val navRequest = result.navigationRequest
                // Requests other than Account go straight to the router; a null request ends here
                // with nothing routed.
                if(navRequest !is NavigationRequest.Account){
                    navRequest?.let { deepLinkRouter.routeNavigationRequest(it) }
                    return@withTimeout
                }
                val customerInfo = accountRepository.getCustomerInfo(false)
                val redirectRoute = when {
                    // Missing customer info counts as unvalidated and sends the user to
                    // ValidateAccount. A validated user gets the stored pending link as a
                    // sanitized URL route, or no redirect if none is stored.
                    customerInfo?.isValidated != true -> {
                        NavRoutes.ValidateAccount
                    }
                    else -> appConfigRepository.getPendingDeepLink()
                        ?.let { link -> NavRoutes.WebRoutes.Url(encodingUtils.sanitize(link)) }
                }

                redirectRoute?.let {
                    // This delay also runs inside the 2000 ms timeout, so the emit is cancelled if
                    // the link arrived too late to fit the extra 300 ms.
                    delay(300)
                    _redirectRoute.emit(it)
                }
            }
        }
    }

    // Links the router passes on as they came (a Branch link's path, a notification's link) open
    // what they name
    private fun routeLinks() {
        viewModelScope.launch {
            // Runs for the view model's lifetime. Because events is a state flow, the current
            // value is delivered on start, and an equal event repeated back to back is not
            // delivered again.
            deepLinkRouter.events.filterIsInstance<TabEvent.FeedDeepLink>().collect {
                deepLinkRouter.routeFeedDeepLink(it.deepLink)
            }
        }
    }

    private fun initMenuItems() {
        runSafely {
            val facility = facilityRepository.fetchFacility(false)
            // The BrasaVio tab appears only when the facility enables it; listOfNotNull removes
            // the null slot.
            val menuItems = listOfNotNull(
                TabScreen.Home,
                TabScreen.Feed,
                TabScreen.VelleVex,
                if (facility.isBrasaVioEnabled) TabScreen.BrasaVio else null,
                TabScreen.Profile
            )
            _tabScreenItems.emit(menuItems)
            // The balance is loaded only after the tab list is emitted, so the tabs do not wait on
            // this call.
            if (facility.isBrasaVioEnabled) {
                brasaVioRepository.getBalance(true)
            }
        }
    }

    private fun observeYardsRewards() {
        viewModelScope.launch{
            yardsRepository.observeYardStoreHistory().catch {
                processError(it)
            }.collect{
                // Collection is sequential, so an item's delay also holds back every item after
                // it. Two items with 1 s delays appear 1 s and 2 s after they arrive.
                delay(it.delayType.millis)
                // The amount is converted to a double before it is formatted.
                yardsAlerts = yardsAlerts + YardsRewardAlert(formatUtils.format(it.amount.toDouble(), false) , it.description)
                // The new alert is the head, and is shown, only when the queue was empty before it
                // was added; otherwise it waits its turn.
                enqueueYardsAlert()
            }
        }
    }

    private fun resumeRound() {
        runSafely {
            // No round in progress means nothing is tracked and no alert is emitted.
            getInProgressRoundUseCase()?.let { round ->
                trackEvent(
                    GpsScoringResumed(
                        round.id,
                        ResumeType.AUTOMATICALLY
                    )
                )
                _resumedRound.emit(
                    ResumedRoundAlert(
                        round.id,
                        round.courseId,
                        round.holes.size
                    )
                )
            }
        }
    }

    /**
     * The router's next event replaces the one just handled, and event follows whatever that maps
     * to.
     */
    fun onEventHandled() {
        viewModelScope.launch {
            deepLinkRouter.emitFeedRefresh()
        }
    }

    fun onScoringRequestHandled() {
        viewModelScope.launch {
            _resumedRound.emit(null)
        }
    }

    fun onNavigationRequestHandled() {
        viewModelScope.launch {
            _redirectRoute.emit(null)
        }
    }

    /**
     * Dismisses first, then advances after 1 s. With queue [A, B]: handling A emits null, and 1 s
     * later B is shown. Handling B emits null, and 1 s later the empty queue emits null again.
     */
    fun onYardsRewardHandled() {
        viewModelScope.launch {
            _yardsAlert.emit(null)
            delay(1000)
            yardsAlerts = yardsAlerts.drop(1)
            enqueueYardsAlert()

        }
    }

    // Router events the main screen runs; feed links are routed again (routeLinks), and FeedRefresh
    // and HomeLoaded ask for no screen.
    private fun TabEvent.toMainEvent(): MainEvent? = when (this) {
        // Each listed tab event maps to exactly one main action. Giveaway and ChannelOpen also
        // carry their ids across to the action.
        TabEvent.AddBuddy -> MainEvent.ShowAddBuddy
        TabEvent.BrasaVioReload -> MainEvent.OpenBrasaVioReload
        TabEvent.LoadBrasaVio -> MainEvent.OpenBrasaVio
        TabEvent.YardsStore -> MainEvent.OpenYardsStore
        TabEvent.HowToEarnYards -> MainEvent.OpenEarnYards
        TabEvent.SpinTheWheel -> MainEvent.OpenSpin
        TabEvent.VelleVex -> MainEvent.OpenVelleVex
        TabEvent.PostScore -> MainEvent.ShowCourseSelection
        TabEvent.MakePost -> MainEvent.OpenCreatePost
        TabEvent.FeedLike -> MainEvent.OpenFeed
        TabEvent.AddProfilePicture -> MainEvent.OpenEditProfile
        TabEvent.DailyClaim -> MainEvent.OpenHome
        is TabEvent.Giveaway -> MainEvent.OpenGiveaway(giveawayId)
        is TabEvent.ChannelOpen -> MainEvent.OpenChannel(channelId)
        else -> null
    }
}
