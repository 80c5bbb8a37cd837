package com.evsara.shared.presentation.ui.feed.newpost.models

import giveaway.model.InputFieldViewData

/**
 * The new/edit post form. showPictures is set for a new post.
 */
data class NewFeedPostViewState(
    val title: String,
    val buttonTitle: String,
    val description: InputFieldViewData,
    val pictures: List<PostPicture>,
    val showPictures: Boolean,
    val allowComments: Boolean,
)
