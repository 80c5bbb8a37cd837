/*
 * Suspend step that receives a replace outcome as a Result<Message>, together with the channel
 * type, the channel id and the Message itself.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageReplaceApi {
   @Nullable
   Object replaceMessage(@NonNull Result<Message> result, @NonNull String channelType, @NonNull String channelId, @NonNull Message message, @NonNull Continuation<? super Unit> continuation);
}
