package com.evsara.shared.systemservice.location

import android.location.Location
import location.status.LocationState

/**
 * The device's location updates.
 */
interface LocationProvider {
    /** The most recent location update, or null when none has arrived yet. */
    fun latestUpdate(): Location?

    /** Why no update can be had: the permission missing, the location service off, or no fix yet. */
    fun status(): LocationState
}
