/*
 * Builds the chat details screen from three state flows of ChatDetailsViewModel: the list item
 * drives the main layout, the event drives dialogs, the member picker and navigation, and the
 * alert state drives warning alerts. User actions are forwarded to the view model, which changes
 * these flows in turn. Each event or alert stays on screen until the model resets it through
 * acknowledgeEvent or acknowledgeGeneralEvent. Confirm buttons call leaveChannel, reportMember or
 * removeMember instead of acknowledging. ChatDetailsLayout picks which shared composable to draw
 * for the current list item, and a preview feeds it sample items.
 */
package com.evsara.golfapp.presentation.ui.chat.details

import alert.AlertState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import chatdetails.ChatDetailsEvent
import chatdetails.ChatListItem
import com.evsara.golfapp.presentation.R
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.golfapp.presentation.ui.chat.addmember.AddChatMemberScreen
import com.evsara.golfapp.presentation.ui.chat.common.navigation.ChatNavigator
import com.evsara.shared.presentation.R as SharedR
import com.evsara.shared.presentation.ui.chat.details.ChatDetailsLoadingScreen
import com.evsara.shared.presentation.ui.chat.details.ChatDetailsScreen as SharedChatDetailsScreen
import com.evsara.shared.presentation.ui.chat.details.MembersListSection
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycle
import com.evsara.shared.presentation.ui.common.views.alerts.WarningAlert
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import buddies.BuddyItem

@Composable
fun ChatDetailsScreen(
    navigator: ChatNavigator,
    // The view model is tied to the current lifecycle owner after creation
    model: ChatDetailsViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<ChatDetailsViewModel>().also { bindLifecycle(it, lifecycleOwner) }
    }
) {
    // Each collected value triggers recomposition when its flow emits, so the layout, event
    // overlay and alert update independently of one another.
    val listItem by model.listItems.collectAsState()
    val event by model.events.collectAsState()
    val alertState by model.state.collectAsState()

    ChatDetailsLayout(
        item = listItem,
        onAddMemberClick = {
            model.onAddMemberClick()
        },
        onReportClick = {
            model.onReportClick()
        },
        onMuteToggleChange = {
            model.onMuteToggleChange(it)
        },
        onLeaveClick = {
            model.onLeaveClick()
        },
        onRemoveMemberClick = {
            model.onRemoveMemberClick(it)
        }
    )

    // The event overlay is drawn after the layout so it appears above it; the else branch covers
    // any other event value and draws nothing.
    when (val e = event) {
        is ChatDetailsEvent.LeaveConfirmation -> {
            // The dialog remains as long as the LeaveConfirmation event does; isLoading comes from
            // the event, so the Yes button shows progress while the model handles leaveChannel.
            CommonDialog(
                title = stringResource(SharedR.string.Chat_ChatDetails_LeaveConfirmation),
                message = "",
                positiveButton = DialogButtonViewData(
                    title = stringResource(SharedR.string.General_Yes),
                    isLoading = e.isLoading,
                    onClick = {
                        model.leaveChannel()
                    }
                ),
                negativeButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Cancel),
                    onClick = {
                        model.acknowledgeEvent()
                    }
                )
            )
        }
        // events is collected as state, so this value persists across recompositions until
        // acknowledgeEvent is called; navigation runs once in an effect keyed on the event and the
        // event is then acknowledged so it does not linger.
        ChatDetailsEvent.NavigateBack -> LaunchedEffect(e) {
            navigator.goHome()
            model.acknowledgeEvent()
        }
        is ChatDetailsEvent.ReportConfirmation -> {
            // The member name from the event is inserted into the confirmation text, so the dialog
            // names the person being reported.
            CommonDialog(
                title = stringResource(SharedR.string.Chat_ChatDetails_ReportBtn),
                message = stringResource(SharedR.string.Chat_ChatDetails_ReportConfirmation, e.memberName),
                positiveButton = DialogButtonViewData(
                    title = stringResource(SharedR.string.General_Yes),
                    isLoading = e.isLoading,
                    onClick = {
                        model.reportMember()
                    }
                ),
                negativeButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Cancel),
                    onClick = {
                        model.acknowledgeEvent()
                    }
                )
            )
        }
        is ChatDetailsEvent.RemoveConfirmation -> {
            // This follows the same pattern as the report dialog: Yes calls removeMember, Cancel
            // acknowledges the event, and the member name fills the description.
            CommonDialog(
                title = stringResource(SharedR.string.Chat_ChatDetails_RemoveConfirmationTitle),
                message = stringResource(SharedR.string.Chat_ChatDetails_RemoveConfirmationDescription, e.memberName),
                positiveButton = DialogButtonViewData(
                    title = stringResource(SharedR.string.General_Yes),
                    isLoading = e.isLoading,
                    onClick = {
                        model.removeMember()
                    }
                ),
                negativeButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Cancel),
                    onClick = {
                        model.acknowledgeEvent()
                    }
                )
            )
        }
        is ChatDetailsEvent.AddMembers -> {
            // The add member screen is shown only while the AddMembers event is active; the chosen
            // users go to onMembersAdded, and dismissing it acknowledges the event so the overlay
            // closes.
            AddChatMemberScreen(
                onAdded = { users ->
                    model.onMembersAdded(users)
                },
                onDismiss = {
                    model.acknowledgeEvent()
                }
            )
        }
        else -> Unit
    }

    // Alerts are read from a separate flow, so a warning can appear alongside any event dialog
    // rather than replacing it.
    when (val e = alertState) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = e.alert,
                onDismiss = {
                    model.acknowledgeGeneralEvent()
                }
            )
        }
        is AlertState.AlertEffect -> {
            // An AlertEffect without an alert is acknowledged straight away during composition,
            // with nothing shown; because this runs in composition rather than in an effect, it
            // repeats on each recomposition until the state changes.
            e.alert?.let {
                warningAlert(
                    alert = it,
                    onDismiss = {
                        model.acknowledgeGeneralEvent()
                    }
                )
            } ?: run {
                model.acknowledgeGeneralEvent()
            }
        }
        else -> Unit
    }
}

