/*
 * A single injectable channel that carries end-of-round results as EndRoundViewData from whoever
 * calls emit to every collector of getEvents.
 */
package com.evsara.shared.presentation.ui.scoring.common.holders;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;
import annotations.Nullable;

import inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import scope.Singleton;

@StabilityInferred(parameters = 0)
@Singleton
public final class ScoreEventHolder {
    public static final int STABLE = 8;
    /**
     * Replay of 1 with no extra buffer means a new collector first receives the latest result.
     * With SUSPEND, emit waits while an existing collector has not yet taken the previous value.
     */
    @NonNull
    private final MutableSharedFlow<EndRoundViewData> events = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    @Inject
    public ScoreEventHolder() {
    }

    @Nullable
    public final Object emit(@NonNull EndRoundViewData event, @NonNull Continuation<? super Unit> continuation) {
        Object result = this.events.emit(event, continuation);
        // When emit suspends, its marker is passed back so the caller suspends too; otherwise the
        // call completes at once with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @NonNull
    public final SharedFlow<EndRoundViewData> getEvents() {
        return this.events;
    }
}
