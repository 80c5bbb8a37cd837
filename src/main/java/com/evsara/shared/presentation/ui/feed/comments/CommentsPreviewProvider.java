/*
 * Supplies three comment-sheet states for Compose previews, rendered one per value in sequence
 * order: a Content state holding eight comments, a Content state with an empty list, and the
 * shared Loading instance.
 */
package com.evsara.shared.presentation.ui.feed.comments;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData;
import com.evsara.shared.presentation.ui.feed.comments.models.CommentsState;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class CommentsPreviewProvider implements PreviewParameterProvider<CommentsState> {
   public static final int stability = 0;

   @Override
   @NotNull
   public Sequence<CommentsState> getValues() {
      // The eight comments are the same four repeated with ids 0 to 7, so every id is distinct
      // while the text repeats. The second Content passes the same first three arguments as the
      // first and differs only by its empty list, so the no-comments case can be compared
      // directly.
      return SequencesKt.sequenceOf(new CommentsState[]{new CommentsState.Content("", "", false, CollectionsKt.listOf(new CommentViewData[]{new CommentViewData(0, "John Doe", "@johndoe", "", "Hey, check my lates photo session from my last perfect game…", "1 hour ago"), new CommentViewData(1, "Cedar Hollow", "@cedarhollow", "", "Hey, John, welcome to our Golf Course, happy you like playing here…", "2 hours ago"), new CommentViewData(2, "John Doe", "@johndoe", "", "Thank you!", "3 hours ago"), new CommentViewData(3, "Sam K", "@samk", "", "Hey John, nice play!", "3 hours ago"), new CommentViewData(4, "John Doe", "@johndoe", "", "Hey, check my lates photo session from my last perfect game…", "1 hour ago"), new CommentViewData(5, "Cedar Hollow", "@cedarhollow", "", "Hey, John, welcome to our Golf Course, happy you like playing here…", "2 hours ago"), new CommentViewData(6, "John Doe", "@johndoe", "", "Thank you!", "3 hours ago"), new CommentViewData(7, "Sam K", "@samk", "", "Hey John, nice play!", "3 hours ago")})), new CommentsState.Content("", "", false, CollectionsKt.emptyList()), CommentsState.Loading.INSTANCE});
   }
}
