/*
 * Feeds three ScoreTypeViewData samples to Compose previews through
 * PreviewParameterProvider.getValues, labelled PAR at 4, 2BOGEY at 5 and EAGLE at 3. Their last
 * two booleans run false/false, true/false and false/true, so a preview shows each of those flag
 * combinations.
 */
package com.evsara.shared.presentation.ui.scoring.round.views;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import scorecard.ScoreTypeViewData;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

@StabilityInferred(
   parameters = 1
)
public final class ScoreLegendPreviewProvider implements PreviewParameterProvider<ScoreTypeViewData> {
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<ScoreTypeViewData> getValues() {
      return SequencesKt.sequenceOf(new ScoreTypeViewData[]{new ScoreTypeViewData(4, "PAR", true, true, false, false), new ScoreTypeViewData(5, "2BOGEY", true, true, true, false), new ScoreTypeViewData(3, "EAGLE", true, true, false, true)});
   }
}
