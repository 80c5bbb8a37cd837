package com.evsara.shared.presentation.usecase.scoring;

import dm.l_2;
import javax.inject.Inject;
import rounds.Round;
import rounds.RoundHole;

/**
 * Formats a score relative to par as a signed string: "-2" (under), "+3" (over),
 * "-" (even par is a dash rather than "0").
 */
public final class ScoreDeltaFormatter {
    @Inject
    public ScoreDeltaFormatter() {}

    @l_2
    public final String delta(int score, int par) {
        int diff = score - par;
        if (diff > 0) return "+" + diff;
        if (diff == 0) return "-";
        // Negative values already carry their minus sign, so score 70 with par 72 yields "-2".
        return String.valueOf(diff);
    }

    /** The round's trending score: the strokes of the holes scored so far against their par. */
    @l_2
    public final String format(@l_2 Round round) {
        int strokes = 0;
        int par = 0;
        for (RoundHole hole : round.getHoles()) {
            if (hole.getStrokes() != null) {
                strokes += hole.getStrokes();
                par += hole.getPar();
            }
        }
        return delta(strokes, par);
    }
}
