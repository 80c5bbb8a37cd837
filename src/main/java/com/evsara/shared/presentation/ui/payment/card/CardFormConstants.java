/*
 * Two private string constants, an expiry placeholder and a date separator, that only this class
 * can read.
 */
package com.evsara.shared.presentation.ui.payment.card;

import dm.l_2;

public final class CardFormConstants {
    @l_2
    private static final String expiryPlaceholder = "MM/YY";
    @l_2
    private static final String dateSeparator = "/";
}
