package buddylist

/** What the buddies screen shows over its tabs. */
sealed interface BuddyListOverlay {
    data object None : BuddyListOverlay
    data object Refreshing : BuddyListOverlay
    data object AddBuddy : BuddyListOverlay
}
