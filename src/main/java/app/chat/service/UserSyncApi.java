/*
 * Single suspend step that receives a Result<User> to sync and completes with Unit through the
 * Continuation.
 */
package app.chat.service;

import io.getstream.chat.android.models.User;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserSyncApi {
   @Nullable
   Object syncUser(@NonNull Result<User> result, @NonNull Continuation<? super Unit> continuation);
}
