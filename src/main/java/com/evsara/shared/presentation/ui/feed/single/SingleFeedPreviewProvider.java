/*
 * Builds three single-feed-item states for Compose previews and hands them out as a sequence in
 * array order. The first two are loaded items built from the same post text, tags, likes, comment
 * list and flag data. The third is the idle state, so previews show both a loaded post and a
 * screen with nothing loaded.
 */
package com.evsara.shared.presentation.ui.feed.single;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.NonNull;

import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData;

import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData;
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData.PostAuthor;
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData.ProfilePost;

import com.evsara.shared.presentation.ui.feed.single.models.FeedItemState;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import preview.PreviewParameterProvider;

@StabilityInferred(parameters = 1)
public final class SingleFeedPreviewProvider implements PreviewParameterProvider<FeedItemState> {
    public static final int $stable = 0;

    @Override
    @NonNull
    public Sequence<FeedItemState> getValues() {
        // The array size matches the three states filled below; an unfilled slot would reach the
        // sequence as null.
        FeedItemState[] states = new FeedItemState[3];
        // The third argument here is a string. The second author passes null in its place, which
        // is one of only two differences between the loaded items.
        PostAuthor author = new PostAuthor("John Doe", "", "@johndoe");
        ProfilePost post = new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                "1 hour ago", author);
        // Kotlin listOf wraps the array as a read-only list, and each item gets its own freshly
        // built list and tag object.
        List tagList = CollectionsKt.listOf(new String[]{"Test1", "Test2"});
        FeedItemViewData.PostContent.PostTags tags = new FeedItemViewData.PostContent.PostTags(tagList);
        FeedItemViewData.PostLikes likes = new FeedItemViewData.PostLikes(true, 32);
        List commentList = CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", "",
                "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon"));
        FeedItemViewData.PostCommentList comments = new FeedItemViewData.PostCommentList("", commentList, 29);
        FeedItemViewData.PostFlag flag = new FeedItemViewData.PostFlag(false);
        // The flag values, 32 likes and 29 comments are fixed preview data, repeated exactly
        // in the second item so only the chosen arguments differ.
        FeedItemViewData item = new FeedItemViewData(1, post, "Make a Reservation", tags, true, likes, comments, flag, null, true, false, false);
        states[0] = new FeedItemState.Loaded(item);
        PostAuthor secondAuthor = new PostAuthor("John Doe", "", null);
        ProfilePost secondPost = new ProfilePost("This month you can benefit of 20% promo on all bookings.\nUse the promo 20OFF at checkout.",
                "1 hour ago", secondAuthor);
        List secondTagList = CollectionsKt.listOf(new String[]{"Test1", "Test2"});
        FeedItemViewData.PostContent.PostTags secondTags = new FeedItemViewData.PostContent.PostTags(secondTagList);
        FeedItemViewData.PostLikes secondLikes = new FeedItemViewData.PostLikes(true, 32);
        List secondCommentList = CollectionsKt.listOf(new CommentViewData(1, "Johny Depp", "@johndoe", "",
                "Hey, John, welcome to our Golf Course, happy you like playing here...", "3 hours agon"));
        FeedItemViewData.PostCommentList secondComments = new FeedItemViewData.PostCommentList("", secondCommentList, 29);
        FeedItemViewData.PostFlag secondFlag = new FeedItemViewData.PostFlag(false);
        // Differs from the first item only in its author and its tenth argument, false instead of
        // true, so the pair previews both settings of that argument.
        FeedItemViewData secondItem = new FeedItemViewData(1, secondPost, "Make a Reservation", secondTags, true, secondLikes, secondComments, secondFlag, null, false, false, false);
        states[1] = new FeedItemState.Loaded(secondItem);
        // The idle singleton ends the sequence, giving a preview with no item data.
        states[2] = FeedItemState.Idle.INSTANCE;
        return SequencesKt.sequenceOf(states);
    }
}
