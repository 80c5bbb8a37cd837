package location

/**
 * What the location settings card asks for: the location permission, the location service turned
 * on, or nothing (Hidden).
 */
sealed interface LocationViewState {
    data class PermissionNeeded(val permission: String) : LocationViewState
    object ServicesDisabled : LocationViewState
    object Hidden : LocationViewState
}
