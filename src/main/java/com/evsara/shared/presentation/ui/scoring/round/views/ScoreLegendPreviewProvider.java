package com.evsara.shared.presentation.ui.scoring.round.views;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import roundscoring.ScoreType;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

/**
 * Three entries with distinct labels and flag mixes so each legend style appears once.
 */
@StabilityInferred(
   parameters = 1
)
public final class ScoreLegendPreviewProvider implements h_2<ScoreType> {
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<ScoreType> G() {
      return SequencesKt.sequenceOf(new ScoreType[]{new ScoreType(4, "PAR", true, true, false, false), new ScoreType(5, "2BOGEY", true, true, true, false), new ScoreType(3, "EAGLE", true, true, false, true)});
   }
}
