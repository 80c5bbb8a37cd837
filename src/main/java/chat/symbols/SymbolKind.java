package chat.symbols;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Ordinals follow declaration order; reordering constants changes ordinal values and entries
 * order.
 */
public enum SymbolKind {

    PACKAGE,

    CLASSIFIER;

    private static final EnumEntries<SymbolKind> entries =
            EnumEntriesKt.enumEntries(values());
}
