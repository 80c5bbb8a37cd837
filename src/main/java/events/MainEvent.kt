package events

import bottomnav.BottomNavTab

/**
 * What the main screen is asked to open or show over its tabs. The screen clears an event once it
 * has run it (dialog events when the dialog closes).
 */
sealed interface MainEvent {
    object ShowAddBuddy : MainEvent
    object OpenBrasaVio : MainEvent
    object OpenVelleVex : MainEvent
    object ShowCourseSelection : MainEvent
    data class OpenFeedPost(val postId: Int) : MainEvent
    data class OpenDetails(val id: BottomNavTab) : MainEvent
    object OpenRoundSetup : MainEvent
    object OpenSettings : MainEvent
    object OpenEditProfile : MainEvent
    object OpenFeed : MainEvent
    object OpenCreatePost : MainEvent
    object OpenLocker : MainEvent
    object OpenHome : MainEvent
    object OpenProfile : MainEvent
    object OpenNotifications : MainEvent
    object OpenMembership : MainEvent
    object OpenLeaderboard : MainEvent
    data class OpenGiveaway(val giveawayId: Int) : MainEvent
    data class OpenChannel(val channelId: String) : MainEvent
    object OpenBrasaVioReload : MainEvent
    object OpenYardsStore : MainEvent
    object OpenEarnYards : MainEvent
    object OpenSpin : MainEvent
}
