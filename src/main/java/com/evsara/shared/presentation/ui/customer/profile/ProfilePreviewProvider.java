package com.evsara.shared.presentation.ui.customer.profile;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import buddy.BuddyStatus;

import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

import profilestate.ProfileScore;
import profilestate.ProfileUiState;

/**
 * Supplies profile states for Compose previews. Tooling renders one preview per value, in the
 * order the sequence yields them.
 */
@StabilityInferred(
   parameters = 1
)
public final class ProfilePreviewProvider implements PreviewParameterProvider<ProfileUiState> {
   public static final int stability = 0;

   /**
    * Six cases: an empty feed, a null feed with null buddy status and an empty label, and error
    * feeds under three buddy statuses, with the handle both present and null. The last case is the
    * shared Empty state. Every entry uses the same ProfileScore, so only the other fields vary
    * between previews.
    */
   @Override
   @NotNull
   public Sequence<ProfileUiState> getValues() {
      // Blank image source, so these previews are drawn with an empty string where a URL goes.
      String emptyAvatar = "";
      ProfileScore score = new ProfileScore("98.4", "16");
      return SequencesKt.sequenceOf(new ProfileUiState[]{
         new ProfileUiState.Entry("John Doe", "@johndoe", emptyAvatar, true, true, BuddyStatus.REQUEST_RECEIVED, "BrasaVio", new FeedListViewState.ProfileFeedEmpty(null), score),
         new ProfileUiState.Entry("John Doe", "@johndoe", emptyAvatar, false, false, (BuddyStatus) null, "", (FeedListViewState) null, score),
         new ProfileUiState.Entry("John Doe", "@johndoe", emptyAvatar, true, true, BuddyStatus.BUDDIES, "BrasaVio", FeedListViewState.ProfileFeedError.INSTANCE, score),
         new ProfileUiState.Entry("John Doe", (String) null, emptyAvatar, false, true, BuddyStatus.REQUEST_SENT, "BrasaVio", FeedListViewState.ProfileFeedError.INSTANCE, score),
         new ProfileUiState.Entry("John Doe", (String) null, emptyAvatar, false, false, BuddyStatus.NOT_BUDDIES, "BrasaVio", FeedListViewState.ProfileFeedError.INSTANCE, score),
         ProfileUiState.Empty.INSTANCE
      });
   }

   @Override
   public int getCount() {
      return SequencesKt.count(getValues());
   }
}
