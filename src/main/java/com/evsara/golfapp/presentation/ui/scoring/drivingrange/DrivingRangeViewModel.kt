/*
 * Fills in the app-specific parts of the shared driving range view model: the range id from
 * navigation arguments, the range list from the facility repository, and an analytics event when a
 * range is shown. Location permission requests start at construction, foreground first and then
 * background. The location provider, classifier and distance use case go straight to the base
 * class.
 */
package com.evsara.golfapp.presentation.ui.scoring.drivingrange

import analytics.AnalyticsProperties
import androidx.lifecycle.SavedStateHandle
import com.evsara.golfapp.repository.facility.FacilityRepository2
import com.evsara.shared.presentation.ui.common.providers.CommonProvider
import com.evsara.shared.presentation.ui.common.viewmodel.requireArgument
import com.evsara.shared.presentation.ui.scoring.drivingrange.BaseDrivingRangeViewModel
import com.evsara.shared.presentation.usecase.gps.ComputeGpsDistanceUseCase
import com.evsara.shared.presentation.usecase.scoring.ScoreClassifier
import dagger.hilt.android.lifecycle.HiltViewModel
import app.analytics.events.AnalyticsEvent
import app.analytics.events.EventProperty
import facility.DrivingRange
import javax.inject.Inject

@HiltViewModel
class DrivingRangeViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository2,
    locationDataProvider: CommonProvider,
    getGpsSignalStrengthUseCase: ScoreClassifier,
    computeGPSDistanceUseCase: ComputeGpsDistanceUseCase,
    savedStateHandle: SavedStateHandle
) : BaseDrivingRangeViewModel(locationDataProvider, getGpsSignalStrengthUseCase, computeGPSDistanceUseCase) {

    /**
     * Parsed once at construction; an id string that is not a decimal integer makes toInt throw,
     * and creating the view model fails.
     */
    override val drivingRangeId: Int = savedStateHandle.requireArgument<String>("id").toInt()

    /**
     * Both requests are made every time the view model is created, with the foreground request
     * always issued before the background one.
     */
    init {
        requestLocationPermission(requestBackgroundPermission = false)
        requestLocationPermission(requestBackgroundPermission = true)
    }

    /**
     * The fetch flag is passed unchanged to the repository, and the result is the fetched
     * facility's driving range list, which may be null.
     */
    override suspend fun getDrivingRanges(fetch: Boolean): List<DrivingRange>? = facilityRepository.fetchFacility(fetch).drivingRanges

    override fun showDrivingRange(drivingRange: DrivingRange) {
        val eventProperties = AnalyticsProperties().apply {
            // The point count is added first, before the per-point name, latitude, longitude and
            // color properties.
            addProperty(EventProperty.HoleProperties.ItemCount(drivingRange.points.count()))

            // Item properties use 1-based positions, so a range with three points gives items 1, 2
            // and 3 alongside an ItemCount of 3.
            drivingRange.points.forEachIndexed { index, point ->
                // Array Item Values ======================================================
                addProperty(EventProperty.HoleProperties.ItemName(point.name, index + 1))
                addProperty(EventProperty.HoleProperties.ItemLat(point.geoPoint.latitude, index + 1))
                addProperty(EventProperty.HoleProperties.ItemLong(point.geoPoint.longitude, index + 1))
                addProperty(EventProperty.HoleProperties.ItemColor(point.color, index + 1))
            }
        }
        // One loaded event is tracked on each call, carrying every point's properties in a single
        // property set.
        trackEvent(AnalyticsEvent.GpsScoringEvents.DrivingRangeLoaded(eventProperties))
    }
}
