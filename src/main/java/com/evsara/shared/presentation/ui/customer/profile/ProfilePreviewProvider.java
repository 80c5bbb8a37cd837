package com.evsara.shared.presentation.ui.customer.profile;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import buddy.BuddyStatus;

import com.evsara.shared.presentation.R;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData;
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend;

import comments.CommentViewData;

import feed.FeedItemViewData;
import feed.FeedListViewState;
import feed.PostAuthor;
import feed.ProfilePost;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import profile.ProfileListItem;
import profile.ProfileScore;

/**
 * Supplies profile list items for Compose previews. Tooling renders one preview per value, in the
 * order the sequence yields them.
 */
@StabilityInferred(
   parameters = 1
)
public final class ProfilePreviewProvider implements PreviewParameterProvider<ProfileListItem> {
   public static final int stability = 0;

   /**
    * Seven cases: a loaded feed with a tagged post and a score post, an empty feed, a null feed
    * with null buddy status and an empty string, and error feeds under two buddy statuses, with
    * the handle both present and null. The last case is the shared EmptyEntry. Every entry uses
    * the same ProfileScore, so only the other fields vary between previews.
    */
   @Override
   @NotNull
   public Sequence<ProfileListItem> getValues() {
      // Blank image sources, so these previews are drawn with empty strings where a URL goes.
      String emptyUrl = "";
      // Shared by every entry and comment avatar below, so changing it changes all of them.
      String emptyAvatar = "";
      // Trailing "2048, null" and "1, null": Kotlin default-argument constructors with their mask and marker
      return SequencesKt.sequenceOf(new ProfileListItem[]{new ProfileListItem.ProfileEntry("John Doe", "@johndoe", emptyAvatar, true, true, BuddyStatus.NOT_BUDDIES, "BrasaVio", new FeedListViewState.ProfileFeedLoaded(CollectionsKt.listOf(new FeedItemViewData[]{new FeedItemViewData(1, new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.", "1 hour ago", new PostAuthor("John Doe", emptyUrl, "@johndoe")), "Make a Reservation", new FeedItemViewData.PostHighlight.PostTags(CollectionsKt.listOf(new String[]{"Test1", "Test2"})), true, new FeedItemViewData.PostLikes(true, 32), new FeedItemViewData.PostCommentList("", CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", emptyAvatar, "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon")), 29), new FeedItemViewData.PostFlag(false), (FeedItemViewData.PostAttachments)null, true, false, false, 2048, null), new FeedItemViewData(2, new ProfilePost("Check out my score...", "2 hours ago", new PostAuthor("John Doe", emptyAvatar, (String)null)), (String)null, new FeedItemViewData.PostHighlight.PostScore(new RoundScoreSummaryTypeViewData(R.string.Scoring_TargetMissed, R.drawable.ic_target_missed), new ScoreTrend("82", "85", "+1", "72", "+2"), new RoundDetails("Nov 13", "18 HOLES", "Black Course", "72", "6931 Yards", "74.1 / 135")), false, new FeedItemViewData.PostLikes(false, 24), (FeedItemViewData.PostCommentList)null, new FeedItemViewData.PostFlag(false), new FeedItemViewData.PostAttachments(CollectionsKt.listOf(new String[]{emptyUrl, emptyUrl})), true, false, false, 2048, null)}), CollectionsKt.emptyList(), null), new ProfileScore("98.4", "16")), new ProfileListItem.ProfileEntry("John Doe", "@johndoe", emptyAvatar, true, true, BuddyStatus.REQUEST_RECEIVED, "BrasaVio", new FeedListViewState.ProfileFeedEmpty(null, 1, null), new ProfileScore("98.4", "16")), new ProfileListItem.ProfileEntry("John Doe", "@johndoe", emptyAvatar, false, false, (BuddyStatus)null, "", (FeedListViewState)null, new ProfileScore("98.4", "16")), new ProfileListItem.ProfileEntry("John Doe", "@johndoe", emptyAvatar, true, true, BuddyStatus.BUDDIES, "BrasaVio", FeedListViewState.ProfileFeedError.INSTANCE, new ProfileScore("98.4", "16")), new ProfileListItem.ProfileEntry("John Doe", (String)null, emptyAvatar, false, true, BuddyStatus.REQUEST_SENT, "BrasaVio", FeedListViewState.ProfileFeedError.INSTANCE, new ProfileScore("98.4", "16")), new ProfileListItem.ProfileEntry("John Doe", (String)null, emptyAvatar, false, false, BuddyStatus.BUDDIES, "BrasaVio", FeedListViewState.ProfileFeedError.INSTANCE, new ProfileScore("98.4", "16")), ProfileListItem.EmptyEntry.EMPTY});
   }
}
