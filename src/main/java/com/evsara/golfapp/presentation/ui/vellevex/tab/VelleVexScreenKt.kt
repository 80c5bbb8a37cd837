/*
 * Renders a tab listing bookable items for a chosen day below a fixed header with a title, a
 * calendar link, a day strip and an optional account reminder. VelleVexScreen ties a view model to
 * the stateless VelleVexScreenContent. It collects the view state, alert state and intent flows,
 * forwards every user action to the model as a callback, and reacts to the current intent by
 * showing a calendar, price or filter sheet, or by navigating. Each handled intent is cleared
 * through acknowledgeEvent, either when its sheet is dismissed or once its navigation has run,
 * while alert dialogs are cleared separately through acknowledgeGeneralEvent.
 */
package com.evsara.golfapp.presentation.ui.vellevex.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.commons.views.CommonScaffold
import com.evsara.golfapp.presentation.ui.commons.views.account.AccountReminderCard
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.viewmodel.observeLifecycle
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.date.DateList
import com.evsara.shared.presentation.ui.common.views.date.FullCalendarScreen
import com.evsara.shared.presentation.ui.common.views.screens.FilterScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableLazyContentScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.vellevex.common.views.SectionTitle
import com.evsara.shared.presentation.ui.vellevex.common.views.SelectPriceScreen
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewData
import com.evsara.shared.presentation.ui.vellevex.list.views.NextDayButton
import com.evsara.shared.presentation.ui.vellevex.list.views.VelleVexList
import com.evsara.shared.presentation.ui.vellevex.list.views.VelleVexListLoading
import app.analytics.events.AnalyticsEvent.MidaZoEvents
import alert.AlertState
import vellevex.state.VelleVexIntent
import vellevex.state.VelleVexViewState

/**
 * Entry point of the tab; it owns no state of its own and only maps model flows and callbacks onto
 * the content and the intent overlays.
 */
@Composable
fun VelleVexScreen(
    navigator: MidaZoNavigator,
    commonNavigator: AppNavigator,
    model: VelleVexViewModel = run {
        // The default is evaluated only when the caller passes no model, so only a model created
        // here through hiltViewModel is bound to the current lifecycle owner by observeLifecycle.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<VelleVexViewModel>().also { it.observeLifecycle(lifecycleOwner) }
    },
) {
    val viewState by model.viewState.collectAsState()
    val alertState by model.state.collectAsState()
    val intent by model.intent.collectAsState()
    // Only AlertState.Loading counts as loading; any other alert state, including a dialog, leaves
    // the list visible.
    val isLoading = alertState is AlertState.Loading

    VelleVexScreenContent(
        viewState = viewState,
        isLoading = isLoading,
        onValidateAccountClick = {
            commonNavigator.toValidateAccount()
        },
        onViewCalendarClick = {
            model.onViewCalendarClick()
        },
        onDayClick = {
            model.onDaySelected(it)
        },
        onBookClick = {
            model.onBookMidaZoClick(it)
        },
        onNextDayClick = {
            model.onNextDayClick()
        },
        onViewAllDailyDealsClick = {
            model.onDailyDealsClick()
        },
        onFilterClick = {
            model.onFilterClick()
        },
    )

    // A null intent adds nothing; sheet-type intents are drawn on every recomposition while they
    // remain the current value, and unknown intent types fall through to the empty else branch.
    intent?.let {
        when (it) {
            is VelleVexIntent.ViewCalendar -> {
                // The chosen date goes to onCalendarDateSelected, onConfirm only records the reset
                // analytics event, and minDate and maxDate bound which days can be picked.
                FullCalendarScreen(
                    selectedMillis = it.selectedDateMillis,
                    confirmText = stringResource(id = R.string.General_Confirm),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    minDate = it.minDateMillis,
                    maxDate = it.maxDateMillis,
                    onConfirmClick = { dateMillis -> model.onCalendarDateSelected(dateMillis) },
                    onConfirm = {
                        model.trackEvent(MidaZoEvents.VelleVexCalendarResetBtn)
                    },
                    onDismiss = {
                        model.acknowledgeEvent()
                    }
                )
            }

            is VelleVexIntent.SelectPrice -> {
                // Picking a price hands it to onPriceSelected; dismissing the sheet clears the
                // intent.
                SelectPriceScreen(
                    prices = it.prices,
                    onPriceSelected = { price -> model.onPriceSelected(price) },
                    onDismiss = { model.acknowledgeEvent() })
            }

            is VelleVexIntent.BookMidaZo -> {
                // Navigation runs once per intent in an effect, and the intent is acknowledged
                // right after it.
                LaunchedEffect(it) {
                    // Checkout receives the item id, price id and price, tagged with the tee times
                    // access source.
                    navigator.navigateToCheckout(
                        it.id, it.priceId,
                        it.price,
                        NavRoutes.Screens.Destination.AccessSource.TEE_TIMES
                    )
                    model.acknowledgeEvent()
                }
            }

            is VelleVexIntent.AllDailyDeals -> LaunchedEffect(it) {
                // As in the booking branch, the effect is keyed on the intent, so recompositions
                // with an equal intent do not open the reservation screen again.
                navigator.openReservation(it.timestamp)
                model.acknowledgeEvent()
            }

            is VelleVexIntent.Filters -> {
                // selectedPosition marks the active filter in values; a pick goes to
                // onFilterSelected and dismissing clears the intent.
                FilterScreen(
                    title = stringResource(id = R.string.CourseFilter_Title),
                    values = it.values,
                    selectedPosition = it.selectedPosition,
                    onFilterSelected = { filter ->
                        model.onFilterSelected(filter)
                    },
                    onDismiss = { model.acknowledgeEvent() })
            }

            else -> {}
        }
    }

    // Alerts are checked independently of the intent, so an alert dialog can appear on top of an
    // open intent sheet.
    if (alertState is AlertState.AlertDialogState) {
        // The explicit cast is needed because alertState is a delegated property, which Kotlin
        // cannot smart cast after the is check.
        warningAlert(alert = (alertState as AlertState.AlertDialogState).alert) {
            model.acknowledgeGeneralEvent()
        }
    }
}

