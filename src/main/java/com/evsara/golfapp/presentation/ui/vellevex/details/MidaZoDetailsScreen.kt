/*
 * Renders a details screen backed by MidaZoDetailsViewModel. The public MidaZoDetailsScreen
 * collects three flows from the model (view state, one-shot events and general alert state) and
 * hands the view state to a stateless layout, which shows either shimmer placeholders or the
 * loaded details. User input goes back to the model as calls: tapping a player count calls
 * selectPlayerCount, and the bottom button calls holdMidaZo. Events are handled during
 * composition, where they become navigator calls, an activity alert or a price-change dialog, and
 * each handled event is acknowledged back to the model.
 */
package com.evsara.golfapp.presentation.ui.vellevex.details

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.commons.ui.buttons.PrimaryButtonComposable
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.findComponentActivity
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.viewmodel.attachToLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.AlertActivity
import com.evsara.shared.presentation.ui.common.views.alerts.WarningAlert
import com.evsara.shared.presentation.ui.common.views.alerts.AlertDefaults
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.dialogs.CommonDialog
import com.evsara.shared.presentation.ui.common.views.dialogs.DialogButtonViewData
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.vellevex.common.views.FeatureList
import com.evsara.shared.presentation.ui.vellevex.common.views.MidaZoSummary
import teetimedetails.MidaZoDetailsEvent
import teetimedetails.MidaZoDetailsViewState
import alert.AlertState

/**
 * Renders the stateless layout once for each state the provider supplies, with the button not
 * loading and callbacks that do nothing, so no view model or navigator is needed.
 */
@Preview(showBackground = true)
@Composable
private fun MidaZoDetailsContentPreview(
    @PreviewParameter(MidaZoPreviewProvider::class)
    state: MidaZoDetailsViewState
) {
    MidaZoDetailsContentLayout(
        state = state,
        isLoading = false,
        onPlayerCountSelected = {},
        onConfirm = {},
    )
}

/**
 * Displays a horizontally scrollable row of player count options.
 * The selected option is highlighted.
 */
@Composable
private fun PlayerCountLayout(
    players: List<Int>,
    selectedCount: Int?,
    onPlayerCountSelected: (Int) -> Unit,
) {
    // The row gets its own remembered scroll state, so a long list of counts scrolls sideways
    // instead of being clipped; every option is a fixed 60dp square.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
    ) {
        players.forEach { count ->
            val isSelected = selectedCount != null && selectedCount == count
            Box(modifier = Modifier
                .size(60.dp)
                .background(
                    color = if (isSelected) {
                        MaterialTheme.appColors.primary
                    } else {
                        MaterialTheme.appColors.surface
                    },
                    shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius)
                )
                .noRippleClickable { onPlayerCountSelected(count) }, contentAlignment = Alignment.Center) {
                AppText(
                    text = count.toString(),
                    color = if (isSelected) {
                        MaterialTheme.appColors.onPrimary
                    } else {
                        MaterialTheme.appColors.primary
                    },
                    style = MaterialTheme.sharedTypography.labelLarge
                )
            }
            // The spacer follows every option, the last one included, so the scrolled row ends
            // with one small gap.
            Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.small))
        }
    }
}

/**
 * Stateless content shared by the screen and the preview; isLoading only drives the confirm
 * button's progress state and never swaps the body.
 */
@Composable
private fun MidaZoDetailsContentLayout(
    state: MidaZoDetailsViewState,
    isLoading: Boolean,
    onPlayerCountSelected: (Int) -> Unit,
    onConfirm: () -> Unit,
) {
    DefaultScrollableToolbarScreen(
        title = stringResource(id = R.string.MidaZoDetails_Title),
        bottomBar = {
            if (state is MidaZoDetailsViewState.MidaZoDetailsLoaded) {
                PrimaryButtonComposable(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onConfirm,
                    text = stringResource(id = R.string.MidaZoDetails_ConfirmBtn),
                    isLoading = isLoading
                )
            }
        }
    ) {
        // Loaded shows the details and Loading shows placeholders; every other view state leaves
        // the body empty under the toolbar.
        when (state) {
            is MidaZoDetailsViewState.MidaZoDetailsLoaded -> {
                MidaZoDetailsDataLayout(state, onPlayerCountSelected)
            }

            MidaZoDetailsViewState.Loading -> {
                MidaZoDetailsLoadingLayout()
            }

            else -> Unit
        }
    }
}

