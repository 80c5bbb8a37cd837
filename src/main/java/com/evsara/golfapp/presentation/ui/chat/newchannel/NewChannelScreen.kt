/*
 * Runs the new-chat flow as a screen driven by state. NewChannelScreen collects three flows from
 * NewChannelViewModel: the UI state, the current event and the alert. It passes the UI state and
 * view-model method references to NewChannelLayout, and it renders a dialog, the add-buddy screen
 * or navigation for whichever event is current. NewChannelLayout picks one of three layouts by the
 * NewChannelItem subtype, and it lays a scrim with a spinner over them while the alert is Loading.
 * Events and alerts stay on screen until the matching acknowledge method on the view model runs,
 * and that is how each dialog or overlay goes away.
 */
package com.evsara.golfapp.presentation.ui.chat.newchannel

import alert.AlertState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import buddies.BuddyItem
import com.evsara.golfapp.presentation.ui.buddies.add.AddBuddyScreen
import com.evsara.golfapp.presentation.ui.chat.common.navigation.ChatNavigator
import com.evsara.golfapp.presentation.ui.chat.newchannel.views.CustomerList
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.chat.newchannel.views.ChatMembersSection
import com.evsara.shared.presentation.ui.chat.newchannel.views.CustomerRow
import com.evsara.shared.presentation.ui.chat.newchannel.views.PrivateMessageSection
import com.evsara.shared.presentation.ui.chat.newchannel.views.SelectedMembersRow
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedColors
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.buttonText
import com.evsara.shared.presentation.ui.common.theme.colorAccentOne
import com.evsara.shared.presentation.ui.common.theme.colorTintOne
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.theme.colorScrim
import com.evsara.shared.presentation.ui.common.utils.HideKeyboardOnScroll
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.viewmodel.inject
import com.evsara.shared.presentation.ui.common.views.alerts.WarningAlert
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.checkmarks.CheckmarkIcon
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.textfields.SearchTextField
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import state.NewChannelEvent
import state.NewChannelItem

/**
 * Route wiring the new-channel screen to its [NewChannelViewModel].
 *
 * Collects the view model's UI state, event and alert streams, forwards the UI state to [NewChannelLayout] and reacts
 * to the current event and alert.
 */
@Composable
fun NewChannelScreen(
    navigator: ChatNavigator,
    viewModel: NewChannelViewModel =
        run {
            // Binds the injected view model to the current lifecycle owner.
            val lifecycleOwner = LocalLifecycleOwner.current
            // This default is evaluated on every call that omits viewModel, so bindLifecycleOwner runs with
            // the current lifecycle owner each time NewChannelScreen recomposes.
            hiltViewModel<NewChannelViewModel>().also { it.inject(lifecycleOwner) }
        },
) {
    // The no-argument collectAsState works only on a StateFlow and starts from its current value,
    // so the first frame already shows the view model's state, and each later emission recomposes
    // this route.
    val uiState by viewModel.uiState.collectAsState()
    // The event is held as state, not consumed once. Its branch below is composed again on every
    // recomposition until the view model emits a different value, which is why every handled
    // branch ends by calling acknowledgeEvent.
    val event by viewModel.eventFlow.collectAsState()
    val alert by viewModel.state.collectAsState()
    // Only a Loading alert turns on the scrim. An AlertDialogState is shown by WarningAlert
    // further down instead, and any other alert state draws nothing here.
    val showScrim = alert is AlertState.Loading
    val isLoading = false

    // Every callback is a method reference, so the layout never touches the view model itself.
    // onClose leaves through the navigator directly, whereas onBack is routed to the view model.
    NewChannelLayout(
        channel = uiState,
        showScrim = showScrim,
        isLoading = isLoading,
        onSearchQueryChange = viewModel::onSearchQueryChange,
        onCustomerSelect = viewModel::onCustomerSelect,
        onFacilitySelect = viewModel::onFacilitySelect,
        onAddBuddyClick = viewModel::onAddBuddyClick,
        onNewGroupClick = viewModel::onNewGroupClick,
        onRemoveGroupMember = viewModel::onRemoveGroupMemberClick,
        onGroupMembersSelectionDone = viewModel::onGroupMembersSelectionDone,
        onGroupNameChange = viewModel::onGroupNameChange,
        onCreateGroupClick = viewModel::onStartGroupChat,
        onBack = viewModel::onBack,
        onClose = navigator::back,
    )

    // The event is copied into a local val because a `by` delegate cannot be smart cast; this lets
    // each branch read fields such as e.name or e.channelId. Both unavailable-chat branches show a
    // CommonDialog whose only button acknowledges the event, so the dialog stays until it is
    // tapped.
    when (val e = event) {
        // AddBuddyScreen is composed only while this event is current. Its onDismiss acknowledges
        // the event, and that is what takes the screen out of composition.
        NewChannelEvent.AddBuddy ->
            AddBuddyScreen(onDismiss = { viewModel.acknowledgeEvent() })
        is NewChannelEvent.StartChatForUser ->
            CommonDialog(
                title = stringResource(R.string.Chat_NewMessage_UnavailableTitle, e.name),
                message = stringResource(R.string.Chat_NewMessage_UnavailableDescription),
                positiveButton =
                    DialogButtonViewData(
                        title = stringResource(R.string.General_Close),
                        onClick = viewModel::acknowledgeEvent,
                    ),
            )
        is NewChannelEvent.StartChatForFacility ->
            CommonDialog(
                title = stringResource(R.string.Chat_NewMessage_UnavailableTitle, e.name),
                message = "",
                positiveButton =
                    DialogButtonViewData(
                        title = stringResource(R.string.General_Close),
                        onClick = viewModel::acknowledgeEvent,
                    ),
            )
        is NewChannelEvent.OpenChat -> {
            // Navigation runs in an effect keyed on the event, so a recomposition before the
            // acknowledgement lands does not open the chat again.
            LaunchedEffect(e) {
                // Because the effect is keyed on e, it does not restart while the same event is
                // only recomposed. A later OpenChat that compares unequal to this one starts a
                // fresh effect and navigates again.
                navigator.openChat(e.channelId)
                // Acknowledging after openChat tells the view model that navigation has been
                // handled, so the event can move on from OpenChat.
                viewModel.acknowledgeEvent()
            }
        }
        else -> Unit
    }

    // alert is a delegated property, so this check does not smart cast it; that is why the next
    // line needs an explicit cast.
    if (alert is AlertState.AlertDialogState) {
        // Dismissal goes through acknowledgeGeneralEvent, which is a separate method from the
        // acknowledgeEvent used for events, so the alert stream and the event stream are cleared
        // independently of each other.
        WarningAlert(
            alert = (alert as AlertState.AlertDialogState).alert,
            onDismiss = { viewModel.acknowledgeGeneralEvent() },
        )
    }
}

