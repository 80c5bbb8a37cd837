/*
 * Carries payload-free Unit signals from emitters to collectors of one shared flow. The flow is
 * built with all defaults, so it has no replay and no extra buffer. emit therefore suspends until
 * every current collector takes the signal, and a signal sent while nobody collects is dropped.
 */
package com.evsara.shared.presentation.ui.common.viewmodel.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;
import annotations.Nullable;

import inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.i_2;

import scope.Scoped;

@Scoped
@StabilityInferred(parameters = 0)
public final class UiEventBus {
    public static final int BUFFER_SIZE = 8;
    @NonNull
    private final MutableSharedFlow<Unit> events = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);

    @Inject
    public UiEventBus() {
    }

    @Nullable
    public final Object emit(@NonNull Continuation<? super Unit> continuation) {
        // COROUTINE_SUSPENDED is passed back unchanged so the calling coroutine suspends. Any
        // other result means delivery finished at once, and Unit is returned.
        Object result = this.events.emit(Unit.INSTANCE, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @NonNull
    public final i_2<Unit> getEventFlow() {
        return this.events;
    }
}
