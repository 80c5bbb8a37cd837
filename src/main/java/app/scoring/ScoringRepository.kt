/*
 * Implements ScoringRules by passing each call unchanged to the injected ScoringApi and returning
 * its ApiResponse as is. No mapping, caching, retry or error handling happens here, so any
 * exception thrown by a network call reaches the caller of the rule method. Apart from the service
 * reference the class holds no state, so calls do not depend on order.
 */
package app.scoring

import com.evsara.shared.networkservice.api.scoring.dto.CompleteRoundRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.CreateRoundDto
import com.evsara.shared.networkservice.api.scoring.dto.CreateRoundRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundsDto
import com.evsara.shared.networkservice.api.scoring.dto.DeleteRoundRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.GetHolesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.GetRoundTypesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.GetTeeBoxesRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.HolesDto
import com.evsara.shared.networkservice.api.scoring.dto.PostScoreRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxesDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdateRoundHoleRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdateRoundTotalRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdatedRoundDto
import com.evsara.shared.networkservice.common.models.ApiResponse

import scoringapi.ScoringRules

import javax.inject.Inject as a_2

/**
 * In this file a_2 is the import alias for javax.inject.Inject, so a DI container builds the class
 * by supplying a ScoringApi.
 */
class ScoringRepository @a_2 constructor(
    private val scoringService: ScoringApi,
) : ScoringRules {
    /**
     * Adding an endpoint needs a method in ScoringApi, a declaration in ScoringRules, and a
     * one-line forwarder here.
     */
    override suspend fun completeRound(dto: CompleteRoundRequestDto): ApiResponse<UpdatedRoundDto> =
        scoringService.completeRound(dto)

    override suspend fun getHoles(dto: GetHolesRequestDto): ApiResponse<HolesDto> =
        scoringService.getHoles(dto)

    override suspend fun updateRoundHole(dto: UpdateRoundHoleRequestDto): ApiResponse<UpdatedRoundDto> =
        scoringService.updateRoundHole(dto)

    override suspend fun updateRoundTotal(dto: UpdateRoundTotalRequestDto): ApiResponse<UpdatedRoundDto> =
        scoringService.updateRoundTotal(dto)

    /**
     * Takes no DTO, matching the bodiless endpoint in ScoringApi.
     */
    override suspend fun getRoundsForCustomer(): ApiResponse<CustomerRoundsDto> =
        scoringService.getRoundsForCustomer()

    override suspend fun postScore(dto: PostScoreRequestDto): ApiResponse<CustomerRoundsDto> =
        scoringService.postScore(dto)

    /**
     * Passes Unit through, so only the ApiResponse wrapper tells whether the delete succeeded.
     */
    override suspend fun deleteRound(dto: DeleteRoundRequestDto): ApiResponse<Unit> =
        scoringService.deleteRound(dto)

    override suspend fun getTeeBoxes(dto: GetTeeBoxesRequestDto): ApiResponse<TeeBoxesDto> =
        scoringService.getTeeBoxes(dto)

    override suspend fun getRoundTypes(dto: GetRoundTypesRequestDto): ApiResponse<RoundTypesDto> =
        scoringService.getRoundTypes(dto)

    override suspend fun createRound(dto: CreateRoundRequestDto): ApiResponse<CreateRoundDto> =
        scoringService.createRound(dto)
}
