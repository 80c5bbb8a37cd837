/*
 * Declares Retrofit POST calls that fetch notifications and mark them read, sending each request
 * DTO as the body. The trailing Continuation parameter makes each method a Kotlin suspend
 * function, so Java callers must supply a continuation.
 */
package app.notifications.api;

import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto;
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsRequestDto;
import com.evsara.shared.networkservice.api.notifications.dto.UpdateReadNotificationsRequestDto;
import com.evsara.shared.networkservice.common.models.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NotificationsApi {
    /**
     * The request DTO is serialized into the body, and the result arrives wrapped in ApiResponse
     * holding a NotificationsDto.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/notification/GetNotifications")
    @Nullable Object getNotifications(@Body @NotNull NotificationsRequestDto params,
                                      @NotNull Continuation<? super ApiResponse<NotificationsDto>> $completion);

    /**
     * This call returns an ApiResponse carrying Unit, so callers learn only success or failure.
     */
    @POST("/mobileapi/facility/769/4/1128/12.4/00000000-0000-0000-0000-000000000000/notification/UpdateReadNotifications")
    @Nullable Object updateReadNotifications(@Body @NotNull UpdateReadNotificationsRequestDto params,
                                             @NotNull Continuation<? super ApiResponse<Unit>> $completion);

}
