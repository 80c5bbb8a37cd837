/*
 * Single suspend operation that disconnects the client and completes with Unit.
 */
package app.chat.service;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClientApi {
   @Nullable
   Object disconnectClient(@NonNull Continuation<? super Unit> continuation);
}
