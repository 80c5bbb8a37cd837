package com.evsara.shared.systemservice.location

import android.location.Location

/**
 * The device's location updates.
 */
interface LocationProvider {
    /** The most recent location update, or null when none has arrived yet. */
    fun latestUpdate(): Location?
}
