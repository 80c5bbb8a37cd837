/*
 * Shows a dialog for adding members to a chat, driven by a Hilt view model whose screen, chat and
 * alert state flows are collected here and rendered. AddChatMemberScreen passes the screen state
 * and the model's handlers down to AddChatMemberLayout. It answers chat and alert events with
 * dialogs or by calling onAdded, and it acknowledges each handled event back to the model.
 * AddChatMemberLayout chooses one of three variants of the shared add-member dialog: a buddy list
 * with an optional facility entry, an empty-buddies prompt, or a loading layout. The preview feeds
 * provider states into that same layout with no-op callbacks.
 */
package com.evsara.golfapp.presentation.ui.chat.addmember

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.golfapp.presentation.ui.buddies.add.AddBuddyScreen
import chat.ChatMember
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.buddies.list.buddies.views.NoBuddiesLayout
import com.evsara.shared.presentation.ui.chat.newchannel.views.CustomerSelectItem
import alert.AlertState
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.checkmarks.CheckmarkIcon
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import chat.state.ChatState
import chat.state.ScreenState

/**
 * The screen reacts to model state in composition rather than in effects, so each branch below
 * runs again on every recomposition until the model moves off that state.
 */
@Composable
fun AddChatMemberScreen(
    onAdded: (List<ChatMember>) -> Unit,
    onDismiss: () -> Unit,
    model: AddChatMemberViewModel = hiltViewModel<AddChatMemberViewModel>().also {
        // The default expression is evaluated on each call that omits model, so bindLifecycleOwner
        // runs on every such composition against the current lifecycle owner.
        it.bindLifecycleOwner(LocalLifecycleOwner.current)
    },
) {
    val screenState by model.screenState.collectAsState()
    val chatState by model.chatState.collectAsState()
    val alertState by model.state.collectAsState()
    // The flag is remembered so it survives recompositions. It is passed as a MutableState instead
    // of a plain value, so the shared dialog and the AlertEffect branch below work on one
    // instance; clearing it there hides the dialog.
    val isDialogShown = remember { mutableStateOf(true) }

    // The isLoading flag comes only from the alert flow being Loading. The in-dialog search
    // indicator is read separately from the screen data.
    AddChatMemberLayout(
        state = screenState,
        isDialogShown = isDialogShown,
        onInit = model::initData,
        isLoading = alertState is AlertState.Loading,
        onSearchQueryChange = model::onSearchQueryChange,
        onAddBuddyClick = model::onAddBuddyClick,
        onFacilitySelect = model::onFacilitySelect,
        onCustomerSelect = model::onCustomerSelect,
        onButtonClick = model::onButtonClick,
        onDismiss = onDismiss,
    )

    // Each event branch calls acknowledgeEvent, directly or from a dialog button, and that is how
    // the model is told to leave it. In the Idle branch the add-buddy screen is composed, and
    // dismissing it acknowledges the event.
    when (chatState) {
        ChatState.Idle -> {
            AddBuddyScreen(onDismiss = { model.acknowledgeEvent() })
        }
        is ChatState.ChatUnavailable -> {
            // The title is formatted with the name carried by the ChatUnavailable state. Closing
            // the dialog acknowledges the event.
            CommonDialog(
                title = stringResource(
                    R.string.Chat_NewMessage_UnavailableTitle,
                    (chatState as ChatState.ChatUnavailable).name
                ),
                message = stringResource(R.string.Chat_NewMessage_UnavailableDescription),
                positiveButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Close),
                    onClick = model::acknowledgeEvent,
                ),
            )
        }
        is ChatState.MembersAdded -> {
            // The members are handed to the caller, and the event is acknowledged right away.
            // While chatState stays MembersAdded, every recomposition would call onAdded again.
            onAdded((chatState as ChatState.MembersAdded).members)
            model.acknowledgeEvent()
        }
        is ChatState.FacilityChatUnavailable -> {
            // Same title resource as the ChatUnavailable dialog, filled with the facility's name
            // from the FacilityChatUnavailable state.
            CommonDialog(
                title = stringResource(
                    R.string.Chat_NewMessage_UnavailableTitle,
                    (chatState as ChatState.FacilityChatUnavailable).name
                ),
                message = "",
                positiveButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Close),
                    onClick = model::acknowledgeEvent,
                ),
            )
        }
        else -> {}
    }

    // Alert state is handled apart from chat state, and its events are acknowledged with
    // acknowledgeGeneralEvent rather than acknowledgeEvent.
    when (alertState) {
        is AlertState.AlertDialogState -> {
            warningAlert(
                alert = (alertState as AlertState.AlertDialogState).alert,
                onDismiss = { model.acknowledgeGeneralEvent() },
            )
        }
        is AlertState.AlertEffect -> {
            // An AlertEffect closes the dialog by clearing the shared flag, then acknowledges so
            // the effect is consumed once.
            isDialogShown.value = false
            model.acknowledgeGeneralEvent()
        }
        else -> {}
    }
}

