/*
 * Supplies four feed posts for Compose previews, one preview per post in array order. They cover a
 * post without tags, a tagged post, a post with an action label and no comments, and a round-score
 * post. Each is built directly through the FeedItemViewData constructor from literal values.
 */
package com.evsara.shared.presentation.ui.feed.list.views;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import com.evsara.shared.presentation.R;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData;
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend;

import comments.CommentViewData;

import feed.FeedItemViewData;
import feed.PostAuthor;
import feed.ProfilePost;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 1
)
public final class FeedPostsPreviewProvider implements PreviewParameterProvider<FeedItemViewData> {
   public static final int stability = 0;

   @Override
   @NotNull
   public Sequence<FeedItemViewData> getValues() {
      // One empty string is used for every avatar and attachment image value, so no real image is
      // loaded in these previews.
      String blank = "";
      FeedItemViewData[] posts = new FeedItemViewData[4];
      // Trailing "2048, null": Kotlin default-argument constructor with its mask and marker
      FeedItemViewData post = new FeedItemViewData(3, new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.", "1 hour ago", new PostAuthor("John Doe", blank, "@johndoe")), (String)null, new FeedItemViewData.PostHighlight.PostTags(CollectionsKt.emptyList()), false, new FeedItemViewData.PostLikes(true, 32), new FeedItemViewData.PostCommentList("", CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", blank, "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29), new FeedItemViewData.PostFlag(false), new FeedItemViewData.PostAttachments(CollectionsKt.listOf(new String[]{blank, blank})), true, false, false, 2048, null);
      // First post, id 3: no tags, PostLikes true with 32, and one listed comment while a separate
      // comment total of 29 is passed. It also has two attachments and trailing flags true, false,
      // false.
      posts[0] = post;
      // Same as the first post except for id 1 and the tags Test1 and Test2, so these two previews
      // differ only in id and tags.
      post = new FeedItemViewData(1, new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.", "1 hour ago", new PostAuthor("John Doe", blank, "@johndoe")), (String)null, new FeedItemViewData.PostHighlight.PostTags(CollectionsKt.listOf(new String[]{"Test1", "Test2"})), false, new FeedItemViewData.PostLikes(true, 32), new FeedItemViewData.PostCommentList("", CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", blank, "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29), new FeedItemViewData.PostFlag(false), new FeedItemViewData.PostAttachments(CollectionsKt.listOf(new String[]{blank, blank})), true, false, false, 2048, null);
      posts[1] = post;
      // This post has a null author handle, the label Make a Reservation, and PostLikes false with
      // 24. It also has an empty comment list with total 0 and null attachments, showing the
      // layout with those parts absent.
      post = new FeedItemViewData(1, new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.", "1 hour ago", new PostAuthor("John Doe", blank, (String)null)), "Make a Reservation", new FeedItemViewData.PostHighlight.PostTags(CollectionsKt.listOf(new String[]{"Test1", "Test2"})), false, new FeedItemViewData.PostLikes(false, 24), new FeedItemViewData.PostCommentList("", CollectionsKt.emptyList(), 0), new FeedItemViewData.PostFlag(false), (FeedItemViewData.PostAttachments)null, true, false, false, 2048, null);
      posts[2] = post;
      // The only post with a PostScore highlight, built from a string and a drawable resource plus
      // fixed trend and round text. Its fifth argument is true where the others pass false, and
      // its trailing flags are false, true, false.
      posts[3] = new FeedItemViewData(2, new ProfilePost("Check out my score...", "2 hours ago", new PostAuthor("John Doe", blank, (String)null)), (String)null, new FeedItemViewData.PostHighlight.PostScore(new RoundScoreSummaryTypeViewData(R.string.Scoring_TargetMissed, R.drawable.ic_target_missed), new ScoreTrend("82", "85", "+1", "72", "+2"), new RoundDetails("Nov 13", "18 HOLES", "Black Course", "72", "6931 Yards", "74.1 / 135")), true, new FeedItemViewData.PostLikes(true, 32), new FeedItemViewData.PostCommentList("", CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", blank, "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29), new FeedItemViewData.PostFlag(false), (FeedItemViewData.PostAttachments)null, false, true, false, 2048, null);
      // sequenceOf yields the array in index order, which fixes the order of the previews.
      return SequencesKt.sequenceOf(posts);
   }
}