@Composable
private fun MidaZoDetailsDataLayout(
    state: MidaZoDetailsViewState.MidaZoDetailsLoaded,
    onPlayerCountSelected: (Int) -> Unit,
) {
    // Sections are stacked with medium spacers between them; the optional sections below bring
    // their own spacing.
    Column {
        MidaZoSummary(
            dayOfWeek = state.date,
            date = state.day,
            players = state.players,
            time = state.time,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        TitledSection(
            title = stringResource(id = R.string.MidaZoDetails_PlayersTitle),
            content = {
                PlayerCountLayout(
                    players = state.playerCounts,
                    selectedCount = state.playerCount,
                    onPlayerCountSelected = onPlayerCountSelected
                )
            }
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        // A blank course string drops both the section and its trailing spacer, so no empty gap is
        // left before the amenities.
        if (state.course.isNotBlank()) {
            TitledSection(
                title = stringResource(id = R.string.MidaZoDetails_CourseTitle),
                content = {
                    Text(
                        text = state.course,
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.sharedTypography.body
                    )
                }
            )

            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))
        }

        // Amenities render only when the list is non-empty; as the last section, it has no spacer
        // after it.
        if (state.amenities.isNotEmpty()) {
            TitledSection(
                title = stringResource(id = R.string.MidaZoDetails_AmenitiesTitle),
                content = {
                    FeatureList(items = state.amenities)
                }
            )
        }
    }
}

@Composable
private fun MidaZoDetailsLoadingLayout() {
    // Four shimmering blocks stand in for content while the state is Loading: full width at 74dp,
    // 80% at 96dp, 30% at 56dp and 60% at 76dp, separated by medium spacers.
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(74.dp)
                .shimmer()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.8f)
                .height(96.dp)
                .shimmer()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.3f)
                .height(56.dp)
                .shimmer()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.medium))

        Box(
            modifier = Modifier
                .fillMaxWidth(fraction = 0.6f)
                .height(76.dp)
                .shimmer()
        )
    }
}

@Composable
fun MidaZoDetailsScreen(
    midaZoNavigator: MidaZoNavigator,
    model: MidaZoDetailsViewModel = run {
        // The injected view model is bound to the current lifecycle owner
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<MidaZoDetailsViewModel>().also { it.attachToLifecycle(lifecycleOwner) }
    },
) {
    // Three separate flows are collected: the screen's view state, one-shot screen events and a
    // general state that may carry an alert dialog.
    val state by model.observeViewState().collectAsState()
    val events by model.observeEvents().collectAsState()
    val generalEvents by model.state.collectAsState()

    val context = LocalContext.current
    // The cast yields null when the hosting activity is not an AlertActivity, and then the error
    // branch below shows no alert.
    val componentActivity = findComponentActivity(context)
    val activity = componentActivity as? AlertActivity

    // The button spins only while the current event is ShowLoadingEvent; any other event,
    // including none, clears it.
    MidaZoDetailsContentLayout(
        state = state,
        isLoading = events is MidaZoDetailsEvent.ShowLoadingEvent,
        onPlayerCountSelected = model::selectPlayerCount,
        onConfirm = model::holdMidaZo,
    )

    // This when runs inside composition, so its side effects run again on every recomposition for
    // as long as events holds the same value; each branch calls acknowledgeEvent so the model can
    // move past the event it handled.
    when (val event = events) {
        is MidaZoDetailsEvent.ShowErrorEvent -> {
            // The error alert uses an empty title and the event's message, and the screen then
            // navigates back, so the user sees the alert after leaving the details.
            activity?.showAlert(AlertDefaults(title = "", message = event.message, type = AlertDefaults.Type.Error))
            midaZoNavigator.onBack()
            model.acknowledgeEvent()
        }

        MidaZoDetailsEvent.NavigateToConfirmEvent -> {
            // A confirm event closes the whole flow through the navigator instead of stepping back
            // one screen.
            midaZoNavigator.dismiss()
            model.acknowledgeEvent()
        }

        MidaZoDetailsEvent.NavigateToPaymentEvent -> {
            midaZoNavigator.openSearch()
            model.acknowledgeEvent()
        }

        is MidaZoDetailsEvent.ShowMessageEvent -> {
            // The dialog stays composed for as long as ShowMessageEvent is the current event; its
            // message puts the event's text into the price-changed string resource.
            CommonDialog(
                title = stringResource(R.string.MidaZoDetails_PriceChanged_Title),
                message = stringResource(R.string.MidaZoDetails_PriceChanged_Description, event.message),
                positiveButton = DialogButtonViewData(
                    title = stringResource(R.string.MidaZoDetails_PriceChanged_PositiveBtn),
                    onClick = model::onPriceAccepted
                ),
                negativeButton = DialogButtonViewData(
                    title = stringResource(R.string.General_Cancel),
                    onClick = {
                        model.acknowledgeEvent()
                        midaZoNavigator.onBack()
                    }
                )
            )
        }

        else -> Unit
    }

    (generalEvents as? AlertState.AlertDialogState)?.let {
        WarningAlert(
            alert = it.alert,
            onDismiss = {
                model.acknowledgeGeneralEvent()
            }
        )
    }
}