@Composable
private fun AddChatMemberLayout(
    state: ScreenState,
    isDialogShown: MutableState<Boolean>,
    onInit: () -> Unit,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onAddBuddyClick: () -> Unit,
    onFacilitySelect: () -> Unit,
    onCustomerSelect: (CustomerItem) -> Unit,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Data picks between two variants, and Loading shows a data-less layout. There is no other
    // branch, so ScreenState is treated as having just these two cases.
    when (state) {
        is ScreenState.Data -> {
            // With buddies, the full dialog is shown with search, selection and a confirm button.
            // Without them, only a prompt to add a buddy is shown.
            if (state.hasBuddies) {
                com.evsara.shared.presentation.ui.chat.addmember.views.AddChatMemberScreen(
                    data = state.data,
                    show = isDialogShown,
                    isLoading = isLoading,
                    onShow = onInit,
                    onDismiss = onDismiss,
                    isSearching = state.data.isLoading,
                    onQueryChange = onSearchQueryChange,
                    onCustomerSelect = onCustomerSelect,
                    onButtonClick = onButtonClick,
                    scanCodeHandler = {
                        val facilityChatUser = state.facilityChatUser
                        if (facilityChatUser != null)  {
                            // The facility header and entry are added only when facilityChatUser
                            // is non-null. The buddies header below is added in both cases, so the
                            // list always begins with it or with the facility section.
                            item(content = AddChatMemberComposables.golfCourseTitleLambda)
                            // Tapping the facility entry ignores the tapped item and calls
                            // onFacilitySelect. Its checkmark mirrors state.isFacilitySelected, so
                            // it only changes after the model updates the screen state.
                            item { CustomerSelectItem(
                                customer = facilityChatUser,
                                showSubtitle = false,
                                onCustomerSelect = { onFacilitySelect() },
                                trailingContent = {
                                    CheckmarkIcon(
                                        selected = state.isFacilitySelected,
                                    )
                                },
                            ) }
                        }
                        item(content = AddChatMemberComposables.buddiesTitleLambda)
                    },
                )
            } else {
                // This variant passes no isLoading, search flag, selection callback or button
                // handler. Only the query callback and NoBuddiesLayout's add-buddy action reach
                // the model.
                com.evsara.shared.presentation.ui.chat.addmember.views.AddChatMemberScreen(
                    data = state.data,
                    show = isDialogShown,
                    onShow = onInit,
                    onDismiss = onDismiss,
                    onQueryChange = onSearchQueryChange,
                    content = {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = MaterialTheme.sharedSpacing.verticalPadding),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            NoBuddiesLayout(onAddBuddyClick = onAddBuddyClick)
                        }
                    },
                )
            }
        }
        // The loading variant has no data to pass. It uses the fixed header and content lambdas
        // held in AddChatMemberComposables, and onShow still triggers initData.
        ScreenState.Loading -> {
            com.evsara.shared.presentation.ui.chat.addmember.views.AddChatMemberScreen(
                show = isDialogShown,
                onShow = onInit,
                onDismiss = onDismiss,
                headerContent = AddChatMemberComposables.screenLambda,
                content = AddChatMemberComposables.contentLambda,
            )
        }
    }
}

@Preview
@Composable
private fun AddChatMemberPreview(
    @PreviewParameter(AddChatMemberPreviewProvider::class)
    state: ScreenState,
) {
    // Every state from AddChatMemberPreviewProvider goes through the real layout, with a fresh
    // flag set to true so the dialog is visible.
    AddChatMemberLayout(
        state = state,
        isDialogShown = remember { mutableStateOf(true) },
        onInit = {},
        isLoading = false,
        onSearchQueryChange = {},
        onAddBuddyClick = {},
        onFacilitySelect = {},
        onCustomerSelect = {},
        onButtonClick = {},
        onDismiss = {},
    )
}