/**
 * Stateless layout driven only by viewState and isLoading, so the preview can render it with no
 * view model.
 */
@Composable
fun VelleVexScreenContent(
    viewState: VelleVexViewState,
    isLoading: Boolean,
    onValidateAccountClick: () -> Unit,
    onViewCalendarClick: () -> Unit,
    onDayClick: (Int) -> Unit,
    onBookClick: (MidaZoItemViewData) -> Unit,
    onNextDayClick: () -> Unit,
    onViewAllDailyDealsClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // The same state is handed to the scroll container and to VelleVexList, so the header offset
    // and the scroll to the top act on one list.
    val listState = rememberLazyListState()

    // Scroll back to the top while loading
    LaunchedEffect(isLoading) {
        // Keyed on isLoading, so the scroll runs only when the flag changes; a change back to
        // false does nothing.
        if (isLoading) listState.animateScrollToItem(0)
    }

    // With validation required the header and list top padding is 148 + 104 = 252 dp, otherwise
    // 148 dp.
    val accPadding = if (viewState.requiresValidation) 104.dp else 0.dp
    val listPadding = HEADER_HEIGHT + accPadding

    CommonScaffold {
        // The header is drawn at exactly listPadding tall and the list is offset by the same
        // value, so the first row starts just below the header.
        ScrollableLazyContentScreen(
            backgroundColor = MaterialTheme.appColors.background,
            listState = listState,
            listContentPadding = listPadding,
            headerClipped = false,
            header = { _ ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(listPadding)
                        .background(MaterialTheme.appColors.background)
                        .noRippleClickable {}
                ) {
                    // Spacing
                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.verticalSpacing))
                    // Title
                    TitleLayout(onViewCalendarClick)
                    // Spacing
                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))
                    // Days
                    DateList(
                        list = viewState.days,
                        selectedDateIndex = viewState.selectedDayPosition,
                        contentPadding = PaddingValues(horizontal = MaterialTheme.sharedSpacing.horizontal),
                        onDateSelected = onDayClick
                    )
                    // The reminder block is drawn only when requiresValidation is true, matching
                    // the extra 104 dp added to the header height, so the fixed header height
                    // assumes the block fits in that space.
                    if (viewState.requiresValidation) {
                        // Spacing
                        Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.horizontal))
                        // Validate your account
                        AccountReminderCard(
                            modifier = Modifier.padding(
                                horizontal = MaterialTheme.sharedSpacing.horizontal
                            ),
                            message = stringResource(id = com.evsara.golfapp.presentation.R.string.AccountValidation_Reminder),
                            onClick = onValidateAccountClick
                        )
                    }
                }
            },
            scrollableContent = { padding ->
                val contentPadding = PaddingValues(
                    start = MaterialTheme.sharedSpacing.horizontal,
                    top = padding.calculateTopPadding(),
                    end = MaterialTheme.sharedSpacing.horizontal,
                    bottom = padding.calculateBottomPadding()
                )
                when {
                    // Order matters: loading wins over the empty state, and the list is shown only
                    // when emptyState is null.
                    isLoading -> VelleVexListLoading(
                        contentPadding = contentPadding
                    )

                    viewState.emptyState != null -> {
                        // The empty layout uses the scaffold padding directly rather than
                        // contentPadding, so the filter title gets its horizontal padding on its
                        // own modifier instead.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(padding)
                        ) {
                            // The filter title appears only when a filter name is set, and tapping
                            // it reopens the filter sheet through onFilterClick.
                            viewState.selectedFilterName?.let { selectedFilterName ->
                                Column {
                                    SectionTitle(
                                        modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.horizontal),
                                        text = selectedFilterName,
                                        onClick = onFilterClick,
                                    )
                                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))
                                }
                            }
                            // Weights of 2 and 4 split the free height so that one third of it
                            // sits above the next day button and two thirds below it.
                            Spacer(modifier = Modifier.weight(2f))
                            NextDayButton(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                enabled = true,
                                onNextDayClick = onNextDayClick
                            )
                            Spacer(modifier = Modifier.weight(4f))
                        }
                    }

                    else -> {
                        // sectionTitleHeader stays null when no filter is selected, so the list
                        // then gets no header; it has no horizontal padding here because
                        // contentPadding already supplies it.
                        val sectionTitleHeader = viewState.selectedFilterName?.let { selectedFilterName ->
                            @Composable {
                                Column {
                                    SectionTitle(
                                        text = selectedFilterName,
                                        onClick = onFilterClick,
                                    )
                                    Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.itemSpacing))
                                }
                            }
                        }
                        // contentPadding combines the horizontal spacing with the top and bottom
                        // values from the scroll container, keeping rows clear of the header
                        // offset.
                        VelleVexList(
                            velleVex = viewState.velleVex,
                            dailyDeals = viewState.dailyDeals,
                            listState = listState,
                            contentPadding = contentPadding,
                            header = sectionTitleHeader,
                            hasMoreDailyDeals = viewState.hasMoreDailyDeals,
                            onViewAllDailyDealsClick = onViewAllDailyDealsClick,
                            onBookClick = onBookClick,
                        )
                    }
                }
            },
        )
    }
}

