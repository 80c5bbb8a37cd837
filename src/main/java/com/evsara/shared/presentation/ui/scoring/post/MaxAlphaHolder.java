package com.evsara.shared.presentation.ui.scoring.post;

/**
 * Holds the maximum alpha value.
 */
public final class MaxAlphaHolder {

    /**
     * 255 is the top of an 8-bit alpha channel, meaning fully opaque.
     */
    private static final int MAX_ALPHA = 255;

    public static final int getMaxAlpha() {
        return MAX_ALPHA;
    }
}
