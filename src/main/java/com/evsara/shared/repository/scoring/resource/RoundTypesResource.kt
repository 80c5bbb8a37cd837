package com.evsara.shared.repository.scoring.resource

import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxesDto
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.repository.scoring.cache.TeeBoxesDataSource
import com.evsara.shared.storage.scoring.TeeBoxDao
import entity.TeeBoxEntity
import rounds.HoleEntry
import talvemex.toHoleEntry
import talvemex.toTeeBoxEntity

/** The tee boxes of a course (rawHostEntityId is its id), stored on the device and refreshed from the backend. */
class RoundTypesResource(
    private val rawHostEntityId: Int,
    private val teeBoxDao: TeeBoxDao,
    private val teeBoxesDataSource: TeeBoxesDataSource,
) : NetworkBoundResource<TeeBoxesDto, List<TeeBoxEntity>, List<HoleEntry>>() {

    /** No stored tee boxes count as no local data. */
    override suspend fun loadLocal(): List<TeeBoxEntity>? =
        teeBoxDao.getByCourseId(rawHostEntityId).takeIf { it.isNotEmpty() }

    override suspend fun fetchRemote(force: Boolean): TeeBoxesDto =
        teeBoxesDataSource.fetch(rawHostEntityId, force)

    override suspend fun transformLocal(localData: List<TeeBoxEntity>?): List<HoleEntry> =
        localData.orEmpty().map { it.toHoleEntry() }

    override suspend fun convertRemote(remoteData: TeeBoxesDto?): List<TeeBoxEntity>? =
        remoteData?.teeBoxes?.mapNotNull { it.toTeeBoxEntity(roundId = 0, courseId = rawHostEntityId) }

    override suspend fun saveResult(localData: List<TeeBoxEntity>?) {
        val data = localData ?: return
        // The course's tee boxes are replaced as a whole.
        teeBoxDao.deleteByCourseId(rawHostEntityId)
        teeBoxDao.insertAll(data)
    }
}
