/*
 * Supplies three feed list states for Compose previews, rendered one per value in sequence order:
 * a loaded feed, an empty feed and the shared error instance. The loaded state is built from
 * literal posts passed straight to the FeedItemViewData constructor, which here takes twelve
 * positional arguments.
 */
package com.evsara.shared.presentation.ui.feed.list.views;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import com.evsara.shared.presentation.R;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData;
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend;

import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData;

import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData;
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState;
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData.PostAuthor;
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData.ProfilePost;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class FeedStatePreviewProvider implements PreviewParameterProvider<FeedListViewState> {
   public static final int stability = 0;

   @Override
   @NotNull
   public Sequence<FeedListViewState> getValues() {
      // One empty string is used for every avatar and attachment image value.
      String blank = "";
      // Reservation post, id 1, with the author handle, the Make a Reservation label and tags
      // Test1 and Test2. It has PostLikes true with 32 and one listed comment against a total of
      // 29. It has no attachments, and its trailing flags are true, false, false.
      FeedItemViewData reservationPost = new FeedItemViewData(1, new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.", "1 hour ago", new PostAuthor("John Doe", blank, "@johndoe")), "Make a Reservation", new FeedItemViewData.PostContent.PostTags(CollectionsKt.listOf(new String[]{"Test1", "Test2"})), true, new FeedItemViewData.PostLikes(true, 32), new FeedItemViewData.PostCommentList("", CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", blank, "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29), new FeedItemViewData.PostFlag(false), (FeedItemViewData.PostAttachments)null, true, false, false);
      // Score post, id 2, with a null handle and label and a PostScore content block. Its fifth
      // argument is false, PostLikes is false with 24, and its comment list is null. It has two
      // blank attachments, and its trailing flags are true, true, false.
      FeedItemViewData scorePost = new FeedItemViewData(2, new ProfilePost("Check out my score...", "2 hours ago", new PostAuthor("John Doe", blank, (String)null)), (String)null, new FeedItemViewData.PostContent.PostScore(new RoundScoreSummaryTypeViewData(R.string.Scoring_TargetMissed, R.drawable.ic_target_missed), new ScoreTrend("82", "85", "+1", "72", "+2"), new RoundDetails("Nov 13", "18 HOLES", "Black Course", "72", "6931 Yards", "74.1 / 135")), false, new FeedItemViewData.PostLikes(false, 24), (FeedItemViewData.PostCommentList)null, new FeedItemViewData.PostFlag(false), new FeedItemViewData.PostAttachments(CollectionsKt.listOf(new String[]{blank, blank})), true, true, false);
      // ProfileFeedLoaded receives three arguments. The first is a three-post list: the two posts
      // above plus a copy of the reservation post with a null handle and flags true, true, false.
      // The second is a one-post list holding another reservation copy with a null handle and
      // flags true, false, false. The last argument is null. ProfileFeedEmpty is also given null.
      return SequencesKt.sequenceOf(new FeedListViewState[]{new FeedListViewState.ProfileFeedLoaded(CollectionsKt.listOf(new FeedItemViewData[]{reservationPost, scorePost, new FeedItemViewData(1, new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.", "1 hour ago", new PostAuthor("John Doe", blank, (String)null)), "Make a Reservation", new FeedItemViewData.PostContent.PostTags(CollectionsKt.listOf(new String[]{"Test1", "Test2"})), true, new FeedItemViewData.PostLikes(true, 32), new FeedItemViewData.PostCommentList("", CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", blank, "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29), new FeedItemViewData.PostFlag(false), (FeedItemViewData.PostAttachments)null, true, true, false)}), CollectionsKt.listOf(new FeedItemViewData(1, new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.", "1 hour ago", new PostAuthor("John Doe", blank, (String)null)), "Make a Reservation", new FeedItemViewData.PostContent.PostTags(CollectionsKt.listOf(new String[]{"Test1", "Test2"})), true, new FeedItemViewData.PostLikes(true, 32), new FeedItemViewData.PostCommentList("", CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", blank, "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29), new FeedItemViewData.PostFlag(false), (FeedItemViewData.PostAttachments)null, true, false, false)), null), new FeedListViewState.ProfileFeedEmpty(null), FeedListViewState.ProfileFeedError.INSTANCE});
   }
}
