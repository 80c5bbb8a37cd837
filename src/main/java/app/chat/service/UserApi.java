/*
 * User-related operations: one fetchUserInfo that returns Result<Unit> without suspending, and two
 * suspend updates keyed by a nullable id plus a channel type and id.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserApi {
   /**
    * Accepts a null user, and its result is produced without suspending.
    */
   @NonNull
   Result<Unit> fetchUserInfo(@Nullable User user);

   @Nullable
   Object updateChannelMember(@Nullable String id, @NonNull String channelType, @NonNull String channelId, @NonNull User user, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object updateMessage(@Nullable String id, @NonNull String channelType, @NonNull String channelId, @NonNull User user, @NonNull Result<Message> result, @NonNull Continuation<? super Unit> continuation);
}
