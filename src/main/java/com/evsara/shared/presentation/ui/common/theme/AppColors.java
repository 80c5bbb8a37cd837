package com.evsara.shared.presentation.ui.common.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * All colours stay private and are read through the getters. Each name carries its hex digits and,
 * where present, an alpha percentage, as in BLACK_ALPHA_50.
 */
public final class AppColors {
    /**
     * Every argument passed to d is above Integer.MAX_VALUE and so needs a long literal. Values
     * that fit in an int are passed to b instead.
     */
    private static final long GRAY_1C1C1E = ColorKt.Color(4280032286L);
    private static final long GRAY_8E8E93 = ColorKt.Color(4287532691L);
    private static final long GRAY_BEBEC0 = ColorKt.Color(4290690752L);
    private static final long GRAY_F2F2F7 = ColorKt.Color(4294111991L);
    private static final long GRAY_E5E5EA = ColorKt.Color(4293256682L);
    private static final long RED_A53024 = ColorKt.Color(4289015844L);
    private static final long WHITE = ColorKt.Color(4294967295L);
    private static final long BLACK = ColorKt.Color(4278190080L);
    private static final long GREEN_14B253 = ColorKt.Color(4279546451L);
    private static final long ORANGE_FF8A00 = ColorKt.Color(4294937088L);
    /**
     * This value fits in an int, so it goes through b rather than d. The same holds for every
     * other b call here.
     */
    private static final long ORANGE_FF8A00_ALPHA_10 = ColorKt.Color(452954624);
    private static final long GRAY_C6C6CA = ColorKt.Color(4291217098L);
    private static final long RED_DC2D1B = ColorKt.Color(4292619547L);
    private static final long BLACK_ALPHA_85 = ColorKt.Color(3640655872L);
    private static final long BLACK_ALPHA_75 = ColorKt.Color(3204448256L);
    /**
     * 2147483648 is 2^31, one past Integer.MAX_VALUE, so it must stay a long and go through d.
     */
    private static final long BLACK_ALPHA_50 = ColorKt.Color(2147483648L);
    private static final long BLACK_ALPHA_30 = ColorKt.Color(1291845632);
    private static final long WHITE_ALPHA_95 = ColorKt.Color(4076863487L);
    private static final long WHITE_ALPHA_5 = ColorKt.Color(234881023);
    private static final long BLUE_02AFD6 = ColorKt.Color(4278366166L);
    private static final long BLUE_00A0C5 = ColorKt.Color(4278231237L);
    private static final long GRAY_D3D3DA = ColorKt.Color(4292072410L);
    private static final long RED_A53024_ALPHA_10 = ColorKt.Color(447033380);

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
