package com.evsara.shared.presentation.usecase.yards;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the sign placed before a yard number ("#5").
 */
public final class YardConstants {
    /**
     * Private, so code outside this class cannot read this prefix.
     */
    @NotNull
    private static final String prefix = "#";

}
