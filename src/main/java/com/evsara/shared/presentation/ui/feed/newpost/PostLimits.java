/*
 * Holds one private integer constant, 1024, and no methods.
 */
package com.evsara.shared.presentation.ui.feed.newpost;

public final class PostLimits {
    private static final int limit = 1024;
}
