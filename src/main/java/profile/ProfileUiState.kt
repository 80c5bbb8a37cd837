package profile

import com.evsara.shared.domain.buddies.Buddy

/**
 * The profile tab: the customer's name, picture and subtitle, the yards balance (null hides the
 * banner), the buddies section (replaced by the account reminder while the account is not
 * validated) and the menu. shimmer is true while buddies load; hasScoring and chatIsEnabled tell
 * what the facility offers.
 */
data class ProfileUiState(
    val displayName: String = "",
    val avatar: String? = null,
    val subtitle: String = "",
    val yardsBalance: String? = null,
    val showAccountReminder: Boolean = false,
    val buddies: List<Buddy> = emptyList(),
    val menuItems: List<ProfileMenuItem> = ProfileMenuItem.entries,
    val hasScoring: Boolean = false,
    val shimmer: Boolean = false,
    val chatIsEnabled: Boolean = false,
)