/**
 * Renders the content once for each state from VelleVexViewStatePreviewProvider, with loading off
 * and no-op callbacks.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF2F2F7)
@Composable
private fun VelleVexScreenContentPreview(
    @PreviewParameter(VelleVexViewStatePreviewProvider::class) viewState: VelleVexViewState,
) {
    VelleVexScreenContent(
        viewState = viewState,
        isLoading = false,
        onValidateAccountClick = {

        },
        onViewCalendarClick = {

        },
        onDayClick = {

        },
        onBookClick = {

        },
        onNextDayClick = {

        },
        onViewAllDailyDealsClick = {

        },
        onFilterClick = {

        }
    )
}

/**
 * The title takes two thirds of the width left after the largeSpacing gap, and the calendar link
 * takes the remaining third; the whole link column, not only its text, reacts to taps.
 */
@Composable
private fun TitleLayout(onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = MaterialTheme.sharedSpacing.itemSpacing)
    ) {
        // Title
        AppText(
            text = stringResource(R.string.VelleVex_Title),
            modifier = Modifier.weight(2f),
            color = MaterialTheme.appColors.titleText,
            style = MaterialTheme.sharedTypography.title,
        )
        Spacer(modifier = Modifier.width(MaterialTheme.sharedSpacing.largeSpacing))
        // Link to calendar
        Column(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable { onClick() }
        ) {
            // The spacer pushes the link text down by the horizontal spacing value, so it sits
            // lower than the top of the title text.
            Spacer(modifier = Modifier.height(MaterialTheme.sharedSpacing.horizontal))
            AppText(
                text = stringResource(R.string.VelleVex_ViewCalendarBtn),
                color = MaterialTheme.appColors.linkText,
                textAlign = TextAlign.End,
                style = MaterialTheme.sharedTypography.labelLarge,
            )
        }
    }
}

/** Height of the tab's header (title, calendar link and days) without the account reminder. */
private val HEADER_HEIGHT = 148.dp
