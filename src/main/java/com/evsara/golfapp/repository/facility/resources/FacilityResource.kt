/*
 * Supplies facility data through the NetworkBoundResource hooks. Local reads come from
 * FacilityDao, and remote reads go through a CacheDataSource that wraps FacilityService. Results
 * are stored back as FacilityEntity rows. The JSON serializer converts the DTO into an entity and
 * the entity into a Facility. The NetworkBoundResource base class decides the order in which these
 * hooks run.
 */
package com.evsara.golfapp.repository.facility.resources

import com.evsara.golfapp.storage.facility.FacilityDao
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.facility.dto.FacilityDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.repository.common.utils.ResourceParseException
import com.evsara.shared.storage.common.db.upsert
import entities.FacilityEntity
import facility.Facility
import facility.mappers.toFacility
import facility.mappers.toFacilityEntity
import javax.inject.Inject
import service.FacilityService

class FacilityResource @Inject constructor(
    private val facilityService: FacilityService,
    private val facilityDataSource: CacheDataSource<FacilityDto>,
    private val facilityDao: FacilityDao,
    private val serializerUtils: JsonSerializer
) : NetworkBoundResource<FacilityDto, FacilityEntity, Facility>() {
    override suspend fun loadLocal(): FacilityEntity? =
        facilityDao.getFacility()

    /**
     * The force flag is passed on to the cache data source, together with a lambda that calls the
     * service and unwraps its response.
     */
    override suspend fun fetchRemote(force: Boolean): FacilityDto {
        return facilityDataSource.getData(
            { facilityService.getFacility().unwrap() },
            force
        )
    }

    override suspend fun transformLocal(localData: FacilityEntity?): Facility? =
        localData?.toFacility(serializerUtils)


    /**
     * A null remote DTO throws ResourceParseException instead of producing an entity.
     */
    override suspend fun convertRemote(remoteData: FacilityDto?): FacilityEntity =
        remoteData?.toFacilityEntity(serializerUtils) ?: throw ResourceParseException()

    /**
     * A null entity skips the write; otherwise the entity is handed to upsert with the DAO.
     */
    override suspend fun saveResult(localData: FacilityEntity?) {
       if (localData != null) upsert(facilityDao, localData)
    }
}
