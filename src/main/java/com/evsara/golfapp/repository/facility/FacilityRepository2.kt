package com.evsara.golfapp.repository.facility

import facility.Facility

/** The app's own facility, loaded from the backend and kept in the local database. */
interface FacilityRepository2 {

    /** Returns the stored facility, or loads it when there is none or a refresh is forced. */
    suspend fun fetchFacility(forceRefresh: Boolean): Facility

    /** Makes sure the facility is loaded before the app starts, and returns it. */
    suspend fun ensureFacilityInfo(): Facility

    /** The facility as fetchFacility gives it, for callers that take it as possibly missing. */
    suspend fun getFacility(forceRefresh: Boolean): Facility? = fetchFacility(forceRefresh)
}
