/*
 * Three suspend message operations, each keyed by a messageId string.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageApi {
   /**
    * This is the only one of the three that completes with Result<Unit>; the other two complete
    * with Unit.
    */
   @Nullable
   Object deleteChannel(@NonNull String messageId, @NonNull Continuation<? super Result<Unit>> continuation);

   @Nullable
   Object fetchMessage(@NonNull String messageId, @NonNull Continuation<? super Unit> continuation);

   /**
    * Receives the send outcome as a Result<Message> argument.
    */
   @Nullable
   Object sendMessage(@NonNull String messageId, @NonNull Result<Message> result, @NonNull Continuation<? super Unit> continuation);
}
