package com.evsara.shared.repository.feed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import feedmodel.AddFeedItemInput;
import feedmodel.AddPictureInput;
import feedmodel.AllowReactionsType;
import feedmodel.CommentsPage;
import feedmodel.FeedComment;
import feedmodel.FeedItem;
import feedmodel.FeedItemWithBuddyStatus;
import feedmodel.FeedItemsQuery;
import feedmodel.FeedItemsResult;
import feedmodel.ProfileFeedQuery;
import feedmodel.ReactionType;
import feedmodel.RemovePictureInput;
import feedmodel.UpdateFeedItemInput;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method is Kotlin suspend style: it takes a Continuation and returns Object. Methods typed
 * with Unit report completion only, with no data.
 */
public interface FeedRepository {
	/**
	 * Get Post
	 * */
	Object getPost(int postId,@NonNull Continuation<? super FeedItemWithBuddyStatus> continuation);
	/**
	 * Delete Post
	 * */
	Object deletePost(int postId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Save Post
	 * */
	Object savePost(@NonNull UpdateFeedItemInput input,@NonNull Continuation<? super FeedItem> continuation);
	/**
	 * Like Post
	 * */
	Object likeItem(@NonNull AddFeedItemInput input,@NonNull Continuation<? super FeedItem> continuation);
	/**
	 * Report Post
	 * */
	Object reportItem(@NonNull FeedItemsQuery input,@NonNull Continuation<? super FeedItemsResult> continuation);
	/**
	 * Hide Post
	 * */
	Object hidePost(int postId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Get Comments
	 * */
	Object getComments(@NonNull ProfileFeedQuery input,@NonNull Continuation<? super List<FeedItem>> continuation);
	/**
	 * Submit Comment
	 * */
	Object submitComment(@NonNull RemovePictureInput input,@NonNull Continuation<? super FeedItem> continuation);
	/**
	 * Delete Comment
	 * */
	Object deleteComment(int commentId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Get paged Post
	 * */
	Object getPostsPage(int page,int limit,@NonNull Continuation<? super List<FeedComment>> continuation);
	/**
	 * Search Post
	 * */
	Object search(int page,@NonNull String text,@NonNull Continuation<? super List<FeedComment>> continuation);
	/**
	 * Update Post Status
	 * */
	Object updateStatus(int postId,@NonNull ReactionType type,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Get Comment count
	 * */
	Object getCount(int postId,@NonNull Continuation<? super CommentsPage> continuation);
	/**
	 * Create Post
	 * */
	Object createPost(@NonNull AddPictureInput input,@NonNull Continuation<? super String> continuation);
	/**
	 * Remove Post pin
	 * */
	Object unpin(int postId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Set Reaction
	 * */
	Object setReaction(int postId,@NonNull AllowReactionsType type,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Clear all reactions
	 * */
	Object clearReactions(int postId,@NonNull Continuation<? super Unit> continuation);
}
