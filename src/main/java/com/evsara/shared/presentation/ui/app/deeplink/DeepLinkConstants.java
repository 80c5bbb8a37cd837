package com.evsara.shared.presentation.ui.app.deeplink;

import annotations.NonNull;

/**
 * Collection of constants for the Deeplink component
 *
 */
public final class DeepLinkConstants {

    /**
     * Four seconds, written in milliseconds.
     */
    private static final long sessionTimeoutMillis = 4_000;

    /**
     * Forcing the session new
     */
    @NonNull
    private static final String forceNewSessionMessage = "To force a new session, set intent extra, "
            + "\"branch_force_new_session\"";
}
