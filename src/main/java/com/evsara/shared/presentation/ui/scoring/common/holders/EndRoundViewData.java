/*
 * Immutable value pair of a round's score and its count of completed holes, with value equality,
 * copy helpers and positional accessors; ScoreEventHolder carries instances of it through its
 * shared flow.
 */
package com.evsara.shared.presentation.ui.scoring.common.holders;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;
import annotations.Nullable;

@StabilityInferred(parameters = 1)
public final /* data */ class EndRoundViewData {
    public static final int STABLE = 0;
    private final int score;
    private final int holesCompleted;

    public EndRoundViewData(int score, int holesCompleted) {
        this.score = score;
        this.holesCompleted = holesCompleted;
    }

    /**
     * Copy with defaults: bit 1 of mask keeps this instance's score and bit 2 keeps its
     * holesCompleted in place of the passed values. For example, mask 2 on (70, 9) with score 72
     * passed yields (72, 9). The trailing Object parameter is not read.
     */
    public static EndRoundViewData copy$default(EndRoundViewData endRoundViewData, int score, int holesCompleted, int mask, Object unused) {
        if ((mask & 1) != 0) {
            score = endRoundViewData.score;
        }
        if ((mask & 2) != 0) {
            holesCompleted = endRoundViewData.holesCompleted;
        }
        return endRoundViewData.copy(score, holesCompleted);
    }

    public final int component1() {
        return this.score;
    }

    public final int component2() {
        return this.holesCompleted;
    }

    @NonNull
    public final EndRoundViewData copy(int score, int holesCompleted) {
        return new EndRoundViewData(score, holesCompleted);
    }

    public final int getHolesCompleted() {
        return this.holesCompleted;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndRoundViewData)) {
            return false;
        }
        EndRoundViewData endRoundViewData = (EndRoundViewData) other;
        if (this.score != endRoundViewData.score) {
            return false;
        }
        return this.holesCompleted == endRoundViewData.holesCompleted;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public int hashCode() {
        // Computes 31 * score + holesCompleted, using the same two fields that equals compares, so
        // equal objects hash alike. For example, score 72 with 18 holes gives 2232 + 18 = 2250.
        return Integer.hashCode(this.holesCompleted) + (Integer.hashCode(this.score) * 31);
    }

    @Override
    @NonNull
    public String toString() {
        return "EndRoundViewData(score=" + this.score + ", holesCompleted=" + this.holesCompleted + ")";
    }
}
