/*
 * Produces a fixed sequence of five profile items: four profile cards followed by the footer
 * singleton. All four cards pass the same name and an empty second string. They differ only in
 * their two boolean flags and in their feed state. The first card holds a loaded feed of two
 * posts. The second and third hold an empty feed and differ only in the first flag. The fourth
 * pairs the error singleton with the same flags as the second. Every value is written out
 * literally in G, so nothing is read from outside and the output does not change between calls.
 */
package com.evsara.shared.presentation.ui.course.profile;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.shared.presentation.R;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetails;
import com.evsara.shared.presentation.ui.scoring.common.views.RoundScoreSummaryTypeViewData;
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrend;

import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData;

import dm.l_2;

import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData;
import com.evsara.shared.presentation.ui.feed.list.models.FeedListViewState;
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData.PostAuthor;
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData.ProfilePost;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import t0.h_2;

import profilestate.ProfileItem;

/**
 * Keeps no instance fields, so any instance gives the same result. Each call to G builds new card,
 * post and comment objects, while the error state and the footer come from shared singleton
 * instances. Because sequenceOf receives its arguments already built, all five items exist as soon
 * as G returns, not when the sequence is iterated.
 */
@StabilityInferred(parameters = 1)
public final class ProfileItemsProvider implements h_2<ProfileItem> {
    /**
     * Constant 0 that goes with the stability annotation above; with no instance fields there is
     * no state that could change.
     */
    public static final int $stable = 0;

    /**
     * Sequence order: loaded card, empty card with the first flag true, empty card with it false,
     * error card, footer. Only the loaded card sets the second flag true. The loaded feed takes
     * the post list, then an empty list and null. Both empty cards pass null to ProfileFeedEmpty.
     * The two posts end in the same three booleans (true, false, false) and the same
     * PostFlag(false). They differ in the boolean before PostLikes (true, then false) and in the
     * likes: set with 32, then unset with 24. The score summary uses R string and drawable ids, so
     * renaming those resources breaks compilation.
     */
    @l_2
    @Override
    public Sequence<ProfileItem> G() {
        // Between them the two posts cover both set and absent values. The first has a handle, an
        // action label, tags and a comment list. The second passes null for the handle, the action
        // label and the comment list, and carries a score and two empty attachment strings
        // instead. Counts are given outright and are not derived from the lists: the first post
        // shows 29 comments while its list holds one. The score and round values are preformatted
        // strings, and nothing here computes them. Post ids 1 and 2 must stay distinct.
        return SequencesKt.sequenceOf(
                new ProfileItem.ProfileCard(
                        "John Doe",
                        "",
                        true,
                        true,
                        new FeedListViewState.ProfileFeedLoaded(
                                CollectionsKt.listOf(
                                        new FeedItemViewData(
                                                1,
                                                new ProfilePost(
                                                        "This month you can benefit of 20% promo on all bookings.\n" +
                                                                "Use the promo 20OFF at checkout.",
                                                        "1 hour ago",
                                                        new PostAuthor(
                                                                "John Doe",
                                                                "",
                                                                "@johndoe"
                                                        )
                                                ),
                                                "Make a Reservation",
                                                new FeedItemViewData.PostContent.PostTags(
                                                        CollectionsKt.listOf("Test1", "Test2")
                                                ),
                                                true,
                                                new FeedItemViewData.PostLikes(
                                                        true,
                                                        32
                                                ),
                                                new FeedItemViewData.PostCommentList(
                                                        "",
                                                        CollectionsKt.listOf(
                                                                new CommentViewData(
                                                                        1,
                                                                        "Johny Depp",
                                                                        "@johndoe",
                                                                        "",
                                                                        "Hey, John, welcome to our Golf Course, happy you like playing here...",
                                                                        "3 hours agon"
                                                                )
                                                        ),
                                                        29
                                                ),
                                                new FeedItemViewData.PostFlag(
                                                        false
                                                ),
                                                null,
                                                true,
                                                false,
                                                false
                                        ),
                                        new FeedItemViewData(
                                                2,
                                                new ProfilePost(
                                                        "Check out my score...",
                                                        "2 hours ago",
                                                        new PostAuthor(
                                                                "John Doe",
                                                                "",
                                                                null
                                                        )
                                                ),
                                                null,
                                                new FeedItemViewData.PostContent.PostScore(
                                                        new RoundScoreSummaryTypeViewData(
                                                                R.string.Scoring_TargetMissed,
                                                                R.drawable.ic_target_missed
                                                        ),
                                                        new ScoreTrend(
                                                                "82",
                                                                "85",
                                                                "+1",
                                                                "72",
                                                                "+2"
                                                        ),
                                                        new RoundDetails(
                                                                "Nov 13",
                                                                "18 HOLES",
                                                                "Black Course",
                                                                "72",
                                                                "6931 Yards",
                                                                "74.1 / 135"
                                                        )
                                                ),
                                                false,
                                                new FeedItemViewData.PostLikes(
                                                        false,
                                                        24
                                                ),
                                                null,
                                                new FeedItemViewData.PostFlag(
                                                        false
                                                ),
                                                new FeedItemViewData.PostAttachments(
                                                        CollectionsKt.listOf(
                                                                "",
                                                                ""
                                                        )
                                                ),
                                                true,
                                                false,
                                                false
                                        )
                                ),
                                CollectionsKt.emptyList(),
                                null
                        )
                ),
                new ProfileItem.ProfileCard(
                        "John Doe",
                        "",
                        true,
                        false,
                        new FeedListViewState.ProfileFeedEmpty(null)
                ),
                new ProfileItem.ProfileCard(
                        "John Doe",
                        "",
                        false,
                        false,
                        new FeedListViewState.ProfileFeedEmpty(null)
                ),
                new ProfileItem.ProfileCard(
                        "John Doe",
                        "",
                        true,
                        false,
                        FeedListViewState.ProfileFeedError.INSTANCE
                ),
                ProfileItem.ProfileFooter.INSTANCE
        );
    }
}
