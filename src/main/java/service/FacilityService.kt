package service

import com.evsara.shared.networkservice.api.facility.dto.FacilityDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Facility endpoints of the mobileapi host. */
interface FacilityService {

    /** The app's own facility. */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/facility/GetFacility")
    suspend fun getFacility(@Body request: Map<String, @JvmSuppressWildcards Any> = emptyMap()): ApiResponse<FacilityDto>
}
