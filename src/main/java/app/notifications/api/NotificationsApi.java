package app.notifications.api;

import com.evsara.shared.networkservice.api.notifications.dto.NotificationsDto;
import com.evsara.shared.networkservice.api.notifications.dto.NotificationsRequestDto;
import com.evsara.shared.networkservice.api.notifications.dto.UpdateReadNotificationsRequestDto;
import com.evsara.shared.networkservice.common.models.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions seen from Java: each call takes a Continuation and returns either the
 * result or the suspension marker.
 */
public interface NotificationsApi {

    /**
     * Completes with an ApiResponse wrapping NotificationsDto for the given request parameters.
     */
    @Nullable Object getNotifications(@NotNull NotificationsRequestDto params,
                                      @NotNull Continuation<? super ApiResponse<NotificationsDto>> $completion);

    /**
     * Completes with an ApiResponse carrying Unit, so only its status is meaningful.
     */
    @Nullable Object updateReadNotifications(@NotNull UpdateReadNotificationsRequestDto params,
                                             @NotNull Continuation<? super ApiResponse<Unit>> $completion);

}
