/*
 * Holds the private string key "messaging", reachable only from inside this class.
 */
package com.evsara.shared.presentation.ui.chat.common.wrapper;

import annotations.NonNull;

public final class MessagingConstants {
    @NonNull
    private static final String MESSAGING = "messaging";
}
