package com.evsara.shared.presentation.ui.payment.card;

import org.jetbrains.annotations.NotNull;

/**
 * Both constants are private, so only code inside this class can use them.
 */
public final class CardFormConstants {
    @NotNull
    private static final String expiryPlaceholder = "MM/YY";
    @NotNull
    private static final String dateSeparator = "/";
}
