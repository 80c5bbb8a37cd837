/*
 * Keeps a process-wide signal that new-post screens can observe and trigger: refresh puts Unit
 * into a state flow and clear puts it back to null. A StateFlow skips a value equal to its current
 * one. So a second refresh only reaches collectors if clear ran in between.
 */
package com.evsara.shared.presentation.ui.feed.newpost.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;
import annotations.Nullable;

import inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import scope.Singleton;

@StabilityInferred(parameters = 0)
@Singleton
public final class NewPostStateHolder {
    public static final int $stable = 8;
    @NonNull
    private final MutableStateFlow<Unit> state = StateFlowKt.MutableStateFlow(null);

    @Inject
    public NewPostStateHolder() {}

    @Nullable
    public final Object clear(@NonNull Continuation<? super Unit> continuation) {
        Object result = state.emit(null, continuation);
        // Returns the suspension marker when emit suspended, so the caller is resumed later;
        // otherwise the call completes with Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @NonNull
    public final StateFlow<Unit> getState() {
        return state;
    }

    @Nullable
    public final Object refresh(@NonNull Continuation<? super Unit> continuation) {
        MutableSharedFlow flow = state;
        Unit unit = Unit.INSTANCE;
        Object result = flow.emit(unit, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return unit;
    }
}
