/*
 * Supplies fixed sample post-score states as a two-element Kotlin sequence. The first is a
 * ScoringContent built from an input field holding "1", a drop-down list of 9 and 18, and two tee
 * boxes. The second is the ScoringLoading singleton. Nothing is stored, so each call to G builds
 * new content objects and only the loading entry is shared.
 */
package com.evsara.shared.presentation.ui.scoring.post;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.l_2;

import postscore.PostScoreUiState;

import model.DropDownItem;

import giveaway.model.InputFieldViewData;

import teebox.TeeBoxViewData;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

@StabilityInferred(
    parameters = 1
)
public final class PostScoringPreviewProvider implements h_2<PostScoreUiState> {
   public static final int STABLE = 0;

   @Override
   @l_2
   public Sequence<PostScoreUiState> G() {
      return SequencesKt.sequenceOf(new PostScoreUiState[]{new PostScoreUiState.ScoringContent(new InputFieldViewData("1", null, false), CollectionsKt.listOf(new DropDownItem[]{new DropDownItem(9, "9"), new DropDownItem(18, "18")}), 0, "Nov 13 2022", CollectionsKt.listOf(new TeeBoxViewData[]{new TeeBoxViewData("White Tee", 0, "81 Par", "6932 Yds", "74.1 / 135"), new TeeBoxViewData("Black Tee", 1, "92 Par", "6931 Yds", "74.1 / 135")}), 0, true), PostScoreUiState.ScoringLoading.INSTANCE});
   }
}
