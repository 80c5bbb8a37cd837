/*
 * Immutable pair of an Android string resource id for a title and a drawable resource id for an
 * icon. It provides value equality, copy helpers and positional accessors.
 */
package com.evsara.shared.presentation.ui.scoring.common.views;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;
import annotations.Nullable;

@StabilityInferred(parameters = 1)
public final /* data */ class RoundScoreSummaryTypeViewData {
    public static final int STABLE = 0;
    /**
     * Resource ids are plain ints, so equality compares the ids and not the resolved text or
     * image. The constructor performs no validation, so 0 or any other int is accepted.
     */
    private final int titleRes;
    private final int iconRes;

    public RoundScoreSummaryTypeViewData(@StringRes int titleRes, @DrawableRes int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    /**
     * Copy with defaults: bit 1 of mask keeps this instance's titleRes and bit 2 keeps its iconRes
     * in place of the passed values. With mask 3, the result equals the receiver whatever ints are
     * passed. The trailing Object parameter is not read.
     */
    public static RoundScoreSummaryTypeViewData copy$default(RoundScoreSummaryTypeViewData roundScoreSummaryTypeViewData, int titleRes, int iconRes, int mask, Object unused) {
        if ((mask & 1) != 0) {
            titleRes = roundScoreSummaryTypeViewData.titleRes;
        }
        if ((mask & 2) != 0) {
            iconRes = roundScoreSummaryTypeViewData.iconRes;
        }
        return roundScoreSummaryTypeViewData.copy(titleRes, iconRes);
    }

    public final int component1() {
        return this.titleRes;
    }

    public final int component2() {
        return this.iconRes;
    }

    @NonNull
    public final RoundScoreSummaryTypeViewData copy(@StringRes int titleRes, @DrawableRes int iconRes) {
        return new RoundScoreSummaryTypeViewData(titleRes, iconRes);
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundScoreSummaryTypeViewData)) {
            return false;
        }
        RoundScoreSummaryTypeViewData roundScoreSummaryTypeViewData = (RoundScoreSummaryTypeViewData) other;
        if (this.titleRes != roundScoreSummaryTypeViewData.titleRes) {
            return false;
        }
        return this.iconRes == roundScoreSummaryTypeViewData.iconRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public int hashCode() {
        // Computes 31 * titleRes + iconRes, and the result wraps around on int overflow. It is
        // consistent with equals, which compares both ids.
        return Integer.hashCode(this.iconRes) + (Integer.hashCode(this.titleRes) * 31);
    }

    @Override
    @NonNull
    public String toString() {
        return "RoundScoreSummaryTypeViewData(titleRes=" + this.titleRes + ", iconRes=" + this.iconRes + ")";
    }
}
