/*
 * Groups single-channel operations, each identified by a channel type, a channel id and a
 * QueryChannelRequest. All of them are suspend methods that return Object and complete through the
 * Continuation.
 */
package app.chat.service;

import io.getstream.chat.android.client.api.models.QueryChannelRequest;
import io.getstream.chat.android.models.Channel;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChannelQueryApi {
   @Nullable
   Object cacheChannel(@NonNull String channelType, @NonNull String channelId, @NonNull QueryChannelRequest request, @NonNull Continuation<? super Result<Unit>> continuation);

   @Nullable
   Object queryChannel(@NonNull Result<Channel> result, @NonNull String channelType, @NonNull String channelId, @NonNull QueryChannelRequest request, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object watchChannel(@NonNull String channelType, @NonNull String channelId, @NonNull QueryChannelRequest request, @NonNull Continuation<? super Unit> continuation);
}
