package com.evsara.shared.presentation.ui.scoring.drivingrange

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.models.GeoPoint
import com.evsara.shared.presentation.ui.common.providers.CommonProvider
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.usecase.gps.ComputeGpsDistanceUseCase
import com.evsara.shared.presentation.usecase.scoring.ScoreClassifier
import facility.DrivingRange
import facility.DrivingRangePoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import location.status.LocationState
import range.DrivingRangeItemUiState
import range.DrivingRangeViewState

/**
 * The facility's driving range [drivingRangeId]: each target's distance from the player's position,
 * measured again on every location update.
 */
abstract class BaseDrivingRangeViewModel(
    private val locationDataProvider: CommonProvider,
    private val getGpsSignalStrengthUseCase: ScoreClassifier,
    private val computeGPSDistanceUseCase: ComputeGpsDistanceUseCase,
) : BaseSharedViewModel() {

    protected abstract val drivingRangeId: Int

    protected abstract suspend fun getDrivingRanges(fetch: Boolean): List<DrivingRange>?

    protected abstract fun showDrivingRange(drivingRange: DrivingRange)

    private val mutableViewState = MutableStateFlow(DrivingRangeViewState())
    val viewState: StateFlow<DrivingRangeViewState>
        get() = mutableViewState

    /**
     * The permission itself is asked for by the location settings card; the foreground request
     * starts measuring from the position. The background one is not needed while the range shows.
     */
    protected fun requestLocationPermission(requestBackgroundPermission: Boolean) {
        if (requestBackgroundPermission) return
        // Dispatched, so it runs after the graph has set the base members
        viewModelScope.launch(Dispatchers.Main) {
            runSafely {
                val drivingRange = getDrivingRanges(false)?.firstOrNull { it.id == drivingRangeId } ?: return@runSafely
                showDrivingRange(drivingRange)
                locationDataProvider.locationFlow.collect { location ->
                    val position = (location as? LocationState.Available)?.update?.let { GeoPoint(it.latitude, it.longitude) }
                    mutableViewState.emit(
                        DrivingRangeViewState(
                            items = drivingRange.points.map { it.toItem(position) },
                            conditionStatus = getGpsSignalStrengthUseCase.classify(location),
                        )
                    )
                }
            }
        }
    }

    private fun DrivingRangePoint.toItem(position: GeoPoint?) = DrivingRangeItemUiState(
        subtitle = DrivingRangeDefaults.getDefaultUnit().label,
        title = position?.let { computeGPSDistanceUseCase.distance(it, geoPoint, DrivingRangeDefaults.getDefaultUnit()).toString() } ?: "-",
        detail = name,
        accentColor = color.takeIf { it.isNotBlank() }?.let { Color.parseColor(it).toLong() and 0xFFFFFFFFL },
        location = geoPoint,
    )
}
