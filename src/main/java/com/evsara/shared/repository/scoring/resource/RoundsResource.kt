package com.evsara.shared.repository.scoring.resource

import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.common.db.insertAll
import com.evsara.shared.storage.scoring.RoundDao
import com.evsara.shared.storage.scoring.TeeBoxDao
import entity.RoundEntity
import entity.TeeBoxEntity
import jj.a_2
import brivalix.EntityMapper
import brivalix.TeeBoxMapper
import model.Round
import service.ScoringRules

internal class RoundsResource @a_2 constructor(
    private val roundDao: RoundDao,
    private val teeBoxDao: TeeBoxDao,
    private val scoringService: ScoringRules,
    private val roundsDataSource: FacilityCacheDataSource<CustomerRoundsDto>,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
    private val serializerUtils: JsonSerializer
) : NetworkBoundResource<RoundsResource.Entities, CustomerRoundsDto, List<Round>>() {

    data class Entities(val rounds: List<RoundEntity>, val teeBoxes: List<TeeBoxEntity>)

    override suspend fun getLocalData(): Entities {
        val roundEntities = roundDao.getRounds()
        /**
         * Each round costs one tee box query.
         */
        val teeBoxes = roundEntities.map { roundEntity ->
            teeBoxDao.getTeeBoxes(roundEntity.id)
        }.flatten()

        return Entities(
            roundDao.getRounds(),
            teeBoxes
        )
    }

    override suspend fun getRemoteData(shouldFetch: Boolean): CustomerRoundsDto {
        return roundsDataSource.getData(
            networkCall = { scoringService.getRounds().unwrap() },
            shouldFetch = shouldFetch
        )
    }

    override suspend fun mapLocalToOutput(entities: Entities): List<Round> {
        val rounds = mutableListOf<Round>()
        entities.rounds.forEach { roundEntity ->
            val courseName = hostEntityContextProvider.fetchCourseName(roundEntity.facilityId)
            rounds.add(
                EntityMapper.toRound(
                    roundEntity,
                    dateUtils,
                    courseName,
                    serializerUtils
                )
            )
        }
        return rounds
    }

    override suspend fun toEntities(dto: CustomerRoundsDto): Entities {
        // Tee boxes are matched to their round through this lookup
        val roundIds = dto.rounds?.associate { it.remoteId to it.id } ?: emptyMap()
        return Entities(
            dto.rounds?.mapNotNull { EntityMapper.toRoundEntity(it, serializerUtils) } ?: emptyList(),
            dto.teeBoxes?.mapNotNull { teeBox ->
                roundIds[teeBox.roundId]?.let { TeeBoxMapper.toTeeBoxEntity(teeBox, it) }
            } ?: emptyList()
        )
    }

    override suspend fun saveLocalData(data: Entities) {
        // Every stored round is cleared before the insert, so a response with null or empty rounds
        // leaves no rounds stored.
        roundDao.deleteAll()
        roundDao.insertAll(data.rounds)
        // Tee boxes are inserted after the rounds they point to.
        teeBoxDao.insertAll(data.teeBoxes)
    }
}
