/*
 * Declares the scoring endpoints as a Retrofit service interface. o_2 is this file's import alias
 * for Retrofit's POST and a_2 for Body. Each suspend method therefore sends a POST to a fixed
 * path, with its single DTO parameter serialised as the request body. It returns the server reply
 * wrapped in ApiResponse. ScoringRepository forwards each of its calls to the matching method
 * here.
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

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

/**
 * All ten paths share the same prefix and differ only in the last two segments, so changing the
 * prefix means editing every annotation.
 */
interface ScoringApi {
    /**
     * Returns UpdatedRoundDto, the same result type as updateRoundHole and updateRoundTotal.
     */
    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/CompleteRound")
    suspend fun completeRound(
        @a_2 body: CompleteRoundRequestDto
    ): ApiResponse<UpdatedRoundDto>

    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Hole/GetHoles")
    suspend fun getHoles(
        @a_2 body: GetHolesRequestDto
    ): ApiResponse<HolesDto>

    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/UpdateRoundHole")
    suspend fun updateRoundHole(
        @a_2 body: UpdateRoundHoleRequestDto
    ): ApiResponse<UpdatedRoundDto>

    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/UpdateRoundTotal")
    suspend fun updateRoundTotal(
        @a_2 body: UpdateRoundTotalRequestDto
    ): ApiResponse<UpdatedRoundDto>

    /**
     * Unlike every other method, this one has no a_2 parameter, so its POST is sent with no
     * request body.
     */
    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/GetRoundsForCustomer")
    suspend fun getRoundsForCustomer(): ApiResponse<CustomerRoundsDto>

    /**
     * Answers with CustomerRoundsDto, the same type as getRoundsForCustomer, not the
     * UpdatedRoundDto used by the other round updates.
     */
    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/PostScore")
    suspend fun postScore(
        @a_2 body: PostScoreRequestDto
    ): ApiResponse<CustomerRoundsDto>

    /**
     * Unit means no payload is read; success or failure can only come from the ApiResponse
     * wrapper.
     */
    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/DeleteRound")
    suspend fun deleteRound(
        @a_2 body: DeleteRoundRequestDto
    ): ApiResponse<Unit>

    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/TeeBox/GetTeeBoxes")
    suspend fun getTeeBoxes(
        @a_2 body: GetTeeBoxesRequestDto
    ): ApiResponse<TeeBoxesDto>

    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/GetRoundTypes")
    suspend fun getRoundTypes(
        @a_2 body: GetRoundTypesRequestDto
    ): ApiResponse<RoundTypesDto>

    /**
     * The only endpoint that returns CreateRoundDto.
     */
    @o_2("/mobileapi/facility/769/4/1128/12.4/APP_ID_PLACEHOLDER/Round/CreateRound")
    suspend fun createRound(
        @a_2 body: CreateRoundRequestDto
    ): ApiResponse<CreateRoundDto>
}
