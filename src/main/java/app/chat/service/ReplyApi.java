/*
 * Two suspend steps on a single Message: deleting it, and sending a reply while also receiving the
 * send outcome as a Result<Message>.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReplyApi {
   @Nullable
   Object deleteMessage(@NonNull Message message, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object sendMessageReply(@NonNull Message message, @NonNull Result<Message> result, @NonNull Continuation<? super Unit> continuation);
}
