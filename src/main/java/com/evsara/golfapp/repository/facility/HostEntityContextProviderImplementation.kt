/*
 * Serves facility details from the local FacilityDao and keeps three pieces of in-memory state:
 * the facility id, the host type and the facility name. The name and the timezone are read on the
 * IO dispatcher. Course lists are parsed from the stored facility's courses JSON through the
 * serializer. Until the setters run, the id reads -1 and the host type reads FACILITY.
 */
package com.evsara.golfapp.repository.facility

import com.evsara.golfapp.storage.facility.FacilityDao
import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.facility.dto.CourseDto
import com.evsara.shared.common.utils.JsonSerializer
import hosts.HostType
import javax.inject.Inject
import kotlinx.coroutines.withContext

class HostEntityContextProviderImplementation @Inject constructor(
    private val facilityDao: FacilityDao,
    private val serializerUtils: JsonSerializer,
    private val dispatcherProvider: DispatcherProvider
) : FacilityRepository {

        // Facility name, kept after the first non-null lookup
        private var cachedName: String? = null


    /**
     * Searches the parsed course list by id and yields null when no course has that id.
     */
    override suspend fun fetchCourseName(id: Int): String? = fetchCourses()?.firstOrNull { it.id == id }?.name

    override suspend fun getName(): String? {
        // Only a non-null name is ever cached, so a missing facility is queried again on every
        // call.
        cachedName?.let { return it }

        val name = withContext(dispatcherProvider.io()) {
            facilityDao.getFacility()?.name
        }
        name?.also { cachedName = it }

        // A missing facility or name comes back as an empty string, never null.
        return (name ?: "")
    }


    private var contextId: Int = -1

    override fun getFacilityId(): Int = contextId

    override fun setFacilityId(id: Int) = run { contextId = id }

    override suspend fun fetchFacilityTimeZone(): String? = withContext(dispatcherProvider.io()) {
        (facilityDao.getTimezone()?: "")
    }

    /**
     * With no stored facility or a null courses value, this returns an empty list rather than
     * null.
     */
    override suspend fun fetchCourses(): List<CourseDto>? {
        val coursesJson = facilityDao.getFacility()?.courses

        return coursesJson?.let {
            serializerUtils.fromJsonList(it, CourseDto::class.java)
        } ?: emptyList()
    }

    private var entityType: HostType = HostType.FACILITY

    override fun getFacilityInfo(): HostType = entityType

    override fun setFacilityInfo(facilityInfo: HostType) {
        entityType = facilityInfo
    }

}
