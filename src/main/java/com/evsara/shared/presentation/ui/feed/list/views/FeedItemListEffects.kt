/*
 * Collects the view model's feed event and renders it. ConfirmDelete and ShowOptions draw an
 * AlertDialog for as long as they stay the current event. The other events run once inside a
 * LaunchedEffect. Choices made in the dialogs go back to the view model, while editing and
 * navigation leave through the callbacks passed in.
 */
package com.evsara.shared.presentation.ui.feed.list.views

import access.AccessType
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.utils.shareText
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import com.evsara.shared.presentation.ui.feed.list.models.FeedEvent

/**
 * Acts on the item events of a feed list: the delete confirmation, the post options, opening an
 * author's profile, sharing, and the notes after blocking or reporting. Every event that has been
 * acted on is acknowledged, the dialogs when they are dismissed.
 */
@Composable
fun FeedItemListEffects(
    model: BaseFeedViewModel,
    onEditPost: (id: Int) -> Unit,
    onBuddyDetails: (guid: String, fromGenericFeed: Boolean?) -> Unit,
    onProfile: (id: Int, type: AccessType) -> Unit,
) {
    // Collected as Compose state, so each new event value recomposes this function and selects the
    // matching branch.
    val event by model.feedState.collectAsState()
    val context = LocalContext.current

    // current is a plain local copy of the delegated state. This lets the smart casts in the
    // branches work, and each lambda keeps the event it was built with.
    when (val current = event) {
        is FeedEvent.ConfirmDelete -> AlertDialog(
            onDismissRequest = { if (!current.isLoading) model.acknowledgeItemEvent() },
            title = { Text(stringResource(R.string.Feed_DeleteConfirmationTitle)) },
            text = {
                if (current.isLoading) CircularProgressIndicator() else Text(stringResource(R.string.Feed_DeleteConfirmationDescription))
            },
            confirmButton = {
                TextButton(onClick = { model.deleteFeedItem(current.feedItem) }, enabled = !current.isLoading) {
                    // Confirm passes the whole feed item to deleteFeedItem. While isLoading is
                    // true, both buttons and outside taps do nothing.
                    Text(stringResource(R.string.General_Confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { model.acknowledgeItemEvent() }, enabled = !current.isLoading) {
                    Text(stringResource(R.string.General_Cancel))
                }
            },
        )

        is FeedEvent.ShowOptions -> AlertDialog(
            onDismissRequest = { model.acknowledgeItemEvent() },
            text = {
                Column {
                    // The author's own text post can be edited or deleted; anyone else's reported,
                    // and its author blocked where allowed.
                    if (current.isHiddenPost) {
                        // Edit acknowledges the event itself before handing the post id to
                        // onEditPost; the delete, report and block options only call the model.
                        TextButton(onClick = {
                            model.acknowledgeItemEvent()
                            onEditPost(current.feedItem.id)
                        }) { Text(stringResource(R.string.Feed_EditPostBtn)) }
                        // Delete calls onDeleteFeedItemClick rather than deleteFeedItem; in this
                        // function only the ConfirmDelete dialog calls deleteFeedItem.
                        TextButton(onClick = { model.onDeleteFeedItemClick(current.feedItem) }) {
                            Text(stringResource(R.string.Feed_DeletePost))
                        }
                    } else {
                        TextButton(onClick = { model.onReportFeedItemClick(current.feedItem) }) {
                            Text(stringResource(R.string.Feed_ReportPost))
                        }
                    }
                    // The block option depends only on shouldShowHidePostOption, whichever branch
                    // above was drawn, and it calls onHidePostClick with the item.
                    if (current.shouldShowHidePostOption) {
                        TextButton(onClick = { model.onHidePostClick(current.feedItem) }) {
                            Text(stringResource(R.string.Feed_BlockBuddy))
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { model.acknowledgeItemEvent() }) { Text(stringResource(R.string.General_Close)) }
            },
        )

        is FeedEvent.ProfileGuid -> LaunchedEffect(current) {
            // Keyed on the event, each of these effects runs once per event value: it acknowledges
            // the event and then carries it out.
            model.acknowledgeItemEvent()
            // forceOpenFeedScreen is handed over as the nullable fromGenericFeed argument, always
            // non-null from here.
            onBuddyDetails(current.guid, current.forceOpenFeedScreen)
        }

        is FeedEvent.ProfileId -> LaunchedEffect(current) {
            model.acknowledgeItemEvent()
            onProfile(current.id, current.accessType)
        }

        is FeedEvent.Share -> LaunchedEffect(current) {
            model.acknowledgeItemEvent()
            // The prepared share text goes to shareText with the context read from LocalContext at
            // composition.
            context.shareText(current.text)
        }

        is FeedEvent.BlockedBuddy -> LaunchedEffect(current) {
            model.acknowledgeItemEvent()
            // BlockedBuddy's name is not used here; the note is a fixed string.
            Toast.makeText(context, context.getString(R.string.Feed_HideSuccess), Toast.LENGTH_SHORT).show()
        }

        is FeedEvent.ReloadFeed -> LaunchedEffect(current) {
            // ReloadFeed only shows the report-success note here; nothing is reloaded in this
            // function.
            model.acknowledgeItemEvent()
            Toast.makeText(context, context.getString(R.string.Feed_ReportSuccess), Toast.LENGTH_SHORT).show()
        }

        // The idle value draws nothing.
        FeedEvent.Acknowledge -> Unit
    }
}
