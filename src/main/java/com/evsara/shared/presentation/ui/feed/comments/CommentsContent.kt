/*
 * Renders the comments sheet for one post: a fixed title, then a body chosen by CommentsState.
 * Loading shows only a spinner. Content shows either an empty label or the comment list, and below
 * it an input row with an avatar, a text field and a post button. The body takes the height left
 * under the title through weight(1f), which pins the input row to the bottom. Typing, posting and
 * taps on a comment's author or menu reach the caller only through callbacks, and the field shows
 * state.inputText.
 */
package com.evsara.shared.presentation.ui.feed.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.views.images.NetworkImage
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.feed.comments.models.CommentViewData
import com.evsara.shared.presentation.ui.feed.comments.models.CommentsState

/**
 * The comments of one post above an input to add one. The input and its post button work only
 * while enabled; showProgress puts a spinner in place of the post button.
 */
@Composable
fun CommentsContent(
    state: CommentsState,
    showProgress: Boolean,
    enabled: Boolean,
    onInputChange: (String) -> Unit,
    onProfileCommentClick: (CommentViewData) -> Unit,
    onOptionCommentClick: (CommentViewData) -> Unit,
    onPostClick: () -> Unit,
) {
    // Paints the app background colour behind every state.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background),
    ) {
        // The title shows in every state, above the spinner as well as the list.
        AppText(
            text = stringResource(R.string.Feed_Comments_Title),
            modifier = Modifier.padding(MaterialTheme.sharedSpacing.medium),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.title,
        )
        when (state) {
            // While loading there is no input row, so nothing can be typed or posted.
            CommentsState.Loading -> Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.appColors.primary)
            }

            is CommentsState.Content -> {
                // An empty list gets the same weighted box as the list, so the input row stays at
                // the bottom.
                if (state.comments.isEmpty()) {
                    Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                        AppText(
                            text = stringResource(R.string.Feed_Comments_EmptyLabel),
                            color = MaterialTheme.appColors.textSecondary,
                            style = MaterialTheme.sharedTypography.body,
                        )
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(MaterialTheme.sharedSpacing.medium),
                        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
                    ) {
                        // Comment ids are the list keys and must be unique, since LazyColumn
                        // rejects duplicate keys at runtime.
                        items(state.comments, key = { it.id }) { comment ->
                            CommentLayout(comment, onProfileCommentClick, onOptionCommentClick)
                        }
                    }
                }
                // The input row is outside the if/else, so it shows for both empty and non-empty
                // content.
                Row(
                    modifier = Modifier.padding(MaterialTheme.sharedSpacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The avatar here comes from state.profilePhoto, not from any comment.
                    Avatar(state.profilePhoto)
                    Spacer(Modifier.width(MaterialTheme.sharedSpacing.small))
                    OutlinedTextField(
                        value = state.inputText,
                        onValueChange = onInputChange,
                        modifier = Modifier.weight(1f),
                        enabled = enabled,
                        placeholder = { Text(stringResource(R.string.Feed_Comments_InputHint)) },
                    )
                    // During progress the spinner replaces the button, so a second post cannot be
                    // tapped.
                    if (showProgress) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(start = MaterialTheme.sharedSpacing.small).size(24.dp),
                            color = MaterialTheme.appColors.primary,
                        )
                    } else {
                        // Posting needs both the enabled flag and state.canPost, while the field
                        // itself needs only enabled.
                        TextButton(onClick = onPostClick, enabled = enabled && state.canPost) {
                            Text(stringResource(R.string.Feed_Comments_PostBtn))
                        }
                    }
                }
            }
        }
    }
}

/**
 * One comment: a tappable avatar, the name, a meta line and the full text, with a menu button at
 * the end.
 */
@Composable
private fun CommentLayout(
    comment: CommentViewData,
    onProfileClick: (CommentViewData) -> Unit,
    onOptionClick: (CommentViewData) -> Unit,
) {
    Row {
        // The avatar and the name both call onProfileClick with the whole comment.
        Box(Modifier.clickable { onProfileClick(comment) }) { Avatar(comment.photoUrl) }
        Spacer(Modifier.width(MaterialTheme.sharedSpacing.small))
        Column(Modifier.weight(1f)) {
            AppText(
                text = comment.name,
                modifier = Modifier.clickable { onProfileClick(comment) },
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.body,
                maxLines = 1,
            )
            // Null parts are dropped before joining. Handle "@pro" with time "2h" gives "@pro ·
            // 2h", a missing handle gives "2h", and both missing give an empty line.
            AppText(
                text = listOfNotNull(comment.handle, comment.time).joinToString(" · "),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.caption,
                maxLines = 1,
            )
            // The body has no maxLines, so long comments wrap fully, while the name and meta lines
            // are cut to one line with an ellipsis.
            AppText(text = comment.comment, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
        }
        // The menu icon has no content description. A tap passes the comment to onOptionClick.
        IconButton(onClick = { onOptionClick(comment) }) {
            Icon(Icons.Default.MoreVert, contentDescription = null, tint = MaterialTheme.appColors.iconTint)
        }
    }
}

/**
 * A 36dp circular image; while it loads, a circular shimmer fills it.
 */
@Composable
private fun Avatar(url: String) {
    NetworkImage(
        modifier = Modifier.size(36.dp),
        url = url,
        shape = CircleShape,
        loadingPlaceholder = { Box(Modifier.fillMaxSize().shimmer(shape = CircleShape)) },
    )
}
