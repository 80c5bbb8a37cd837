/*
 * darken and lighten each pass the colour, a fixed y1_2.b value and the fraction to a2_2.n,
 * differing only in that fixed value.
 */
package com.evsara.shared.presentation.ui.common.utils;

import androidx.compose.ui.graphics.a2_2;
import androidx.compose.ui.graphics.y1_2;

public final class ColorUtilsKt {
    public static final long darken(long color, float fraction) {
        return a2_2.n(color, y1_2.b.i(), fraction);
    }

    public static final long lighten(long color, float fraction) {
        return a2_2.n(color, y1_2.b.m(), fraction);
    }

    /**
     * When bit 0 of mask is set the caller omitted fraction, so 0.4f replaces it. For example,
     * darken$default(c, 0.9f, 1, null) calls darken(c, 0.4f). With mask 0 the given fraction is
     * kept, and marker is never read.
     */
    public static long darken$default(long color, float fraction, int mask, Object marker) {
        if ((mask & 1) != 0) {
            fraction = 0.4f;
        }
        return darken(color, fraction);
    }

    /**
     * Same scheme as darken$default, with 0.3f as the default fraction.
     */
    public static long lighten$default(long color, float fraction, int mask, Object marker) {
        if ((mask & 1) != 0) {
            fraction = 0.3f;
        }
        return lighten(color, fraction);
    }
}