/**
 * Maps each ChatListItem variant to a composable and passes on only the callbacks that variant
 * uses.
 */
@Composable
private fun ChatDetailsLayout(
    item: ChatListItem,
    onAddMemberClick: () -> Unit,
    onReportClick: () -> Unit,
    onMuteToggleChange: (Boolean) -> Unit,
    onLeaveClick: () -> Unit,
    onRemoveMemberClick: (BuddyItem) -> Unit,
) {
    when (item) {
        is ChatListItem.MembersSection -> {
            // This variant does not receive the add member or remove member callbacks, so those
            // actions are unavailable in this view.
            SharedChatDetailsScreen(
                members = item.buddies,
                settings = item.settings,
                canLeave = item.canLeave,
                onMuteToggleChange = onMuteToggleChange,
                onReportClick = onReportClick,
                onLeaveClick = onLeaveClick
            )
        }
        is ChatListItem.MembersListSection -> {
            // This variant also receives canEdit together with the add and remove callbacks, which
            // makes member editing possible.
            MembersListSection(
                members = item.buddies,
                settings = item.settings,
                canLeave = item.canLeave,
                canEdit = item.canEdit,
                onAddMemberClick = onAddMemberClick,
                onMuteToggleChange = onMuteToggleChange,
                onLeaveClick = onLeaveClick,
                onRemoveMemberClick = onRemoveMemberClick
            )
        }
        // FooterSection shows the loading screen, and any other item draws nothing.
        ChatListItem.FooterSection -> ChatDetailsLoadingScreen()
        else -> Unit
    }
}

/**
 * Renders the layout once for each item supplied by ChatDetailsPreviewProvider, with no-op
 * callbacks, so no view model is needed.
 */
@Composable
@Preview
private fun ChatDetailsPreview(
    @PreviewParameter(ChatDetailsPreviewProvider::class) item: ChatListItem
) {
    ChatDetailsLayout(
        item = item,
        onAddMemberClick = {},
        onReportClick = {},
        onMuteToggleChange = {},
        onLeaveClick = {},
        onRemoveMemberClick = {}
    )
}