/**
 * Stateless content for every channel type: the private-message layout, the group-member selection and the group
 * members section.
 *
 * @param showScrim `true` while a blocking operation runs: dims the screen and shows a spinner above it
 * @param isLoading While `true`, a spinner sits under the search field
 */
@Composable
private fun NewChannelLayout(
    channel: NewChannelItem,
    showScrim: Boolean,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerItem) -> Unit,
    onFacilitySelect: () -> Unit,
    onAddBuddyClick: () -> Unit,
    onNewGroupClick: () -> Unit,
    onRemoveGroupMember: (BuddyItem) -> Unit,
    onGroupMembersSelectionDone: () -> Unit,
    onGroupNameChange: (String) -> Unit,
    onCreateGroupClick: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    // Box children draw in the order they are declared, so the scrim and spinner, declared after
    // the layout, are drawn on top of it and cover the whole content.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .fillMaxHeight(0.95f),
        contentAlignment = Alignment.Center,
    ) {
        // The NewChannelItem subtype sets the step: CreateState is a 1:1 message, GroupState is
        // member picking and NameGroupState is naming the group. In the naming step every member
        // row except the last gets a divider. With 3 members, indices 0 and 1 have one (index < 2)
        // and index 2 does not. Those rows have empty click and trailing handlers.
        when (channel) {
            is NewChannelItem.CreateState ->
                PrivateMessageLayout(
                    channel = channel,
                    isLoading = isLoading,
                    onSearchQueryChange = onSearchQueryChange,
                    onCustomerSelect = onCustomerSelect,
                    onFacilitySelect = onFacilitySelect,
                    onAddBuddyClick = onAddBuddyClick,
                    onNewGroupClick = onNewGroupClick,
                    onClose = onClose,
                )
            is NewChannelItem.GroupState ->
                GroupLayout(
                    group = channel,
                    isLoading = isLoading,
                    onSearchQueryChange = onSearchQueryChange,
                    onFacilitySelect = onFacilitySelect,
                    onCustomerSelect = onCustomerSelect,
                    onAddBuddyClick = onAddBuddyClick,
                    onRemoveGroupMember = onRemoveGroupMember,
                    onBack = onBack,
                    onNext = onGroupMembersSelectionDone,
                )
            is NewChannelItem.NameGroupState ->
                ChatMembersSection(
                    title = channel.title,
                    name = channel.name,
                    isValid = channel.isValid,
                    customers = channel.members,
                    onGroupNameChange = onGroupNameChange,
                    onCreateGroupClick = onCreateGroupClick,
                    onBack = onBack,
                ) { index, customer ->
                    CustomerRow(
                        customer = customer,
                        showDivider = index < channel.members.size - 1,
                        onClick = {},
                        trailing = {},
                    )
                }
            else -> Unit
        }

        // The scrim fills the Box with only its top corners rounded by appDimens.radius, so the
        // bottom corners stay square. The spinner is passed visible = true because this if already
        // decides whether it shows.
        if (showScrim) {
            // Scrim with rounded top corners over the whole content.
            ScrimBackgroundLayout(
                Modifier
                    .fillMaxSize()
                    .background(
                        colorScrim,
                        RoundedCornerShape(
                            topStart = MaterialTheme.appDimens.radius,
                            topEnd = MaterialTheme.appDimens.radius,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp,
                        ),
                    ),
            )
            // Loading Indicator
            LoadingIndicator(visible = true)
        }
    }
}

