/*
 * Declares the feed data contract: reading, adding, saving, hiding, deleting and unpinning posts
 * by integer id, paging and searching, comments and their count, pictures, reactions and posting a
 * round score. Every method takes a Kotlin Continuation and returns a nullable Object, which is
 * how a Kotlin suspend function appears to Java. The call returns either its result or the
 * coroutine-suspended marker, and the typed result reaches the continuation. The interface holds
 * no state. The two paged resources built in the resource package take it as their only
 * dependency.
 */
package com.evsara.shared.repository.feed;

import annotations.NonNull;
import annotations.Nullable;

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
 * Methods keyed by a post or round id take a plain int, and getPostsPage and search take plain int
 * page values, so nothing at this level constrains their range. Operations typed with Unit report
 * success only by completing.
 */
public interface FeedRepository {
	/**
	 * Get Post
	 * */
	@Nullable
	Object getPost(int postId,@NonNull Continuation<? super FeedItemWithBuddyStatus> continuation);
	/**
	 * Delete Post
	 * */
	@Nullable
	Object deletePost(int postId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Save Post
	 * */
	@Nullable
	Object savePost(@NonNull UpdateFeedItemInput input,@NonNull Continuation<? super FeedItem> continuation);
	/**
	 * Add Post
	 * */
	@Nullable
	Object addPost(@NonNull AddFeedItemInput input,@NonNull Continuation<? super FeedItem> continuation);
	/**
	 * Report Post
	 * */
	@Nullable
	Object reportItem(@NonNull FeedItemsQuery input,@NonNull Continuation<? super FeedItemsResult> continuation);
	/**
	 * Hide Post
	 * */
	@Nullable
	Object hidePost(int postId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Get Comments
	 * */
	@Nullable
	Object getComments(@NonNull ProfileFeedQuery input,@NonNull Continuation<? super List<FeedItem>> continuation);
	/**
	 * Submit Comment
	 * */
	@Nullable
	Object submitComment(@NonNull RemovePictureInput input,@NonNull Continuation<? super FeedItem> continuation);
	/**
	 * Add Score To Feed
	 * */
	@Nullable
	Object addScoreToFeed(int roundId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Get paged Post
	 * */
	@Nullable
	Object getPostsPage(int page,int limit,@NonNull Continuation<? super List<FeedComment>> continuation);
	/**
	 * Search Post
	 * */
	@Nullable
	Object search(int page,@NonNull String text,@NonNull Continuation<? super List<FeedComment>> continuation);
	/**
	 * Update Post Status
	 * */
	@Nullable
	Object updateStatus(int postId,@NonNull ReactionType type,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Get Comment count
	 * */
	@Nullable
	Object getCount(int postId,@NonNull Continuation<? super CommentsPage> continuation);
	/**
	 * Add Picture
	 * */
	@Nullable
	Object addPicture(@NonNull AddPictureInput input,@NonNull Continuation<? super String> continuation);
	/**
	 * Remove Post pin
	 * */
	@Nullable
	Object unpin(int postId,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Set Reaction
	 * */
	@Nullable
	Object setReaction(int postId,@NonNull AllowReactionsType type,@NonNull Continuation<? super Unit> continuation);
	/**
	 * Clear all reactions
	 * */
	@Nullable
	Object clearReactions(int postId,@NonNull Continuation<? super Unit> continuation);
}
