/*
 * Round types of one course as HoleScore lists: stored rows come from RoundTypeDao by courseId,
 * backend answers come through RoundTypesDataSource, are converted to entities for that course and
 * inserted.
 */
package com.evsara.shared.repository.scoring.resource

import com.evsara.shared.networkservice.api.scoring.dto.GetRoundTypesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.repository.scoring.cache.RoundTypesDataSource
import com.evsara.shared.storage.scoring.RoundTypeDao
import entity.RoundTypeEntity
import mapper.toDomainRoundTypes
import mapper.toRoundTypes
import rounds.HoleScore

class RoundTypeListResource(
    private val courseId: Int,
    private val roundTypeDao: RoundTypeDao,
    private val roundTypesDataSource: RoundTypesDataSource,
) : NetworkBoundResource<RoundTypesDto, List<RoundTypeEntity>, List<HoleScore>>() {

    /**
     * An empty list becomes null, so a course with no stored rows reads as nothing stored rather
     * than as an empty result.
     */
    override suspend fun loadLocal(): List<RoundTypeEntity>? =
        roundTypeDao.getByCourseId(courseId).takeIf { it.isNotEmpty() }

    override suspend fun fetchRemote(force: Boolean): RoundTypesDto =
        roundTypesDataSource.fetch(GetRoundTypesRequestDto(courseId), force)

    /**
     * Null local data maps to an empty list, never to null.
     */
    override suspend fun transformLocal(localData: List<RoundTypeEntity>?): List<HoleScore> =
        toDomainRoundTypes(localData.orEmpty())

    override suspend fun convertRemote(remoteData: RoundTypesDto?): List<RoundTypeEntity>? =
        remoteData?.let { toRoundTypes(it, courseId) }

    override suspend fun saveResult(localData: List<RoundTypeEntity>?) {
        // A null conversion, from no remote answer, saves nothing.
        val data = localData ?: return
        roundTypeDao.insertAll(data)
    }
}
