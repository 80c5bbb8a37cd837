/*
 * A marker interface with no methods and four singleton implementations. Each constructor is
 * private, so INSTANCE is the only object of its class. A marker can therefore be matched either
 * by instanceof or by reference equality with INSTANCE.
 */
package app.ui.markers;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

public interface ComposeStabilityMarkers {

    @StabilityInferred(
            parameters = 1
    )
    public static final class ImmutableMarker implements ComposeStabilityMarkers {
        /**
         * VERSION is assigned in the static block rather than inline, so it is not a compile-time
         * constant and is read at run time. The other markers declare VERSION = 0 inline, and
         * javac copies that value into any class that reads it.
         */
        public static final int VERSION;
        @NonNull
        public static final ComposeStabilityMarkers.ImmutableMarker INSTANCE;

        static {
            VERSION = 0;
            INSTANCE = new ComposeStabilityMarkers.ImmutableMarker();
        }

        private ImmutableMarker() {
        }
    }

    @StabilityInferred(
            parameters = 1
    )
    public static final class RuntimeMarker implements ComposeStabilityMarkers {
        /**
         * Compile-time constant 0, so classes that reference it must be recompiled to see a
         * changed value.
         */
        public static final int VERSION = 0;
        @NonNull
        public static final ComposeStabilityMarkers.RuntimeMarker INSTANCE = new ComposeStabilityMarkers.RuntimeMarker();

        private RuntimeMarker() {
        }
    }

    @StabilityInferred(
            parameters = 1
    )
    public static final class UnstableMarker implements ComposeStabilityMarkers {
        public static final int VERSION = 0;
        @NonNull
        public static final ComposeStabilityMarkers.UnstableMarker INSTANCE = new ComposeStabilityMarkers.UnstableMarker();

        private UnstableMarker() {
        }
    }

    @StabilityInferred(
            parameters = 1
    )
    public static final class StableMarker implements ComposeStabilityMarkers {
        public static final int VERSION = 0;
        @NonNull
        public static final ComposeStabilityMarkers.StableMarker INSTANCE = new ComposeStabilityMarkers.StableMarker();

        private StableMarker() {
        }
    }
}
