/*
 * Single suspend step that stores a message, given its id and a Result<Message>, and completes
 * with Unit.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageStoreApi {
   @Nullable
   Object storeMessage(@NonNull String messageId, @NonNull Result<Message> result, @NonNull Continuation<? super Unit> continuation);
}
