/*
 * Turns the current comment event into UI. The two dialog events draw an AlertDialog for as long
 * as they stay the current event. The submitted, user-profile and badge-profile events each run
 * once inside a LaunchedEffect. Choices made in the dialogs go back through events (the
 * CommentActions), and navigation goes out through actions (the CommentActionListener).
 */
package com.evsara.shared.presentation.ui.feed.comments.views

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.feed.comments.CommentActionListener
import com.evsara.shared.presentation.ui.feed.comments.CommentActions
import com.evsara.shared.presentation.ui.feed.comments.models.CommentEvent

/**
 * Acts on the comments screen's events: the comment options (report, or delete for the owner), the
 * delete confirmation, the note after a report, and opening a profile through actions.
 */
@Composable
fun CommentsList(
    event: CommentEvent,
    events: CommentActions,
    actions: CommentActionListener,
) {
    // Read here at composition through LocalContext, because the effect blocks below are not
    // composable scopes and cannot read it themselves.
    val context = LocalContext.current
    // The dialog branches stay on screen as long as event keeps their type. Their close buttons
    // and outside taps call acknowledgeEvent, and are ignored while isSubmitting is true.
    when (event) {
        is CommentEvent.ReportDialog -> AlertDialog(
            onDismissRequest = { if (!event.isSubmitting) events.acknowledgeEvent() },
            text = {
                if (event.isSubmitting) {
                    // While the report or delete request runs, the options are replaced by a
                    // spinner, so they cannot be tapped again.
                    CircularProgressIndicator()
                } else {
                    Column {
                        // Neither option calls acknowledgeEvent; the dialog changes only when
                        // event does.
                        TextButton(onClick = { events.onReportClick(event.commentId) }) {
                            Text(stringResource(R.string.Feed_Comments_ReportOption))
                        }
                        // Only the comment's owner gets the delete option.
                        if (event.isOwner) {
                            TextButton(onClick = { events.onDeleteClick(event.commentId) }) {
                                Text(stringResource(R.string.Feed_Comments_DeleteOption))
                            }
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { events.acknowledgeEvent() }, enabled = !event.isSubmitting) {
                    Text(stringResource(R.string.General_Close))
                }
            },
        )

        is CommentEvent.DeleteDialog -> AlertDialog(
            onDismissRequest = { if (!event.isSubmitting) events.acknowledgeEvent() },
            title = { Text(stringResource(R.string.Feed_Comments_DeleteConfirmationTitle)) },
            text = {
                if (event.isSubmitting) CircularProgressIndicator() else Text(stringResource(R.string.Feed_Comments_DeleteConfirmationDescription))
            },
            confirmButton = {
                TextButton(onClick = { events.deleteComment(event.commentId) }, enabled = !event.isSubmitting) {
                    // Confirm passes the comment id to deleteComment; the dialog stays up, showing
                    // a spinner, while isSubmitting is true.
                    Text(stringResource(R.string.General_Confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { events.acknowledgeEvent() }, enabled = !event.isSubmitting) {
                    Text(stringResource(R.string.General_Cancel))
                }
            },
        )

        // LaunchedEffect keyed on the event runs its block once per event value, not on every
        // recomposition. If event leaves this branch and later returns, the effect starts again.
        CommentEvent.ReportSubmitted -> LaunchedEffect(event) {
            events.acknowledgeEvent()
            Toast.makeText(context, context.getString(R.string.Feed_Comments_ReportSuccess), Toast.LENGTH_SHORT).show()
        }

        is CommentEvent.OpenUserProfile -> LaunchedEffect(event) {
            events.acknowledgeEvent()
            // Both values are passed through unchanged to the navigation callback.
            actions.onBuddyClick(event.userId, event.isGenericFeed)
        }

        is CommentEvent.OpenBadgeProfile -> LaunchedEffect(event) {
            events.acknowledgeEvent()
            // The badge id and its access type go straight to onNavigateToScore.
            actions.onNavigateToScore(event.badgeId, event.accessType)
        }

        // The idle value draws nothing.
        CommentEvent.Acknowledged -> Unit
    }
}
