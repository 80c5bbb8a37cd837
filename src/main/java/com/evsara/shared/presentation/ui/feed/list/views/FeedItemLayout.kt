/*
 * Draws one feed post card and the grey placeholder shown while a list loads. FeedItemLayout
 * stacks several parts inside a Box: the header, the post text, the tag or score content, the
 * first attachment, an optional action button, and the like, comment and share row. A spinner is
 * laid over the card while it is loading. FeedItemHeader and FeedItemActions are private pieces of
 * that card. Every callback receives the whole FeedItemViewData, never a part of it.
 */
package com.evsara.shared.presentation.ui.feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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
import com.evsara.shared.presentation.ui.feed.list.models.FeedItemViewData
import com.evsara.shared.presentation.ui.scoring.common.views.RoundDetailsView
import com.evsara.shared.presentation.ui.scoring.common.views.ScoreTrendView

/**
 * One post card. A null callback leaves its control out (or inert, for the card and the author);
 * the action button falls back to the card's click.
 * While the item is loading its content is dimmed behind a spinner.
 */
@Composable
fun FeedItemLayout(
    item: FeedItemViewData,
    backgroundColor: Color,
    loadingColor: Color,
    onItemClick: ((item: FeedItemViewData) -> Unit)? = null,
    onLikeClick: ((item: FeedItemViewData) -> Unit)? = null,
    onCommentClick: ((item: FeedItemViewData) -> Unit)? = null,
    onShareClick: ((item: FeedItemViewData) -> Unit)? = null,
    onMenuClick: ((item: FeedItemViewData) -> Unit)? = null,
    onUserClick: ((item: FeedItemViewData) -> Unit)? = null,
    onTagClick: ((item: FeedItemViewData) -> Unit)? = null,
    onActionClick: ((item: FeedItemViewData) -> Unit)? = null,
) {
    val shape = RoundedCornerShape(12.dp)
    // The card takes clicks only when onItemClick is given; with null it reacts to no press at
    // all.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .clickable(enabled = onItemClick != null) { onItemClick?.invoke(item) },
    ) {
        // Padding and alpha sit on this Column rather than on the Box, so the spinner drawn later
        // in the same Box is not dimmed. Only isLoading lowers the content to 40% opacity.
        Column(
            modifier = Modifier
                .padding(MaterialTheme.sharedSpacing.medium)
                .alpha(if (item.isLoading) 0.4f else 1f),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
        ) {
            // The header gets only the user and menu callbacks; the author row and the options
            // control are built there.
            FeedItemHeader(item, onUserClick, onMenuClick)
            AppText(
                text = item.post.text,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.body,
            )
            // A null postContent draws nothing, and a PostTags with an empty list draws nothing
            // either, so no empty row is left behind.
            when (val content = item.postContent) {
                is FeedItemViewData.PostContent.PostTags -> if (content.tags.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) {
                        // Every tag passes the whole item to onTagClick, not the tag's own text.
                        content.tags.forEach { tag ->
                            AppText(
                                text = tag,
                                modifier = Modifier.clickable(enabled = onTagClick != null) { onTagClick?.invoke(item) },
                                color = MaterialTheme.appColors.primary,
                                style = MaterialTheme.sharedTypography.caption,
                            )
                        }
                    }
                }
                is FeedItemViewData.PostContent.PostScore -> Column(
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
                ) {
                    // summaryType supplies both the icon and the title as resource ids.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(content.summaryType.iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                        Spacer(Modifier.width(MaterialTheme.sharedSpacing.small))
                        AppText(
                            text = stringResource(content.summaryType.titleRes),
                            color = MaterialTheme.appColors.textPrimary,
                            style = MaterialTheme.sharedTypography.title,
                        )
                    }
                    ScoreTrendView(content.scoreTrend)
                    RoundDetailsView(content.roundDetails)
                }
                null -> Unit
            }
            // Only the first attachment URL is shown, in a 4:3 frame with a shimmer until it
            // loads. A null or empty list shows no image.
            item.attachments?.urls?.firstOrNull()?.let { url ->
                NetworkImage(
                    modifier = Modifier.fillMaxWidth().aspectRatio(4f / 3f),
                    url = url,
                    loadingPlaceholder = { Box(Modifier.fillMaxSize().shimmer()) },
                )
            }
            // If both onActionClick and onItemClick are null, the button is still drawn and
            // enabled, but its click does nothing.
            item.actionLabel?.let { label ->
                TextButton(onClick = { (onActionClick ?: onItemClick)?.invoke(item) }) {
                    AppText(text = label, color = MaterialTheme.appColors.primary)
                }
            }
            FeedItemActions(item, onLikeClick, onCommentClick, onShareClick)
        }
        // The spinner covers two cases: the whole item loading, or its post flag loading. For
        // example, isLoading false with postFlag.isLoading true shows the spinner over content at
        // full opacity.
        if (item.isLoading || item.postFlag?.isLoading == true) {
            CircularProgressIndicator(color = loadingColor, modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Lays out the author photo, name and handle line on the left, with the options control at the
 * row's end.
 */
@Composable
private fun FeedItemHeader(
    item: FeedItemViewData,
    onUserClick: ((item: FeedItemViewData) -> Unit)?,
    onMenuClick: ((item: FeedItemViewData) -> Unit)?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The author block takes weight(1f), so it fills only the width left after the options
        // control, and a long name cannot push the menu off the row.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable(enabled = onUserClick != null) { onUserClick?.invoke(item) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 40dp circular photo with a circular shimmer while it loads.
            NetworkImage(
                modifier = Modifier.size(40.dp),
                url = item.post.author.photoUrl,
                shape = CircleShape,
                loadingPlaceholder = { Box(Modifier.fillMaxSize().shimmer(shape = CircleShape)) },
            )
            Spacer(Modifier.width(MaterialTheme.sharedSpacing.small))
            Column {
                AppText(
                    text = item.post.author.name,
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.sharedTypography.titleMedium,
                    maxLines = 1,
                )
                // Joins the handle and time with a middle dot and drops a null handle. Handle
                // "@ann" and time "5m" give "@ann · 5m"; with no handle the line is just "5m".
                AppText(
                    text = listOfNotNull(item.post.author.handle, item.post.time).joinToString(" · "),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.sharedTypography.caption,
                    maxLines = 1,
                )
            }
        }
        // getFeedItemOptions returns a function or null for this item and callback; a non-null one
        // is invoked here, and a null result adds nothing to the row.
        getFeedItemOptions(item, onMenuClick)?.invoke()
    }
}

