/*
 * Broadcasts changes to feed items through one shared flow. increment and decrement emit a
 * FeedItemUpdate carrying the item id, the comment and a delta of +1 or -1, clear emits null, and
 * collectors subscribe through getEvents. All three writers are suspending, so they must be called
 * from a coroutine.
 */
package com.evsara.shared.presentation.ui.feed.list.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import feedmodel.FeedComment;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Publishes +1 / -1 updates for feed items; the latest one is replayed to new collectors.
 */
@StabilityInferred(
   parameters = 0
)
@gf.a_2
public final class FeedUpdateChannel {
   public static final int stability = 8;
   /**
    * Replay 1, no extra buffer, SUSPEND. With no collectors, an emit just replaces the replayed
    * value. If a collector has not yet taken the buffered value, the next emit waits.
    */
   @NotNull
   private final MutableSharedFlow<FeedItemUpdate> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);

   @Inject
   public FeedUpdateChannel() {
   }

   @Nullable
   public final Object clear(@NotNull Continuation<? super Unit> continuation) {
      // Emitting null overwrites the replayed update, so a collector that starts later receives
      // null rather than an old +1 or -1. Collectors therefore have to handle null.
      Object result = this.events.emit(null, continuation);
      // emit returns the COROUTINE_SUSPENDED marker when it has to wait, and that marker is passed
      // up so the caller suspends. Any other result means the emit finished, so Unit is returned.
      // decrement and increment end the same way.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @NotNull
   public final Flow<FeedItemUpdate> getEvents() {
      return this.events;
   }

   @Nullable
   public final Object decrement(int itemId, @NotNull FeedComment comment, @NotNull Continuation<? super Unit> continuation) {
      Object result = this.events.emit(new FeedItemUpdate(itemId, comment, -1), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Nullable
   public final Object increment(int itemId, @NotNull FeedComment comment, @NotNull Continuation<? super Unit> continuation) {
      Object result = this.events.emit(new FeedItemUpdate(itemId, comment, 1), continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
