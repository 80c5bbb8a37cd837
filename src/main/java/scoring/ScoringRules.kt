/*
 * Declares the suspending scoring calls. Each takes a request DTO, except the rounds list, and
 * returns its reply wrapped in ApiResponse. The three round updates share UpdatedRoundDto as their
 * reply type. scoringapi.ScoringRules extends this interface under another name.
 */
package scoring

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

/** The scoring calls of the backend: rounds, holes, tee boxes and holes types. */
interface ScoringRules {
    /**
     * Has the same reply type as updateRoundHole and updateRoundTotal.
     */
    suspend fun completeRound(dto: CompleteRoundRequestDto): ApiResponse<UpdatedRoundDto>

    suspend fun getHoles(dto: GetHolesRequestDto): ApiResponse<HolesDto>

    suspend fun updateRoundHole(dto: UpdateRoundHoleRequestDto): ApiResponse<UpdatedRoundDto>

    suspend fun updateRoundTotal(dto: UpdateRoundTotalRequestDto): ApiResponse<UpdatedRoundDto>

    /**
     * Takes no argument, so nothing passed here picks whose rounds come back.
     */
    suspend fun getRoundsForCustomer(): ApiResponse<CustomerRoundsDto>

    /**
     * Replies with CustomerRoundsDto, the same type as getRoundsForCustomer, not a single round.
     */
    suspend fun postScore(dto: PostScoreRequestDto): ApiResponse<CustomerRoundsDto>

    /**
     * The reply carries no body, only the ApiResponse wrapper.
     */
    suspend fun deleteRound(dto: DeleteRoundRequestDto): ApiResponse<Unit>

    suspend fun getTeeBoxes(dto: GetTeeBoxesRequestDto): ApiResponse<TeeBoxesDto>

    suspend fun getRoundTypes(dto: GetRoundTypesRequestDto): ApiResponse<RoundTypesDto>

    /**
     * Replies with CreateRoundDto, a type unlike the updates' UpdatedRoundDto.
     */
    suspend fun createRound(dto: CreateRoundRequestDto): ApiResponse<CreateRoundDto>
}
