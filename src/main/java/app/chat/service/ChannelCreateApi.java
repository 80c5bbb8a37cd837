/*
 * Declares channel-creation steps on the chat SDK's User and Channel types. connectUser runs
 * without suspending and returns Result<Unit>. The other two are Kotlin suspend functions, so they
 * take a Continuation and return Object.
 */
package app.chat.service;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;
import io.getstream.result.Result;

import java.util.List;
import java.util.Map;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChannelCreateApi {
   @NonNull
   Result<Unit> connectUser(@Nullable User user, @NonNull String channelId, @NonNull List<String> memberIds);

   @Nullable
   Object createChannel(@NonNull String channelType, @NonNull String channelId, @NonNull List<String> memberIds, @NonNull Result<Channel> result, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object createChannelWithData(@NonNull String channelType, @NonNull String channelId, @NonNull List<String> memberIds, @NonNull Map<String, ? extends Object> extraData, @NonNull User user, @NonNull Continuation<? super Unit> continuation);
}
