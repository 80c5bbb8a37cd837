package service

import com.evsara.shared.networkservice.api.facility.dto.FacilityDto
import com.evsara.shared.networkservice.common.models.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Facility endpoints of the mobileapi host. */
interface FacilityService {
    companion object {
        const val FACILITY_PATH = "/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/facility"
    }

    /** The app's own facility. */
    @POST("$FACILITY_PATH/GetFacility")
    suspend fun getFacility(@Body request: Map<String, @JvmSuppressWildcards Any> = emptyMap()): ApiResponse<FacilityDto>
}
