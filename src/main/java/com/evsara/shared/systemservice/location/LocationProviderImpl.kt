/*
 * Reads the device location straight from LocationManager. latestUpdate returns the last known
 * fix, and status reports a missing permission, a switched-off service or Unavailable. Both first
 * check the location permission through granted.
 */
package com.evsara.shared.systemservice.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import location.status.LocationState

/**
 * The device's last known location from the location service (GPS, then network); null without
 * the location permission or before any fix.
 */
class LocationProviderImpl(private val context: Context) : LocationProvider {

    /**
     * Either the fine or the coarse permission counts as granted.
     */
    private fun granted() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

    override fun latestUpdate(): Location? {
        if (!granted()) return null
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        // GPS is asked first, then network; a lookup that throws is treated like one with no fix.
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstNotNullOfOrNull { provider -> runCatching { manager.getLastKnownLocation(provider) }.getOrNull() }
    }

    override fun status(): LocationState = when {
        !granted() -> LocationState.PermissionRequired(listOf(Manifest.permission.ACCESS_FINE_LOCATION))
        // A missing LocationManager counts as disabled; with the permission and the service both
        // on, status reports Unavailable.
        context.getSystemService(LocationManager::class.java)?.isLocationEnabled != true -> LocationState.Disabled
        else -> LocationState.Unavailable
    }
}
