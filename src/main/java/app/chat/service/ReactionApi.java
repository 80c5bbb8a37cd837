/*
 * Reaction operations: a buildReaction that returns Result<Unit> without suspending, plus two
 * suspend steps that delete and update.
 */
package app.chat.service;

import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.User;
import io.getstream.result.Result;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReactionApi {
   /**
    * Here the user may be null, unlike in the two suspend methods.
    */
   @NonNull
   Result<Unit> buildReaction(@Nullable User user, @NonNull Reaction reaction);

   @Nullable
   Object deleteReaction(@Nullable String id, @NonNull Reaction reaction, boolean unique, @NonNull User user, @NonNull Continuation<? super Unit> continuation);

   /**
    * Takes the same inputs as deleteReaction plus the update's Result<Reaction>. id may be null,
    * but reaction and user may not.
    */
   @Nullable
   Object updateReaction(@Nullable String id, @NonNull Reaction reaction, boolean unique, @NonNull User user, @NonNull Result<Reaction> result, @NonNull Continuation<? super Unit> continuation);
}
