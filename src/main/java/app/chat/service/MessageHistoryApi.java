/*
 * Message-history steps for a channel. The two fetch methods complete with Result<Unit>, while the
 * load, unread-count and store methods complete with Unit. MessageHistoryDefaults gives both fetch
 * methods ready-made bodies.
 */
package app.chat.service;

import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import java.util.List;

import annotations.NonNull;
import annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MessageHistoryApi {
   @Nullable
   Object fetchReplies(@NonNull String messageId, @NonNull String channelId, int limit, @NonNull Continuation<? super Result<Unit>> continuation);

   /**
    * Unlike fetchReplies, this takes no messageId, only the channel and a limit.
    */
   @Nullable
   Object fetchUnread(@NonNull String channelId, int limit, @NonNull Continuation<? super Result<Unit>> continuation);

   @Nullable
   Object loadMessagesPage(@NonNull String messageId, @NonNull String channelId, int limit, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object setUnreadCount(@NonNull String channelId, int limit, @NonNull Continuation<? super Unit> continuation);

   @Nullable
   Object storeMessages(@NonNull Result<? extends List<Message>> result, @NonNull String messageId, @NonNull String channelId, int limit, @NonNull Continuation<? super Unit> continuation);

   /**
    * Unlike storeMessages, this takes no messageId, only the Result, the channel and the limit.
    */
   @Nullable
   Object storeReplies(@NonNull Result<? extends List<Message>> result, @NonNull String channelId, int limit, @NonNull Continuation<? super Unit> continuation);

   // Default checks that always succeed.
   public static final class MessageHistoryDefaults {
      /**
       * Takes the implementing instance as $this and ignores every argument. It returns a finished
       * Success instead of the suspension marker, so the caller gets the value at once and the
       * continuation is never touched.
       */
      @Nullable
      public static Object fetchRepliesDefault(@NonNull MessageHistoryApi $this, @NonNull String messageId, @NonNull String channelId, int limit, @NonNull Continuation<? super Result<Unit>> continuation) {
         return new Result.Success<>(Unit.INSTANCE);
      }

      /**
       * Follows the same pattern as fetchRepliesDefault. channelId and limit are never read, so
       * even a limit of 0 yields a Success.
       */
      @Nullable
      public static Object fetchUnreadDefault(@NonNull MessageHistoryApi $this, @NonNull String channelId, int limit, @NonNull Continuation<? super Result<Unit>> continuation) {
         return new Result.Success<>(Unit.INSTANCE);
      }
   }
}
