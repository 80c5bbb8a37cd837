package location.status

/**
 * Not sealed, so a when over these states needs an else branch.
 */
interface LocationState{
    data class Available(
        val update: LocationUpdate,
        val accuracyMeters: Float,
    ) : LocationState
    data class PermissionRequired(val permissions: List<String>) : LocationState
    object Disabled : LocationState
    object Unavailable : LocationState
}
