package app.midazo.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.evsara.shared.networkservice.api.midazo.dto.GetMidaZoDetailsRequestDto;
import com.evsara.shared.networkservice.api.midazo.dto.HoldMidaZoRequestDto;
import com.evsara.shared.networkservice.api.midazo.dto.PendingReservationDto;
import com.evsara.shared.networkservice.api.midazo.dto.PromoMidaZoErrorResponseDto;
import com.evsara.shared.networkservice.api.midazo.dto.PromoMidaZoResponseDto;
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoDetailsDto;
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexRequestDto;
import com.evsara.shared.networkservice.api.midazo.dto.VelleVexResponseDto;
import com.evsara.shared.networkservice.common.models.ApiResponse;
import com.evsara.shared.networkservice.common.models.ApiResultPair;

import nullness.NonNull;
import nullness.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function as seen from Java: the result arrives through the
 * Continuation, and the returned Object is either that value or the coroutine suspended marker.
 */
public interface MidaZoApi {
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/midazo/GetVelleVex")
    @Nullable
    Object getVelleVex(
            @Body
            @NonNull
            VelleVexRequestDto requestBody,
            @NonNull
            Continuation<? super ApiResponse<VelleVexResponseDto>> continuation
    );

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/midazo/GetMidaZoDetails")
    @Nullable
    Object getMidaZoDetails(
            @Body
            @NonNull
            GetMidaZoDetailsRequestDto requestBody,
            @NonNull
            Continuation<? super ApiResponse<MidaZoDetailsDto>> continuation
    );

    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/midazo/HoldMidaZo")
    @Nullable
    Object holdMidaZo(
            @Body
            @NonNull
            HoldMidaZoRequestDto requestBody,
            @NonNull
            Continuation<? super ApiResponse<PendingReservationDto>> continuation
    );

    /**
     * The result type names both a success DTO and an error DTO, unlike the ApiResponse used by
     * other calls.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/midazo/GetPromoVelleVex")
    @Nullable
    Object getPromoVelleVex(
            @Body
            @NonNull
            VelleVexRequestDto requestBody,
            @NonNull
            Continuation<? super
                    ApiResultPair<PromoMidaZoResponseDto, PromoMidaZoErrorResponseDto>
                    > continuation
    );

    /**
     * Takes no request body, yet yields the same result type as getPromoVelleVex.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/midazo/FetchPromoVelleVex")
    @Nullable
    Object fetchPromoVelleVex(
            @NonNull
            Continuation<? super
                    ApiResultPair<PromoMidaZoResponseDto, PromoMidaZoErrorResponseDto>
                    > continuation
    );
}