/**
 * Screen scaffold for a 1:1 message: title, a "Close" action, the [PrivateMessageSection] entry to start a group, the
 * search field and the customer list.
 */
@Composable
private fun PrivateMessageLayout(
    channel: NewChannelItem.CreateState,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerItem) -> Unit,
    onFacilitySelect: () -> Unit,
    onAddBuddyClick: () -> Unit,
    onNewGroupClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The FocusRequester is remembered so the same instance lasts across recompositions. It is
    // attached to the search field below and given to HideKeyboardOnScroll together with the list
    // state, which links the list's scrolling to the field's focus.
    val focusRequester = remember { FocusRequester() }
    // This same listState is passed to CustomerList, so the scroll position HideKeyboardOnScroll
    // receives belongs to the list that is shown.
    val listState = rememberLazyListState()
    HideKeyboardOnScroll(listState, focusRequester)

    // Only the top value of the scaffold's padding is applied to the content Column, so the
    // content is pushed below the toolbar while its bottom edge gets no inset.
    ScrollableToolbarScreen(
        modifier = Modifier.fillMaxHeight(0.95f),
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(all = MaterialTheme.sharedSpacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The title text comes from the state, so the view model sets it. weight(1f) takes
                // the remaining row width and pushes the Close action to the far end.
                AppText(
                    modifier = Modifier.weight(1f),
                    text = channel.title,
                    color = colorWhite,
                    fontSize = 17.sp,
                    style = MaterialTheme.sharedTypography.titleMedium,
                )
                // remember(onClose) keeps one lambda instance for each onClose, so appClickable
                // gets the same argument across recompositions. The label uses the golfapp
                // module's R, not the shared R imported for the other strings.
                AppText(
                    modifier = Modifier.appClickable(onClick = remember(onClose) { { onClose() } }),
                    text = stringResource(com.evsara.golfapp.presentation.R.string.General_Close),
                    color = colorTintOne,
                    style = MaterialTheme.sharedTypography.buttonText,
                )
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))

            // Tapping this section calls onNewGroupClick, which is the way from the 1:1 step into
            // member picking.
            PrivateMessageSection(
                modifier = Modifier.fillMaxWidth().padding(horizontal = MaterialTheme.sharedSpacing.medium),
                onClick = onNewGroupClick,
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))

            // This is a controlled field: it shows channel.searchQuery and sends each edit to
            // onSearchQueryChange. The visible text changes only after the view model emits a
            // state that carries the new query.
            SearchTextField(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.sharedSpacing.medium)
                        .focusRequester(focusRequester),
                value = channel.searchQuery,
                label = stringResource(R.string.General_SearchHint),
                onValueChange = onSearchQueryChange,
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))

            // isLoading shows a smaller spinner, sized by the secondaryButton indicator
            // dimensions, above the list without covering it, unlike the full-screen scrim.
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = MaterialTheme.sharedSpacing.medium),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    LoadingIndicator(
                        visible = true,
                        color = MaterialTheme.sharedColors.colorAccentOne,
                        size = MaterialTheme.appDimens.secondaryButton.indicatorSize,
                        strokeWidth = MaterialTheme.appDimens.secondaryButton.indicatorStrokeWidth,
                    )
                }
            }

            // The facility is passed as the selected entry. When it is null, selectedName falls
            // back to an empty string and showSelected is false. In this layout the trailing
            // checkmark is always unselected, whatever the customer.
            CustomerList(
                listState = listState,
                selectedName = channel.facility?.name.orEmpty(),
                selectedCustomer = channel.facility,
                showSelected = channel.facility != null,
                customers = channel.customer,
                hasBuddies = channel.hasBuddies,
                onFacilitySelect = onFacilitySelect,
                onAddBuddyClick = onAddBuddyClick,
                onCustomerSelect = onCustomerSelect,
            ) { CheckmarkIcon(selected = false) }
        }
    }
}

