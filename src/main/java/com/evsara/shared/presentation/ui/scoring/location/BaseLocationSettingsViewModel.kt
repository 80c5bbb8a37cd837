package com.evsara.shared.presentation.ui.scoring.location

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.providers.CommonProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.LocationViewState
import location.status.LocationState

/**
 * The location settings card's state, from the device's location state: the permission to ask for,
 * the location service to turn on, or nothing once the position can be had.
 */
open class BaseLocationSettingsViewModel(
    private val locationDataProvider: CommonProvider,
) : BaseSharedViewModel() {

    private val mutableViewState = MutableStateFlow<LocationViewState>(LocationViewState.Hidden)
    val viewState: StateFlow<LocationViewState>
        get() = mutableViewState

    init {
        // Dispatched, so it runs after the graph has set the base members
        viewModelScope.launch(Dispatchers.Main) {
            locationDataProvider.locationFlow.collect { mutableViewState.emit(it.toViewState()) }
        }
    }

    /** Called once the permission request was granted. */
    fun requestPermission() {
        runSafely {
            handlePermissionResult(true)
            refresh()
        }
    }

    /** Reads the device's location state again. */
    fun refresh() {
        runSafely {
            mutableViewState.emit(locationDataProvider.locationFlow.first().toViewState())
        }
    }

    protected open suspend fun handlePermissionResult(granted: Boolean) {
    }

    private fun LocationState.toViewState(): LocationViewState = when (this) {
        is LocationState.PermissionRequired -> LocationViewState.PermissionNeeded(permissions.first())
        LocationState.Disabled -> LocationViewState.ServicesDisabled
        else -> LocationViewState.Hidden
    }
}
