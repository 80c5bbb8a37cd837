/*
 * Builds sample round-scoring states for previews and returns them as a three-element sequence:
 * two Content entries constructed from identical arguments, then the Loading singleton. The class
 * keeps no state. Every call to G therefore creates new Content objects carrying the same values,
 * while the loading entry is the one shared instance.
 */
package com.evsara.shared.presentation.ui.scoring.round;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import scorecard.HoleNavigationViewData;
import scorecard.HoleNavigationViewData.Hole;
import scorecard.RoundScoringState;
import scorecard.ScoreTypeViewData;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(
   parameters = 1
)
public final class RoundPreviewProvider implements h_2<RoundScoringState> {
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<RoundScoringState> G() {
      // Each Content pairs a target score of 85 with its "Target Score: 85" label and carries a
      // par-4 ScoreTypeViewData. Its navigation list has nine holes, where every Hole repeats its
      // number in its first two arguments and only hole 8 sets its second boolean to true. The
      // last argument is a list of four empty strings.
      return SequencesKt.sequenceOf(new RoundScoringState[]{new RoundScoringState.Content("Black Course", 1, 4, "PAR", "Target Score: 85", 85, new ScoreTypeViewData(4, "PAR", true, true, false, true), new HoleNavigationViewData(false, true, 1, 4, CollectionsKt.listOf(new Hole[]{new Hole(1, 1, true, false, false), new Hole(2, 2, true, false, false), new Hole(3, 3, true, false, false), new Hole(4, 4, true, false, false), new Hole(5, 5, true, false, false), new Hole(6, 6, true, false, false), new Hole(7, 7, true, false, false), new Hole(8, 8, true, true, false), new Hole(9, 9, true, false, false)})), "Middle", "Fairway bunker on right is approximately 225 yards out. Ideal drive is left side of fairway 250 yards.", CollectionsKt.listOf(new String[]{"", "", "", ""})), new RoundScoringState.Content("Black Course", 1, 4, "PAR", "Target Score: 85", 85, new ScoreTypeViewData(4, "PAR", true, true, false, true), new HoleNavigationViewData(false, true, 1, 4, CollectionsKt.listOf(new Hole[]{new Hole(1, 1, true, false, false), new Hole(2, 2, true, false, false), new Hole(3, 3, true, false, false), new Hole(4, 4, true, false, false), new Hole(5, 5, true, false, false), new Hole(6, 6, true, false, false), new Hole(7, 7, true, false, false), new Hole(8, 8, true, true, false), new Hole(9, 9, true, false, false)})), "Middle", "Fairway bunker on right is approximately 225 yards out. Ideal drive is left side of fairway 250 yards.", CollectionsKt.listOf(new String[]{"", "", "", ""})), RoundScoringState.Loading.INSTANCE});
   }
}
