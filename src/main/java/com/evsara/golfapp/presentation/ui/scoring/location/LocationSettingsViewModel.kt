package com.evsara.golfapp.presentation.ui.scoring.location

import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.presentation.ui.common.providers.CommonProvider
import com.evsara.shared.presentation.ui.scoring.location.BaseLocationSettingsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Implementation of [BaseLocationSettingsViewModel] specific to the Golf App. */
@HiltViewModel
class LocationSettingsViewModel @Inject constructor(
    private val appConfigRepository: AppConfigRepository,
    locationDataProvider: CommonProvider,
) : BaseLocationSettingsViewModel(locationDataProvider) {

    /** Persists the location permission status to [appConfigRepository]. */
    override suspend fun handlePermissionResult(granted: Boolean) {
        // The repository reads the permission itself and stores (and reports) it when it changed,
        // as an answer to the permission request (fromAlert).
        appConfigRepository.invalidateLocationPermissionStatus(true)
    }
}
