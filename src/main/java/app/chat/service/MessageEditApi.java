/*
 * Single suspend edit step that takes a message id and the edit's Result<Message>, then completes
 * with Unit through the Continuation.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageEditApi {
   @Nullable
   Object editMessage(@NonNull String messageId, @NonNull Result<Message> result, @NonNull Continuation<? super Unit> continuation);
}
