/*
 * Every fetch runs on the IO dispatcher and, once it succeeds, records the facility id in the
 * shared facility repository; ensureFacilityInfo is a fetch with no forced refresh.
 */
package com.evsara.golfapp.repository.facility

import com.evsara.golfapp.repository.facility.resources.FacilityResource
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.repository.common.utils.load
import facility.Facility
import javax.inject.Inject
import kotlinx.coroutines.withContext

/**
 * Loads the facility through FacilityResource and makes its id the current facility id, which the
 * per-facility caches key on.
 */
class FacilityRepository2Implementation @Inject constructor(
    private val facilityResource: FacilityResource,
    private val hostEntityContextProvider: FacilityRepository,
    private val dispatcherProvider: DispatcherProvider,
) : FacilityRepository2 {

    override suspend fun fetchFacility(forceRefresh: Boolean): Facility = withContext(dispatcherProvider.io()) {
        // The id is set only after load returns, so a load that throws leaves the previous
        // facility id in place.
        facilityResource.load(forceRefresh).also { hostEntityContextProvider.setFacilityId(it.id) }
    }

    override suspend fun ensureFacilityInfo(): Facility = fetchFacility(false)
}
