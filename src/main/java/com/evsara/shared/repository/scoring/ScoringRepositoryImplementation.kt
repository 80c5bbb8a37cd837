/*
 * Implements the scoring repository by combining cached resources, the remote scoring service and
 * the local round tables, with every suspend call switched to the IO dispatcher and every flow
 * moved onto it with flowOn. Read methods build a resource object per call and ask it for a
 * one-shot value or a flow, with isRefresh passed through unchanged. Write methods call the
 * service first, unwrap the response, and only then update or save the matching round row. Reward
 * information in the score responses goes to the yard rewards processor. Round entities become
 * domain rounds using the facility time zone, which is fetched again on each conversion.
 */
package com.evsara.shared.repository.scoring

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.facility.FacilityRepository
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto
import com.evsara.shared.networkservice.api.scoring.dto.DeleteRoundRequestDto
import com.evsara.shared.networkservice.common.models.unwrap
import com.evsara.shared.repository.scoring.cache.HolesDataSource
import com.evsara.shared.repository.scoring.cache.RoundTypesDataSource
import com.evsara.shared.repository.scoring.cache.TeeBoxesDataSource
import com.evsara.shared.repository.scoring.resource.HolesResource
import com.evsara.shared.repository.scoring.resource.RoundTypeListResource
import com.evsara.shared.repository.scoring.resource.RoundTypesResource
import com.evsara.shared.repository.scoring.resource.RoundsResource
import com.evsara.shared.storage.common.db.saveRoundEntities
import com.evsara.shared.storage.common.db.saveRoundEntity
import com.evsara.shared.storage.scoring.HoleDao
import com.evsara.shared.storage.scoring.RoundDao
import com.evsara.shared.storage.scoring.RoundTypeDao
import com.evsara.shared.storage.scoring.TeeBoxDao
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import app.rewards.EarnYardType
import app.rewards.YardReward
import rewards.YardRewardsProcessor
import scoring.ScoringRules
import talvemex.toCreateRoundRequest
import talvemex.toPostScoreRequest
import talvemex.toRound
import talvemex.toRoundEntity
import talvemex.toRoundEntityUpdate
import talvemex.toUpdateRoundHoleRequest
import talvemex.toUpdateRoundTotalRequest
import rounds.HoleEntry
import rounds.HoleInfo
import rounds.HoleScore
import rounds.Round
import rounds.RoundQuery
import rounds.RoundRequest
import rounds.RoundScore
import rounds.RoundStatus
import rounds.RoundStatusUpdate
import app.yards.mappers.toTypedYardInfoOrNull

/**
 * Injected dependencies are held without extra state, so each call works only through these
 * collaborators and the round tables.
 */
