package com.evsara.shared.presentation.usecase.yards;

import dm.l_2;

/**
 * Holds the sign placed before a yard number ("#5").
 */
public final class YardConstants {
    /**
     * Private, so code outside this class cannot read this prefix.
     */
    @l_2
    private static final String prefix = "#";

}
