package chat.symbols;

import nullness.NonNull;

/**
 * Both getters are non-null; a missing parent is expressed through ParentProvider.
 */
public interface SourceElement {

    /**
     * The name of this element.
     */
    @NonNull
    String getName();

    /**
     * The position of this element.
     */
    @NonNull
    SourcePosition getPosition();
}
