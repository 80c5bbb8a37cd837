/*
 * Models what a location request can report as implementations of one interface, from a usable fix
 * to missing permissions.
 */
package location.status

import android.location.Location

interface LocationState{
    data class Available(
        val update: Location,
        val accuracyMeters: Float,
    ) : LocationState
    data class PermissionRequired(val permissions: List<String>) : LocationState
    object Disabled : LocationState
    object Unavailable : LocationState
}
