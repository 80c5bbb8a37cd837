/*
 * Declares a marker type whose two variants, absent and empty, each expose one shared instance
 * that callers compare by identity.
 */
package app.commons.sentinel;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface Sentinel {

    @StabilityInferred(parameters = 1)
    final class Absent implements Sentinel {
        /**
         * The private constructor makes this field the only instance.
         */
        public static final @NotNull Absent instance = new Absent();

        private Absent() {
        }
    }

    @StabilityInferred(parameters = 1)
    final class Empty implements Sentinel {
        public static final @NotNull Empty instance = new Empty();

        private Empty() {
        }
    }

}
