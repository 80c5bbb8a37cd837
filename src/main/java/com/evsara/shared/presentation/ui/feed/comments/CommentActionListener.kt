package com.evsara.shared.presentation.ui.feed.comments

import access.AccessType

/**
 * Navigation the comments screen hands to its host.
 */
interface CommentActionListener {
    fun onBuddyClick(guid: String, isMyProfile: Boolean)

    fun onNavigateToScore(postId: Int, type: AccessType)
}