/**
 * Draws the like, comment and share controls. A null postLikes or postComments leaves that control
 * out entirely.
 */
@Composable
private fun FeedItemActions(
    item: FeedItemViewData,
    onLikeClick: ((item: FeedItemViewData) -> Unit)?,
    onCommentClick: ((item: FeedItemViewData) -> Unit)?,
    onShareClick: ((item: FeedItemViewData) -> Unit)?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        item.postLikes?.let { likes ->
            IconButton(onClick = { onLikeClick?.invoke(item) }, enabled = onLikeClick != null) {
                Icon(
                    if (likes.isLiked) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                    contentDescription = null,
                    tint = MaterialTheme.appColors.primary,
                )
            }
            AppText(text = likes.count.toString(), color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.caption)
        }
        item.postComments?.let { comments ->
            TextButton(onClick = { onCommentClick?.invoke(item) }, enabled = onCommentClick != null) {
                AppText(
                    text = if (comments.count == 0) {
                        stringResource(R.string.Feed_AddCommentLabel)
                    } else {
                        "${comments.count} ${stringResource(R.string.Feed_Comments_Title)}"
                    },
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.sharedTypography.caption,
                )
            }
        }
        // The weighted spacer pushes the share button to the row's end.
        Spacer(Modifier.weight(1f))
        // Unlike like and comment, share is left out entirely when its callback is null.
        if (onShareClick != null) {
            IconButton(onClick = { onShareClick(item) }) {
                Icon(Icons.Default.Share, contentDescription = null, tint = MaterialTheme.appColors.iconTint)
            }
        }
    }
}

/**
 * A grey stand-in for a post while the list loads; index only varies the text length.
 */
@Composable
fun FeedItemLoadingPlaceholder(index: Int, color: Color) {
    // The same rounded surface and spacing as a real card, so swapping placeholders for posts
    // keeps the layout steady.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.surface, RoundedCornerShape(12.dp))
            .padding(MaterialTheme.sharedSpacing.medium),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The circle and short bar stand in for the author photo and name.
            Box(Modifier.size(40.dp).shimmer(shape = CircleShape))
            Spacer(Modifier.width(MaterialTheme.sharedSpacing.small))
            Box(Modifier.width(120.dp).height(12.dp).shimmer())
        }
        // Even indices get a 90% wide text bar and odd ones 70%, so index 3 gives 70% and
        // neighbouring placeholders differ.
        Box(Modifier.fillMaxWidth(if (index % 2 == 0) 0.9f else 0.7f).height(12.dp).shimmer())
        // This block uses the given color at 15% alpha as its shimmer base; the other blocks use
        // the shimmer's default.
        Box(Modifier.fillMaxWidth().height(120.dp).shimmer(baseColor = color.copy(alpha = 0.15f)))
    }
}
