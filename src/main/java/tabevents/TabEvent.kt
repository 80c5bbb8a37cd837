package tabevents

/**
 * What the main screen's tabs are asked to show or do, mostly from deep links and notifications.
 */
sealed interface TabEvent {
    object FeedRefresh : TabEvent
    object HomeLoaded : TabEvent
    data class ChannelOpen(val channelId: String) : TabEvent
    data class FeedDeepLink(val deepLink: String) : TabEvent
    data class Giveaway(val giveawayId: Int) : TabEvent
    object VelleVex : TabEvent
    object BrasaVioReload : TabEvent
    object LoadBrasaVio : TabEvent
    object AddBuddy : TabEvent
    object PostScore : TabEvent
    object HowToEarnYards : TabEvent
    object YardsStore : TabEvent
    object SpinTheWheel : TabEvent
    object DailyClaim : TabEvent
    object MakePost : TabEvent
    object FeedLike : TabEvent
    object AddProfilePicture : TabEvent
}
