/*
 * Defines three app states as singleton objects behind one interface. Each state has a private
 * constructor and a single INSTANCE, so checking with == or instanceof identifies the state
 * reliably.
 */
package com.evsara.shared.presentation.ui.app.state;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

/**
 * Characterizes the application state.
 *
 */
public interface AppState {

    /**
     * stableBits of 0 with StabilityInferred tells Compose the object has no unstable parameters.
     */
    @StabilityInferred(parameters = 1)
    final class Idle implements AppState {
        public static final int stableBits = 0;
        @NonNull
        public static final Idle INSTANCE = new Idle();

        /**
         * Private, so INSTANCE is the only Idle, and the same holds for the other two states.
         */
        private Idle() {
        }
    }

    @StabilityInferred(parameters = 1)
    final class Resumed implements AppState {
        public static final int stableBits = 0;
        @NonNull
        public static final Resumed INSTANCE = new Resumed();

        private Resumed() {
        }
    }

    @StabilityInferred(parameters = 1)
    final class Stopped implements AppState {
        public static final int stableBits = 0;
        @NonNull
        public static final Stopped INSTANCE = new Stopped();

        private Stopped() {
        }
    }
}
