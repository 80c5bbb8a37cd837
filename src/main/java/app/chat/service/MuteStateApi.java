/*
 * Mute steps that share a channel type, a channel id and an enabled flag. Only muteUser completes
 * with Result<Unit>.
 */
package app.chat.service;

import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MuteStateApi {
   @Nullable
   Object muteUser(@NonNull String channelType, @NonNull String channelId, boolean enabled, @NonNull Continuation<? super Result<Unit>> continuation);

   /**
    * Receives a Result<Unit>, the same type that muteUser completes with, plus identical inputs,
    * and completes with Unit.
    */
   @Nullable
   Object onMuteResult(@NonNull Result<Unit> result, @NonNull String channelType, @NonNull String channelId, boolean enabled, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object unmuteUser(@NonNull String channelType, @NonNull String channelId, boolean enabled, @NonNull Continuation<? super Unit> continuation);
}
