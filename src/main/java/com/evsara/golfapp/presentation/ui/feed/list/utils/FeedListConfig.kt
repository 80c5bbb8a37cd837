package com.evsara.golfapp.presentation.ui.feed.list.utils

import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks
import com.evsara.shared.repository.account.AccountRepository
import com.evsara.shared.repository.feed.FeedRepository
import feedmodel.FeedItem
import share.FeedShareData
import javax.inject.Inject

/**
 * The feed list's item actions, bound as FeedItemCallbacks by FeedUtilsModule: the signed-in
 * customer's id, the text a shared post carries, and a comment sent on an item. The item events
 * keep the interface's empty defaults.
 */
class FeedListConfig @Inject constructor(
    private val accountRepository: AccountRepository,
    private val feedRepository: FeedRepository,
) : FeedItemCallbacks {

    override suspend fun submitComment(feedItem: FeedItem, text: String) {
        feedRepository.search(feedItem.id, text)
    }

    // The author, and the post's first tag when it has one.
    override suspend fun resolveText(shareData: FeedShareData): String =
        listOfNotNull(shareData.authorName, shareData.singleTag?.let { "#$it" }).joinToString(" ")

    override suspend fun getCurrentUserId(): String? = accountRepository.getCustomerId()
}
