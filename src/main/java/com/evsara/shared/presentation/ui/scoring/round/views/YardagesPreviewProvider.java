/*
 * Provides four Yardage samples, typed as RoundViewData, for previews of the yardage view. All
 * four share the same unit label, front, pin and back distances and empty list. They differ only
 * in which optional center, tee and status values are present.
 */
package com.evsara.shared.presentation.ui.scoring.round.views;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import roundscoring.ConditionStatus;
import roundscoring.HoleDistance;
import roundscoring.RoundViewData;
import roundscoring.RoundViewData.Yardage;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(
   parameters = 1
)
public final class YardagesPreviewProvider implements h_2<RoundViewData> {
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<RoundViewData> G() {
      // The entries step down in completeness. The first two are full and differ only in status,
      // GOOD versus BAD. The third drops the White Tee distance and uses FAIR. The fourth passes
      // null for center, tee and status, covering the nullable cases.
      return SequencesKt.sequenceOf(new Yardage[]{new Yardage("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), new HoleDistance("Center", "204"), new HoleDistance("White Tee", "250"), CollectionsKt.emptyList(), ConditionStatus.GOOD), new Yardage("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), new HoleDistance("Center", "204"), new HoleDistance("White Tee", "250"), CollectionsKt.emptyList(), ConditionStatus.BAD), new Yardage("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), new HoleDistance("Center", "204"), null, CollectionsKt.emptyList(), ConditionStatus.FAIR), new Yardage("Yards", new HoleDistance("Front", "193"), new HoleDistance("Pin", "204"), new HoleDistance("Back", "215"), null, null, CollectionsKt.emptyList(), null)});
   }
}
