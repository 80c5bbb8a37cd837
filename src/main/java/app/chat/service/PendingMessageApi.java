/*
 * Single suspend step that sends a Message to a channel identified by type and id, completing with
 * Unit.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PendingMessageApi {
   @Nullable
   Object sendPendingMessage(@NonNull String channelType, @NonNull String channelId, @NonNull Message message, @NonNull Continuation<? super Unit> continuation);
}
