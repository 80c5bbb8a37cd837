package com.evsara.shared.presentation.ui.common.providers

import com.evsara.shared.systemservice.location.LocationProvider
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import location.status.LocationState

/**
 * What the screens share of the device: its location, as a state checked once a second (without a
 * position, why there is none).
 */
class CommonProvider @Inject constructor(private val locationProvider: LocationProvider) {

    val locationFlow: Flow<LocationState> = flow {
        while (true) {
            val update = locationProvider.latestUpdate()
            emit(if (update != null) LocationState.Available(update, update.accuracy) else locationProvider.status())
            delay(1000)
        }
    }.distinctUntilChanged()
}