/**
 * Screen scaffold for the group member picker: title, a back button, a "Next" action, the selected-members strip, the
 * search field and the customer list with a checkmark for every selected customer.
 */
@Composable
private fun GroupLayout(
    group: NewChannelItem.GroupState,
    isLoading: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onFacilitySelect: () -> Unit,
    onCustomerSelect: (CustomerItem) -> Unit,
    onAddBuddyClick: () -> Unit,
    onRemoveGroupMember: (BuddyItem) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
) {
    // This pairs focus and scroll the same way PrivateMessageLayout does, but each layout
    // remembers its own instances. Moving between CreateState and GroupState therefore drops the
    // old ones and starts the list at a fresh position.
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    HideKeyboardOnScroll(listState, focusRequester)

    ScrollableToolbarScreen(
        modifier = Modifier.fillMaxHeight(0.95f),
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(end = MaterialTheme.sharedSpacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = onBack,
                ) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                AppText(
                    modifier = Modifier.weight(1f),
                    text = group.title,
                    color = colorWhite,
                    fontSize = 17.sp,
                    style = MaterialTheme.sharedTypography.titleMedium,
                )
                // Next stays disabled until the state reports isValid, so
                // onGroupMembersSelectionDone can only fire when the view model accepts the
                // current selection.
                SecondaryButton(
                    text = stringResource(R.string.General_Next),
                    onClick = onNext,
                    enabled = group.isValid,
                )
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))

            // Strip with the members picked so far.
            if (group.members.isNotEmpty()) {
                // The strip and its trailing spacer are drawn only when at least one member is
                // picked. Tapping remove passes that member's BuddyItem to onRemoveGroupMember.
                SelectedMembersRow(
                    contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.medium),
                    members = group.members,
                    onRemove = onRemoveGroupMember,
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
            }

            // The group state keeps its text in query rather than searchQuery, but both layouts
            // send edits to the same onSearchQueryChange.
            SearchTextField(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.sharedSpacing.medium)
                        .focusRequester(focusRequester),
                value = group.query,
                label = stringResource(R.string.General_SearchHint),
                onValueChange = onSearchQueryChange,
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))

            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = MaterialTheme.sharedSpacing.medium),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    LoadingIndicator(
                        visible = true,
                        color = MaterialTheme.sharedColors.colorAccentOne,
                        size = MaterialTheme.appDimens.secondaryButton.indicatorSize,
                        strokeWidth = MaterialTheme.appDimens.secondaryButton.indicatorStrokeWidth,
                    )
                }
            }

            // Unlike the 1:1 layout, each row's checkmark here shows selection by id. For example,
            // with selectedIds = {7, 12}, the customers with id 7 and 12 are ticked and all others
            // are not.
            CustomerList(
                listState = listState,
                selectedName = group.facility?.name.orEmpty(),
                selectedCustomer = group.facility,
                showSelected = group.facility != null,
                customers = group.customer,
                hasBuddies = group.hasBuddies,
                onFacilitySelect = onFacilitySelect,
                onAddBuddyClick = onAddBuddyClick,
                onCustomerSelect = onCustomerSelect,
            ) { CheckmarkIcon(selected = group.selectedIds.contains(it.id)) }
        }
    }
}

/**
 * Renders NewChannelLayout once for each value from NewChannelPreviewProvider, with no scrim, no
 * spinner and no-op callbacks, so each state's layout can be checked without a view model.
 */
@Preview
@Composable
private fun NewChannelPreview(
    @PreviewParameter(NewChannelPreviewProvider::class) channel: NewChannelItem,
) {
    NewChannelLayout(
        channel = channel,
        showScrim = false,
        isLoading = false,
        onSearchQueryChange = {},
        onCustomerSelect = {},
        onFacilitySelect = {},
        onAddBuddyClick = {},
        onNewGroupClick = {},
        onRemoveGroupMember = {},
        onGroupMembersSelectionDone = {},
        onGroupNameChange = {},
        onCreateGroupClick = {},
        onBack = {},
        onClose = {},
    )
}
