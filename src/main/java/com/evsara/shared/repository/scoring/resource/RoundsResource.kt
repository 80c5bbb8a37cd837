/*
 * Keeps a local store of a customer's rounds and tee boxes, and serves them as Round models
 * through the load, fetch, convert and save steps of NetworkBoundResource. Remote data arrives
 * through the facility cache, becomes entities linked by local round ids, and replaces the stored
 * rounds.
 */
package com.evsara.shared.repository.scoring.resource

import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource
import com.evsara.shared.repository.common.utils.NetworkBoundResource
import com.evsara.shared.storage.scoring.RoundDao
import com.evsara.shared.storage.scoring.TeeBoxDao
import entity.RoundEntity
import entity.TeeBoxEntity
import javax.inject.Inject
import rounds.Round
import scoring.ScoringRules
import talvemex.toRound
import talvemex.toRoundEntity
import talvemex.toTeeBoxEntity

class RoundsResource @Inject constructor(
    private val roundDao: RoundDao,
    private val teeBoxDao: TeeBoxDao,
    private val scoringService: ScoringRules,
    private val roundsDataSource: FacilityCacheDataSource<CustomerRoundsDto>,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
    private val serializerUtils: JsonSerializer
) : NetworkBoundResource<CustomerRoundsDto, RoundsResource.Entities, List<Round>>() {

    /**
     * Both tables travel in one value, so each step handles rounds and tee boxes together.
     */
    data class Entities(val rounds: List<RoundEntity>, val teeBoxes: List<TeeBoxEntity>)

    override suspend fun loadLocal(): Entities {
        val roundEntities = roundDao.getRounds()
        /**
         * Tee boxes are read for each stored round id and flattened into one list.
         */
        val teeBoxes = roundEntities.map { roundEntity ->
            teeBoxDao.getTeeBoxes(roundEntity.id)
        }.flatten()

        return Entities(
            roundDao.getRounds(),
            teeBoxes
        )
    }

    override suspend fun fetchRemote(force: Boolean): CustomerRoundsDto {
        // The scoring service is called only inside this lambda, which the cache source runs;
        // force is passed on as forceRefresh.
        return roundsDataSource.getData(
            function = { scoringService.getRoundsForCustomer().unwrap() },
            forceRefresh = force
        )
    }

    override suspend fun transformLocal(localData: Entities?): List<Round> {
        val rounds = mutableListOf<Round>()
        // The time zone is read once for all rounds, while the course name is looked up for each
        // round's facility.
        val timezone = hostEntityContextProvider.fetchFacilityTimeZone()
        localData?.rounds?.forEach { roundEntity ->
            val courseName = hostEntityContextProvider.fetchCourseName(roundEntity.facilityId)
            // Entities that toRound cannot map are dropped, and a null course name keeps the
            // round's own name.
            roundEntity.toRound(dateUtils, timezone, serializerUtils)?.let {
                rounds.add(it.copy(name = courseName ?: it.name))
            }
        }
        return rounds
    }

    override suspend fun convertRemote(remoteData: CustomerRoundsDto?): Entities? {
        val dto = remoteData ?: return null
        // Tee boxes are matched to their round through this lookup
        val roundIds = dto.rounds?.associate { it.remoteId to it.id } ?: emptyMap()
        return Entities(
            dto.rounds?.mapNotNull { it.toRoundEntity(serializerUtils) } ?: emptyList(),
            dto.teeBoxes?.mapNotNull { teeBox ->
                roundIds[teeBox.roundId]?.let { teeBox.toTeeBoxEntity(it) }
            } ?: emptyList()
        )
    }

    override suspend fun saveResult(localData: Entities?) {
        val data = localData ?: return
        // Rounds are cleared before inserting, so only the latest set stays stored.
        roundDao.deleteAll()
        roundDao.insertAll(data.rounds)
        teeBoxDao.insertAll(data.teeBoxes)
    }
}
