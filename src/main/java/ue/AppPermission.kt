package ue

import android.Manifest

/**
 * The runtime permissions the app asks for, each with the Android permission names it covers.
 */
enum class AppPermission(val permissions: List<String>) {
    CAMERA(listOf(Manifest.permission.CAMERA)),
    LOCATION(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)),
    NOTIFICATIONS(listOf(Manifest.permission.POST_NOTIFICATIONS)),
}
