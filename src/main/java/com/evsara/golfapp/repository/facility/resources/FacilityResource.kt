package com.evsara.golfapp.repository.facility.resources

import com.evsara.golfapp.storage.facility.FacilityDao
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.facility.dto.FacilityDto
import com.evsara.shared.networkservice.common.models.extractData
import com.evsara.shared.repository.common.cache.CacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.repository.common.utils.ResourceParseException
import com.evsara.shared.storage.common.db.upsert
import entity.FacilityEntity
import facility.mappers.toFacility
import facility.mappers.toFacilityEntity
import javax.inject.Inject
import model.Facility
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
     * Whether the service is called or cached data is reused is left to the cache data source,
     * driven by forceRefresh.
     */
    override suspend fun getRemoteData(forceRefresh: Boolean): FacilityDto {
        return facilityDataSource.getData(
            { facilityService.getFacility().extractData() },
            forceRefresh
        )
    }

    override suspend fun mapToModel(dbResult: FacilityEntity): Facility? =
        dbResult.toFacility(serializerUtils)


    /**
     * A DTO that maps to no entity fails the load with ResourceParseException instead of saving
     * nothing.
     */
    override suspend fun toEntity(apiResult: FacilityDto): FacilityEntity =
        apiResult.toFacilityEntity(serializerUtils) ?: throw ResourceParseException()

    /**
     * Upsert lets a repeated save overwrite the stored facility instead of adding a duplicate.
     */
    override suspend fun saveFacility(entity: FacilityEntity) {
       upsert(facilityDao, entity)
    }
}
