package com.evsara.shared.repository.scoring.resource

import com.evsara.shared.networkservice.api.scoring.dto.GetRoundTypesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.repository.scoring.cache.RoundTypesDataSource
import com.evsara.shared.storage.common.db.insertAll
import com.evsara.shared.storage.scoring.RoundTypeDao
import entity.RoundTypeEntity
import mapper.toDomainRoundTypes
import mapper.toRoundTypes
import domain.HoleScore

class RoundTypesResource(
    private val courseId: Int,
    private val roundTypeDao: RoundTypeDao,
    private val roundTypesDataSource: RoundTypesDataSource,
) : NetworkBoundResource<RoundTypesDto, List<RoundTypeEntity>, List<HoleScore>>() {

    /**
     * An empty list becomes null, so a course with no stored round types counts as having no local
     * data.
     */
    override suspend fun getLocalData(): List<RoundTypeEntity>? =
        roundTypeDao.getByCourseId(courseId).takeIf { it.isNotEmpty() }

    override suspend fun fetchRemote(forceRefresh: Boolean): RoundTypesDto =
        roundTypesDataSource.getCached(GetRoundTypesRequestDto(courseId))

    override suspend fun transformLocal(data: List<RoundTypeEntity>): List<HoleScore> =
        toDomainRoundTypes(data)

    override suspend fun convertRemote(dto: RoundTypesDto): List<RoundTypeEntity> =
        toRoundTypes(dto, courseId)

    override suspend fun saveLocalData(data: List<RoundTypeEntity>) {
        // Nothing is deleted first, so stored rows for this course that the new list lacks stay in
        // place; duplicate handling depends on insertAll.
        roundTypeDao.insertAll(data)
    }
}
