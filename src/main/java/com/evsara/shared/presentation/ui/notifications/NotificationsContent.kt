/*
 * Draws the notifications screen: a title, then content chosen by the list state. In the loaded
 * state the list is a flat sequence of date headers, entries and spacers, drawn in order.
 * NotificationRow draws one entry and picks its controls from the entry's content, its action name
 * and whether it is the entry being loaded; EntryButton is the tappable text used for each
 * control. Every tap is passed to the caller along with the whole entry, and titles go through
 * toAnnotatedText so their highlighted part is bold.
 */
package com.evsara.shared.presentation.ui.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.titleStyle
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText
import com.evsara.shared.presentation.ui.notifications.models.NotificationItem
import com.evsara.shared.presentation.ui.notifications.models.NotificationItem.NotificationEntry
import com.evsara.shared.presentation.ui.notifications.models.NotificationItem.NotificationEntry.NotificationEntryContent
import com.evsara.shared.presentation.ui.notifications.models.NotificationsState

/**
 * The notifications list grouped by day. A link notification opens on click, a buddy request
 * offers accept and decline, and a notification with an action name shows it as a button. The
 * entry whose id is loadingId shows a spinner instead of its buttons.
 */
@Composable
fun NotificationsContent(
    state: NotificationsState,
    loadingId: Int?,
    onClick: (NotificationEntry) -> Unit,
    onBuddyAccept: (NotificationEntry) -> Unit,
    onBuddyDecline: (NotificationEntry) -> Unit,
    onActionClick: (NotificationEntry) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
    ) {
        AppText(
            text = stringResource(R.string.Notifications_Title),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.sharedTypography.titleStyle,
            modifier = Modifier.padding(vertical = MaterialTheme.sharedSpacing.medium),
        )
        // The when covers all three states. NotificationsEmpty draws nothing below the title,
        // while NotificationsIdle shows the empty-list message.
        when (state) {
            // Nothing is fetched yet
            NotificationsState.NotificationsEmpty -> Unit
            NotificationsState.NotificationsIdle -> AppText(
                text = stringResource(R.string.Notifications_Empty),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.sharedTypography.body,
            )
            is NotificationsState.NotificationsLoaded -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // No key is given, so items are identified by position. Each entry compares its
                // own id with loadingId, and a null loadingId matches no entry.
                items(state.items) { item ->
                    when (item) {
                        is NotificationItem.NotificationDateHeader -> AppText(
                            text = item.date,
                            color = MaterialTheme.appColors.textSecondary,
                            style = MaterialTheme.sharedTypography.caption,
                            modifier = Modifier.padding(vertical = MaterialTheme.sharedSpacing.small),
                        )
                        is NotificationEntry -> NotificationRow(
                            entry = item,
                            isLoading = item.id == loadingId,
                            onClick = onClick,
                            onBuddyAccept = onBuddyAccept,
                            onBuddyDecline = onBuddyDecline,
                            onActionClick = onActionClick,
                        )
                        // NotificationSpacer is a single object, so it is matched by equality
                        // rather than by type.
                        NotificationItem.NotificationSpacer -> Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.small))
                    }
                }
            }
        }
    }
}

/**
 * One entry: an unread dot, then the title, an optional description and at most one set of
 * controls. Only link content enables the row's click. A read entry keeps its dot slot, painted in
 * the background color, so the text stays aligned across entries.
 */
@Composable
private fun NotificationRow(
    entry: NotificationEntry,
    isLoading: Boolean,
    onClick: (NotificationEntry) -> Unit,
    onBuddyAccept: (NotificationEntry) -> Unit,
    onBuddyDecline: (NotificationEntry) -> Unit,
    onActionClick: (NotificationEntry) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(enabled = entry.content is NotificationEntryContent.NotificationEntryLink) { onClick(entry) }
            .padding(vertical = MaterialTheme.sharedSpacing.small),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small),
    ) {
        // Unread dot
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(8.dp)
                .background(if (entry.unread) MaterialTheme.appColors.primary else MaterialTheme.appColors.background, CircleShape),
        )
        // weight(1f) gives the text column all the width left after the 8dp dot and the spacing.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = entry.title.toAnnotatedText(),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.sharedTypography.body,
            )
            entry.description?.let {
                AppText(text = it, color = MaterialTheme.appColors.textSecondary, style = MaterialTheme.sharedTypography.caption)
            }
            // Controls are chosen in order. The spinner wins while loading, then accept and
            // decline for NotificationEntryNoAction content, then the action name as a button. So
            // a NoAction entry never shows its action name, and an entry that matches none of
            // these shows no control.
            if (isLoading) {
                LoadingIndicator(visible = true, modifier = Modifier.align(Alignment.Start))
            } else if (entry.content is NotificationEntryContent.NotificationEntryNoAction) {
                Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium)) {
                    EntryButton(stringResource(R.string.AddBuddy_AcceptBuddyBtn)) { onBuddyAccept(entry) }
                    EntryButton(stringResource(R.string.AddBuddy_DeclineBuddyBtn)) { onBuddyDecline(entry) }
                }
            } else if (entry.actionName != null) {
                // The null check above lets actionName be used as a String here.
                EntryButton(entry.actionName) { onActionClick(entry) }
            }
        }
    }
}

/**
 * Tappable text in the primary color that serves as a button in entry rows.
 */
@Composable
private fun EntryButton(title: String, onClick: () -> Unit) {
    AppText(
        text = title,
        color = MaterialTheme.appColors.primary,
        style = MaterialTheme.sharedTypography.body,
        modifier = Modifier.appClickable(onClick = onClick),
    )
}

// The highlighted part, if any, is set in bold within the full text
private fun HighlightedText.toAnnotatedText() = buildAnnotatedString {
    // start is -1 when there is no highlighted part or it is not found in the full text; only the
    // first occurrence is made bold.
    val start = highlightedText?.let { fullText.indexOf(it) } ?: -1
    // An empty highlight would match at 0 and bold nothing, so it also takes the plain path. For
    // "New event posted" with "event", start is 4, giving "New ", then a bold "event", then "
    // posted" from index 9.
    if (start < 0 || highlightedText.isNullOrEmpty()) {
        append(fullText)
    } else {
        append(fullText.substring(0, start))
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(highlightedText) }
        append(fullText.substring(start + highlightedText.length))
    }
}