class ScoringRepositoryImplementation @Inject constructor(
    private val teeBoxDao: TeeBoxDao,
    private val teeBoxesDataSource: TeeBoxesDataSource,
    private val scoringService: ScoringRules,
    private val roundsResource: RoundsResource,
    private val roundDao: RoundDao,
    private val holeDao: HoleDao,
    private val holesDataSource: HolesDataSource,
    private val roundTypeDao: RoundTypeDao,
    private val roundTypesDataSource: RoundTypesDataSource,
    private val yardRewardsProcessor: YardRewardsProcessor,
    private val hostEntityContextProvider: FacilityRepository,
    private val dateUtils: DateTimeUtils,
    private val serializerUtils: JsonSerializer,
    private val dispatcherProvider: DispatcherProvider
) : ScoringRepository {

    /**
     * Builds a new holes resource for this course and round on each call, and turns a null result
     * into an empty list.
     */
    override suspend fun getRoundsPage(rawHostEntityId: Int, roundId: Int, isRefresh: Boolean): List<HoleInfo> =
        withContext(dispatcherProvider.io()) {
            HolesResource(
                courseId = rawHostEntityId,
                roundId = roundId,
                holeDao = holeDao,
                holesDataSource = holesDataSource,
                serializerUtils = serializerUtils
            ).asOutput(isRefresh).orEmpty()
        }

    /**
     * Flow of tee-box-backed entries for the host entity; the resource's own work runs on the IO
     * dispatcher because of flowOn.
     */
    override fun observeRoundTypes(rawHostEntityId: Int, isRefresh: Boolean): Flow<List<HoleEntry>> {
        val resource = RoundTypesResource(
            rawHostEntityId = rawHostEntityId,
            teeBoxDao = teeBoxDao,
            teeBoxesDataSource = teeBoxesDataSource
        )
        return resource.asFlow(isRefresh).flowOn(dispatcherProvider.io())
    }

    /**
     * Reads the shared rounds resource; a null output becomes an empty list.
     */
    override suspend fun getRounds(isRefresh: Boolean): List<Round> = withContext(dispatcherProvider.io()) {
        roundsResource.asOutput(isRefresh).orEmpty()
    }

    /**
     * Gives the same list as getRounds for the same isRefresh value.
     */
    override suspend fun getRoundTypes(isRefresh: Boolean): List<Round> = getRounds(isRefresh)

    /**
     * Flow form of getRoundsPage, built from the same holes resource arguments.
     */
    override fun observeRounds(
        rawHostEntityId: Int,
        roundId: Int,
        isRefresh: Boolean
    ): Flow<List<HoleInfo>> {
        val resource = HolesResource(
            courseId = rawHostEntityId,
            roundId = roundId,
            holeDao = holeDao,
            holesDataSource = holesDataSource,
            serializerUtils = serializerUtils
        )
        return resource.asFlow(isRefresh).flowOn(dispatcherProvider.io())
    }

    /**
     * One-shot form of observeRoundTypes, keyed by facilityId.
     */
    override suspend fun getRoundTypesForFacility(
        facilityId: Int,
        isRefresh: Boolean
    ): List<HoleEntry> = withContext(dispatcherProvider.io()) {
        RoundTypesResource(
            rawHostEntityId = facilityId,
            teeBoxDao = teeBoxDao,
            teeBoxesDataSource = teeBoxesDataSource
        ).asOutput(isRefresh).orEmpty()
    }

    /**
     * Same result as postScore.
     */
    override suspend fun submitScore(request: RoundRequest): Round? = postScore(request)

    /**
     * The request timestamp is formatted in the facility time zone before it is mapped to the API
     * request, so the server gets the facility's local time.
     */
    override suspend fun postScore(request: RoundRequest): Round? = withContext(dispatcherProvider.io()) {
        val phone = hostEntityContextProvider.fetchFacilityTimeZone()
        val formattedDate = dateUtils.formatZonedDateTime(request.timestamp, phone)
        val apiRequest = request.toPostScoreRequest(formattedDate, dateUtils)

        // unwrap runs before any local write, so nothing is saved and no reward is processed
        // unless it returns normally.
        val responseData: CustomerRoundsDto = scoringService.postScore(apiRequest).unwrap()
        val yardInfo = responseData.yardsInfo.toTypedYardInfoOrNull(
            type = EarnYardType.RECORD_SCORE,
            delayType = YardReward.DelayType.LONG
        )
        // Reward is processed before the rounds are saved, with a long delay and flagged as a post
        // activity.
        yardRewardsProcessor.processReward(yardInfo, isPostActivity = true)
        // Rounds that fail to map to an entity are dropped, so the saved list can be shorter than
        // the response.
        val rounds = responseData.rounds?.mapNotNull {
            it.toRoundEntity(serializerUtils)
        }

        // A null rounds list returns null without saving; an empty list is saved as nothing and
        // also yields null through firstOrNull.
        if (rounds == null) return@withContext null else {
            roundDao.saveRoundEntities(rounds)
            // Only the first saved round is returned, converted with a freshly fetched facility
            // time zone.
            return@withContext rounds.firstOrNull()?.let {
                it.toRound(
                    dateUtils = dateUtils,
                    hostEntityTimezone = hostEntityContextProvider.fetchFacilityTimeZone(),
                    serializerUtils = serializerUtils
                )
            }
        }
    }

    /**
     * filterNotNull skips emissions while the row is missing, and mapNotNull skips entities that
     * do not convert, so collectors see only valid rounds.
     */
    override fun observeRound(id: Int): Flow<Round> =
        roundDao.observeRound(id)
            .filterNotNull()
            .mapNotNull {
                // fetchFacilityTimeZone is called again for every emission.
                it.toRound(dateUtils, hostEntityContextProvider.fetchFacilityTimeZone(), serializerUtils)
            }
            .flowOn(dispatcherProvider.io())

    /**
     * The time zone is fetched once per list emission and shared by every entity in that list;
     * entities that fail to convert are left out.
     */
    override fun observeAllRounds(): Flow<List<Round>> =
        roundDao.observeAllRounds()
            .map { entities ->
                val timezone = hostEntityContextProvider.fetchFacilityTimeZone()
                entities.mapNotNull { it.toRound(dateUtils, timezone, serializerUtils) }
            }
            .flowOn(dispatcherProvider.io())

    /**
     * Throws IllegalStateException when the row is missing or when it cannot be converted to a
     * round.
     */
    override suspend fun getRound(id: Int): Round = withContext(dispatcherProvider.io()) {
        val round = roundDao.getRound(id)
        round?.toRound(
            dateUtils,
            hostEntityContextProvider.fetchFacilityTimeZone(),
            serializerUtils
        ) ?: throw IllegalStateException("The $id round can't be found")
    }

    /**
     * Removes only the local row; the server is not contacted.
     */
    override suspend fun deleteRound(id: Int): Unit = withContext(dispatcherProvider.io()) {
        roundDao.deleteById(id)
    }

    /**
     * The server delete runs first, so the local row is removed only after unwrap returns
     * normally.
     */
    override suspend fun resetRound(id: Int): Unit = withContext(dispatcherProvider.io()) {
        scoringService.deleteRound(DeleteRoundRequestDto(roundId = id)).unwrap()
        roundDao.deleteById(id)
    }

    /**
     * Updates the total on the server, then marks the local round COMPLETED with the response
     * merged in.
     */
    override suspend fun saveRound(score: RoundScore): Unit = withContext(dispatcherProvider.io()) {
        val apiRequest = score.toUpdateRoundTotalRequest(dateUtils)
        val responseData = scoringService.updateRoundTotal(apiRequest).unwrap()
        // If the round is not stored locally, the method returns here, so neither the save nor the
        // reward below takes place.
        val roundEntity = roundDao.getRound(score.roundId) ?: return@withContext
        // Missing hole scores count as zero in the total
        val totalScore = responseData.holeScores?.sumOf { it.score ?: 0 }
        val updatedEntity = roundEntity.toRoundEntityUpdate(
            responseData,
            serializerUtils,
            RoundStatus.COMPLETED,
            totalScore
        )
        roundDao.saveRoundEntity(updatedEntity)
        // Reward uses a medium delay and runs only after the updated round has been saved.
        yardRewardsProcessor.processReward(
            responseData.yardsInfo.toTypedYardInfoOrNull(
                type = EarnYardType.RECORD_SCORE,
                delayType = YardReward.DelayType.MEDIUM
            )
        )
    }

    /**
     * Creates a round on the server stamped with the current time in the facility time zone, and
     * returns the id the server assigns.
     */
    override suspend fun countEntries(draft: RoundQuery): Int = withContext(dispatcherProvider.io()) {
        val phone = hostEntityContextProvider.fetchFacilityTimeZone()
        val formattedDate =
            dateUtils.formatZonedDateTime(dateUtils.currentEpochMillis(), phone)
        val request = draft.toCreateRoundRequest(formattedDate)

        val response = scoringService.createRound(request).unwrap()

        // A response without an id throws IllegalStateException instead of returning a value.
        response.id ?: throw IllegalStateException("Can't parse the round id")
    }

    /**
     * Sends the hole update to the server, then merges the response into the local round if one
     * exists; a missing local round is silently skipped.
     */
    override suspend fun updateRoundStatus(hole: RoundStatusUpdate): Unit = withContext(dispatcherProvider.io()) {
        val apiRequest = hole.toUpdateRoundHoleRequest()
        val responseData = scoringService.updateRoundHole(apiRequest).unwrap()
        val roundEntity = roundDao.getRound(hole.roundId)
        roundEntity?.let {
            val updatedEntity = it.toRoundEntityUpdate(responseData, serializerUtils)
            roundDao.saveRoundEntity(updatedEntity)
        }
    }

    /**
     * Builds the round type list resource for the course on each call; a null output becomes an
     * empty list.
     */
    override suspend fun getRoundTypesList(
        rawHostEntityId: Int,
        isRefresh: Boolean
    ): List<HoleScore> = withContext(dispatcherProvider.io()) {
        RoundTypeListResource(
            courseId = rawHostEntityId,
            roundTypeDao = roundTypeDao,
            roundTypesDataSource = roundTypesDataSource
        ).asOutput(isRefresh).orEmpty()
    }
}
