/*
 * Joins the stored holes of one course and round with the backend through NetworkBoundResource:
 * loadLocal reads the DAO, fetchRemote asks HolesDataSource, convertRemote maps the DTO to
 * entities tagged with courseId and roundId, saveResult writes them, and transformLocal turns
 * entities into HoleInfo.
 */
package com.evsara.shared.repository.scoring.resource

import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.scoring.dto.GetHolesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.repository.scoring.cache.HolesDataSource
import com.evsara.shared.storage.scoring.HoleDao
import entity.HoleEntity
import mapper.toDomainHoles
import mapper.toHoles
import rounds.HoleInfo

class HolesResource(
    private val courseId: Int,
    private val roundId: Int,
    private val holeDao: HoleDao,
    private val holesDataSource: HolesDataSource,
    private val serializerUtils: JsonSerializer,
) : NetworkBoundResource<HolesDto, List<HoleEntity>, List<HoleInfo>>() {
    /**
     * An empty list becomes null, so having no stored holes counts as having no local data.
     */
    override suspend fun loadLocal(): List<HoleEntity>? =
        holeDao.getByCourseAndRound(courseId, roundId).takeIf { it.isNotEmpty() }

    override suspend fun fetchRemote(force: Boolean): HolesDto =
        holesDataSource.fetch(GetHolesRequestDto(courseId, roundId), force)

    override suspend fun transformLocal(localData: List<HoleEntity>?): List<HoleInfo> =
        toDomainHoles(localData.orEmpty(), serializerUtils)

    /**
     * A null DTO yields null, which saveResult skips, leaving the stored holes untouched.
     */
    override suspend fun convertRemote(remoteData: HolesDto?): List<HoleEntity>? =
        remoteData?.let { toHoles(it, courseId, roundId, serializerUtils) }

    override suspend fun saveResult(localData: List<HoleEntity>?) {
        val data = localData ?: return
        // replace the stored holes of this course and round
        holeDao.deleteByCourseAndRound(courseId, roundId)
        holeDao.insertAll(data)
    }
}
