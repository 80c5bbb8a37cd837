package chat.symbols;

import nullness.Nullable;

/**
 * Null means no parent; check before walking further up.
 */
public interface ParentProvider {
    /**
     * The parent of the current element, if any.
     */
    @Nullable
    SourceElement getParent();
}
