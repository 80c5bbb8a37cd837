/*
 * Single suspend call that mutes a channel by type and id and completes with a Result<Unit>.
 */
package app.chat.service;

import annotations.NonNull;
import annotations.Nullable;

import io.getstream.result.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MuteApi {
   @Nullable
   Object muteChannel(@NonNull String channelType, @NonNull String channelId, @NonNull Continuation<? super Result<Unit>> continuation);
}
