/*
 * Turns navigation requests, post events, feed deep link strings and earn-yard notification types
 * into TabEvent values and publishes them on one StateFlow that UI code collects. Each route
 * method maps its input with a when expression and either emits exactly one event or returns
 * without emitting. Because this is a StateFlow, collectors see only the latest event. An emission
 * equal to the current value is dropped, so the same event sent twice in a row reaches collectors
 * once. The dated tee-time link also writes its parsed number into the injected NullableLongState
 * before emitting.
 */
package com.evsara.golfapp.presentation.ui.commons.navigation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evsara.golfapp.presentation.ui.commons.utils.NullableLongState
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.FeedDeepLinkType
import navtypes.NavigationType
import posts.PostEvent
import requests.NavigationRequest
import app.rewards.EarnYardType
import tabevents.TabEvent
import timber.log.Timber

/**
 * Routes deep links and other navigation requests to the matching [TabEvent],
 * exposed through a StateFlow.
 */
@gf.a_2
class DeepLinkRouter @Inject constructor(
    private val tabsInteractionDataHolder: NullableLongState
) {
    /**
     * Starts at FeedRefresh, so a new collector receives FeedRefresh at once even though nothing
     * has been routed yet.
     */
    private val mutableEvents = MutableStateFlow<TabEvent>(TabEvent.FeedRefresh)
    val events: StateFlow<TabEvent>
        get() = mutableEvents

    suspend fun emitFeedRefresh() {
        mutableEvents.emit(TabEvent.FeedRefresh)
    }

    suspend fun emitChannelOpen(channelId: String) {
        mutableEvents.emit(TabEvent.ChannelOpen(channelId))
    }

    suspend fun emitHomeLoaded() {
        mutableEvents.emit(TabEvent.HomeLoaded)
    }

    suspend fun routeNavigationRequest(request: NavigationRequest) {
        // Deep link items pass their link through unchanged. Type requests map several types onto
        // one event, so TEE_TIMES and DAILY_DEALS both give VelleVex. UNKNOWN, or any other
        // request subtype, returns without emitting.
        val tabEvent = when (request) {
            is NavigationRequest.NavigationRequestItem -> TabEvent.FeedDeepLink(request.deepLink)
            is NavigationRequest.NavigationTypeRequest -> when (request.type) {
                NavigationType.TEE_TIMES, NavigationType.DAILY_DEALS -> TabEvent.VelleVex
                NavigationType.BRASAVIO_RELOAD -> TabEvent.BrasaVioReload
                NavigationType.ADD_BUDDY -> TabEvent.AddBuddy
                NavigationType.POST_SCORE -> TabEvent.PostScore
                NavigationType.HOW_TO_EARN_YARDS -> TabEvent.HowToEarnYards
                NavigationType.YARDS_STORE -> TabEvent.YardsStore
                NavigationType.SPIN_THE_WHEEL -> TabEvent.SpinTheWheel
                NavigationType.UNKNOWN -> return
            }
            else -> return
        }
        mutableEvents.emit(tabEvent)
    }

    suspend fun routePostEvent(event: PostEvent) {
        // Only Link events are routed; every other PostEvent is ignored.
        if (event is PostEvent.Link) {
            mutableEvents.emit(TabEvent.FeedDeepLink(event.url))
        }
    }

    suspend fun routeFeedDeepLink(link: String) {
        // Matching is a case-insensitive substring search in the declaration order of
        // FeedDeepLinkType, so the first constant whose code appears anywhere in the link wins. If
        // one code contains another, the constant declared earlier is chosen.
        val type = FeedDeepLinkType.entries.firstOrNull {
            link.lowercase().contains(it.code.lowercase())
        }
        // Unmatched links are logged to Crashlytics and Timber and produce no event.
        if (type == null) {
            FirebaseCrashlytics.getInstance().log("Failed to parse feed deep link: $link")
            Timber.e("Failed to parse feed deep link: $link")
            return
        }
        val tabEvent: TabEvent? = when (type) {
            FeedDeepLinkType.TEE_TIMES_TODAY -> TabEvent.VelleVex
            FeedDeepLinkType.TEE_TIMES_DATE -> {
                // The date is stored before VelleVex is emitted, so a collector reacting to the
                // event can read it. If parsing fails, the holder keeps whatever value it had.
                val date = link.parseLongParam(type.code)
                date?.let { tabsInteractionDataHolder.setValue(it) }
                TabEvent.VelleVex
            }
            FeedDeepLinkType.DAILY_DEALS_TODAY -> TabEvent.VelleVex
            FeedDeepLinkType.BRASAVIO_RELOAD -> TabEvent.BrasaVioReload
            FeedDeepLinkType.ADD_BUDDY -> TabEvent.AddBuddy
            FeedDeepLinkType.POST_SCORE -> TabEvent.PostScore
            FeedDeepLinkType.HOW_TO_EARN_YARDS -> TabEvent.HowToEarnYards
            FeedDeepLinkType.YARDS_STORE -> TabEvent.YardsStore
            FeedDeepLinkType.SPIN_AND_WIN -> TabEvent.SpinTheWheel
            // GIVEAWAY emits only when a number follows the code; otherwise tabEvent is null and
            // nothing is emitted.
            FeedDeepLinkType.GIVEAWAY -> link.parseIntParam(type.code)?.let { TabEvent.Giveaway(it) }
        }
        if (tabEvent != null) mutableEvents.emit(tabEvent)
    }

    /**
     * LOAD_BRASAVIO and PAY_SOMEONE both open BrasaVio loading. Types not listed are ignored.
     */
    suspend fun routeNotification(type: EarnYardType) {
        val tabEvent = when (type) {
            EarnYardType.DAILY_CLAIM -> TabEvent.DailyClaim
            EarnYardType.RECORD_SCORE -> TabEvent.PostScore
            EarnYardType.ADD_BUDDY -> TabEvent.AddBuddy
            EarnYardType.BOOK_TEE_TIME -> TabEvent.VelleVex
            EarnYardType.LOAD_BRASAVIO, EarnYardType.PAY_SOMEONE -> TabEvent.LoadBrasaVio
            EarnYardType.MAKE_POST -> TabEvent.MakePost
            EarnYardType.FEED_LIKE, EarnYardType.FEED_COMMENT -> TabEvent.FeedLike
            EarnYardType.ADD_PROFILE_PICTURE -> TabEvent.AddProfilePicture
            else -> return
        }
        mutableEvents.emit(tabEvent)
    }

    private fun String.parseIntParam(startFrom: String): Int? {
        // Takes everything after the first case-sensitive occurrence of startFrom in the original
        // string and reads it as an Int, falling back to a Double that is truncated. For example,
        // the suffix 42 gives 42, 42.9 gives 42, and 42&x gives null. If startFrom is absent,
        // substringAfter returns the whole string, which must then parse as a number by itself.
        return this.substringAfter(startFrom).let {
            it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt()
        }
    }

    private fun String.parseLongParam(startFrom: String): Long? {
        // Uses the same rule as parseIntParam but with Long. A suffix of 123456789012 parses
        // directly, while 1.5E3 falls back to the Double path and gives 1500.
        return this.substringAfter(startFrom).let {
            it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong()
        }
    }
}
