package profile

/**
 * One-off effects of the profile tab; the screen acknowledges each back to Acknowledged.
 */
sealed class ProfileEffect {
    object Acknowledged : ProfileEffect()

    /** Nothing to do (e.g. no chat could be opened). */
    object None : ProfileEffect()

    object AddBuddy : ProfileEffect()

    data class BuddyClicked(val name: String) : ProfileEffect()

    /** Work is running (opening the facility chat). */
    object ShowLoading : ProfileEffect()

    /** The contact options: feedback to the course or the app, and the chat when enabled. */
    data class ShowContactSheet(val options: ContactOptions) : ProfileEffect()

    data class OpenLink(val url: String) : ProfileEffect()

    data class NavigateToUrl(val url: String) : ProfileEffect()

    object NavigateToCourse : ProfileEffect()
}

/** What the contact sheet offers: the facility's phone and whether chatting is enabled. */
data class ContactOptions(val phone: String, val enableChat: Boolean)
