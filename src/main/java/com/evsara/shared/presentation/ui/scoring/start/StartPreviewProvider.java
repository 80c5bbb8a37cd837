/*
 * Returns three sample start states for previews: two Content entries sharing the same two tee
 * boxes and 9/18 drop-down list, then the Loading singleton.
 */
package com.evsara.shared.presentation.ui.scoring.start;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import model.DropDownItem;

import startscoring.StartState;
import startscoring.StartState.Content;
import startscoring.StartState.Loading;

import teebox.TeeBoxViewData;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(
   parameters = 1
)
public final class StartPreviewProvider implements h_2<StartState> {
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<StartState> G() {
      // The two Content entries differ only in their second argument, 0 then 1, and their final
      // flag, true then false. The fourth argument stays 0 in both.
      return SequencesKt.sequenceOf(new StartState[]{new Content(CollectionsKt.listOf(new TeeBoxViewData[]{new TeeBoxViewData("White Tee", 0, "81 Par", "6932 Yds", "74.1 / 135"), new TeeBoxViewData("Black Tee", 1, "92 Par", "6931 Yds", "74.1 / 135")}), 0, CollectionsKt.listOf(new DropDownItem[]{new DropDownItem(9, "9"), new DropDownItem(18, "18")}), 0, true), new Content(CollectionsKt.listOf(new TeeBoxViewData[]{new TeeBoxViewData("White Tee", 0, "81 Par", "6932 Yds", "74.1 / 135"), new TeeBoxViewData("Black Tee", 1, "92 Par", "6931 Yds", "74.1 / 135")}), 1, CollectionsKt.listOf(new DropDownItem[]{new DropDownItem(9, "9"), new DropDownItem(18, "18")}), 0, false), Loading.INSTANCE});
   }
}
