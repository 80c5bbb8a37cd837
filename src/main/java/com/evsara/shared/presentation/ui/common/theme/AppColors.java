/*
 * Central palette of Compose colour values, each stored as a long. Each constant is computed once,
 * when the class initialises, by passing a literal to a2_2. Every getter returns its stored field
 * unchanged, so repeated calls cost nothing and always give the same value. The getters are
 * static, so callers read AppColors.getX() without an instance.
 */
package com.evsara.shared.presentation.ui.common.theme;

import androidx.compose.ui.graphics.a2_2;

public final class AppColors {
    /**
     * Entries come from a2_2.d when the literal is a long and from a2_2.b when it is an int, as
     * for ORANGE_FF8A00_ALPHA_10, BLACK_ALPHA_30, WHITE_ALPHA_5 and RED_A53024_ALPHA_10. When
     * adding a colour, follow the pattern of the neighbouring entries.
     */
    private static final long GRAY_1C1C1E = a2_2.d(4280032286L);
    private static final long GRAY_8E8E93 = a2_2.d(4287532691L);
    private static final long GRAY_BEBEC0 = a2_2.d(4290690752L);
    private static final long GRAY_F2F2F7 = a2_2.d(4294111991L);
    private static final long GRAY_E5E5EA = a2_2.d(4293256682L);
    private static final long RED_A53024 = a2_2.d(4289015844L);
    private static final long WHITE = a2_2.d(4294967295L);
    private static final long BLACK = a2_2.d(4278190080L);
    private static final long GREEN_14B253 = a2_2.d(4279546451L);
    private static final long ORANGE_FF8A00 = a2_2.d(4294937088L);
    private static final long ORANGE_FF8A00_ALPHA_10 = a2_2.b(452954624);
    private static final long GRAY_C6C6CA = a2_2.d(4291217098L);
    private static final long RED_DC2D1B = a2_2.d(4292619547L);
    private static final long BLACK_ALPHA_85 = a2_2.d(3640655872L);
    private static final long BLACK_ALPHA_75 = a2_2.d(3204448256L);
    private static final long BLACK_ALPHA_50 = a2_2.d(2147483648L);
    private static final long BLACK_ALPHA_30 = a2_2.b(1291845632);
    private static final long WHITE_ALPHA_95 = a2_2.d(4076863487L);
    private static final long WHITE_ALPHA_5 = a2_2.b(234881023);
    private static final long BLUE_02AFD6 = a2_2.d(4278366166L);
    private static final long BLUE_00A0C5 = a2_2.d(4278231237L);
    private static final long GRAY_D3D3DA = a2_2.d(4292072410L);
    private static final long RED_A53024_ALPHA_10 = a2_2.b(447033380);

    /**
     * The getters only read the private static final fields, so no caller can reassign a palette
     * entry.
     */
    public static final long getBlack() {
        return BLACK;
    }

    public static final long getBlue00A0C5() {
        return BLUE_00A0C5;
    }

    public static final long getBlue02AFD6() {
        return BLUE_02AFD6;
    }

    public static final long getGray1C1C1E() {
        return GRAY_1C1C1E;
    }

    public static final long getGray8E8E93() {
        return GRAY_8E8E93;
    }

    public static final long getGrayBEBEC0() {
        return GRAY_BEBEC0;
    }

    public static final long getBlackAlpha85() {
        return BLACK_ALPHA_85;
    }

    public static final long getGrayC6C6CA() {
        return GRAY_C6C6CA;
    }

    public static final long getGreen14B253() {
        return GREEN_14B253;
    }

    public static final long getGrayF2F2F7() {
        return GRAY_F2F2F7;
    }

    public static final long getGrayE5E5EA() {
        return GRAY_E5E5EA;
    }

    public static final long getBlackAlpha50() {
        return BLACK_ALPHA_50;
    }

    public static final long getBlackAlpha30() {
        return BLACK_ALPHA_30;
    }

    public static final long getOrangeFF8A00() {
        return ORANGE_FF8A00;
    }

    public static final long getOrangeFF8A00Alpha10() {
        return ORANGE_FF8A00_ALPHA_10;
    }

    public static final long getRedA53024() {
        return RED_A53024;
    }

    public static final long getBlackAlpha75() {
        return BLACK_ALPHA_75;
    }

    public static final long getGrayD3D3DA() {
        return GRAY_D3D3DA;
    }

    public static final long getRedDC2D1B() {
        return RED_DC2D1B;
    }

    public static final long getRedA53024Alpha10() {
        return RED_A53024_ALPHA_10;
    }

    /**
     * The getters are listed in a different order from the fields. Lookups go by name, so
     * reordering either list changes nothing.
     */
    public static final long getWhite() {
        return WHITE;
    }

    public static final long getWhiteAlpha95() {
        return WHITE_ALPHA_95;
    }

    public static final long getWhiteAlpha5() {
        return WHITE_ALPHA_5;
    }
}
