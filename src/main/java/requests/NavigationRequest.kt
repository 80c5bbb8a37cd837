package requests

import navtypes.NavigationType

/**
 * Where an opened link asks the app to go: a feed deep link, an app section, or the account.
 */
sealed interface NavigationRequest {
    data class NavigationRequestItem(val deepLink: String) : NavigationRequest
    data class NavigationTypeRequest(val type: NavigationType) : NavigationRequest
    object Account : NavigationRequest
}
