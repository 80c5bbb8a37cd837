/*
 * Defines a marker type with two singleton implementations, absent and empty, that callers can
 * tell apart by identity.
 */
package app.commons.placeholder;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

public interface Placeholder {

    @StabilityInferred(parameters = 1)
    final class PlaceholderAbsent implements Placeholder {
        /**
         * The constructor is private, so this static field holds the only instance and reference
         * comparison is enough.
         */
        public static final @NotNull PlaceholderAbsent instance = new PlaceholderAbsent();

        private PlaceholderAbsent() {
        }
    }

    @StabilityInferred(parameters = 1)
    final class PlaceholderEmpty implements Placeholder {
        /**
         * Like the absent case, this is the sole instance because the constructor below is
         * private.
         */
        public static final @NotNull PlaceholderEmpty instance = new PlaceholderEmpty();

        private PlaceholderEmpty() {
        }
    }

}
