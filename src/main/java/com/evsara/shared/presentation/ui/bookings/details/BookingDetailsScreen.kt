/*
 * Renders a booking's details from a BookingContent state. A Data state shows the booking summary,
 * the course, optional amenity and add-on sections, a contact button, a cancellation-policy link,
 * and fee and total rows. It also gets a bottom bar with the total cost, a share button and an
 * optional cancel button. The Empty state shows shimmer placeholders and no bottom bar.
 * BookingDetailsScreen branches on the state twice, once for the bottom bar and once for the
 * scrolling body, and hands the Data fields down to private layouts, while every user action
 * leaves through the callback lambdas.
 */
package com.evsara.shared.presentation.ui.bookings.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appTypography
import com.evsara.shared.presentation.ui.common.styles.buttonColors
import com.evsara.shared.presentation.ui.common.styles.spacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.utils.noRippleClickable
import com.evsara.shared.presentation.ui.common.views.buttons.OutlinedButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.custom.TitleValueRow
import com.evsara.shared.presentation.ui.common.views.custom.TitledSection
import com.evsara.shared.presentation.ui.common.views.indicators.shimmer
import com.evsara.shared.presentation.ui.common.views.screens.DefaultScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.vellevex.common.views.CourseInfo
import com.evsara.shared.presentation.ui.vellevex.common.views.FeatureList
import com.evsara.shared.presentation.ui.vellevex.common.views.MidaZoSummary
import giveaway.model.TitleValueEntry
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.ui.state.BookingContent

/**
 * Holds no booking state of its own, so the caller supplies viewState and isCancelLoading and
 * reacts to the four callbacks. isCancelLoading is kept apart from viewState, so the cancel button
 * can change without a new BookingContent.
 */
@Composable
fun BookingDetailsScreen(
    viewState: BookingContent,
    isCancelLoading: Boolean,
    onContactClick: () -> Unit,
    onTermsClick: () -> Unit,
    onShareClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The same scroll state goes to the toolbar screen and to the column's verticalScroll below,
    // so both work from one scroll position, which rememberScrollState keeps across
    // recompositions.
    val scrollState = rememberScrollState()
    ScrollableToolbarScreen(
        title = stringResource(R.string.BookingDetails_Title),
        scrollState = scrollState,
        bottomBar = {
            when (viewState) {
                is BookingContent.Data -> ActionsLayout(
                    totalCost = viewState.totalCost,
                    isCancelLoading = isCancelLoading,
                    isCancelVisible = viewState.isCancelVisible,
                    onShareClick = onShareClick,
                    onCancelClick = onCancelClick
                )
                // Empty gets an empty lambda, so no bottom bar content is drawn while loading.
                // Both when blocks in this method must cover every BookingContent case.
                BookingContent.Empty -> {}
            }
        }
    ) { padding ->
        Column(
            Modifier
                .verticalScroll(scrollState)
                .padding(padding)
                .padding(bottom = MaterialTheme.sharedSpacing.large)
        ) {
            // The padding modifiers come after verticalScroll, so the insets and the extra bottom
            // space lie inside the scrolled content and scroll with it. Data shows the real layout
            // and Empty shows the placeholders.
            when (viewState) {
                is BookingContent.Data -> BookingDetailsDataLayout(viewState, onContactClick, onTermsClick)
                BookingContent.Empty -> BookingDetailsLoadingLayout()
            }
        }
    }
}
/**
 * Bottom bar for a loaded booking: a divider, the total row, then the share button and, only when
 * isCancelVisible is true, the cancel button, all on the surface color.
 */
@Composable
private fun ActionsLayout(
    totalCost: String,
    isCancelLoading: Boolean,
    isCancelVisible: Boolean,
    onShareClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.surface)
    ) {
        HorizontalDivider()
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
        TitleValueRow(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraLarge),
            title = stringResource(R.string.BookingDetails_TotalTitle),
            titleStyle = MaterialTheme.appTypography.subtitle,
            value = totalCost,
            valueStyle = MaterialTheme.appTypography.subtitle,
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        Row(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraLarge)
        ) {
            // With both buttons shown, weights 1 and 1.35 split the width left after the spacer,
            // so share gets 1/2.35, about 43%, and cancel about 57%. Without cancel, share alone
            // fills the row.
            TextButton(
                modifier = Modifier.weight(1f),
                onClick = onShareClick,
                text = stringResource(R.string.BookingDetails_ShareBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
            if (isCancelVisible) {
                Spacer(modifier = Modifier.width(MaterialTheme.spacing.large))
                // isCancelLoading feeds the button's selected argument, and onClick stays attached
                // whatever that value is.
                OutlinedButton(
                    modifier = Modifier.weight(1.35f),
                    onClick = onCancelClick,
                    text = stringResource(R.string.BookingDetails_CancelBookingBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                    selected = isCancelLoading
                )
            }
        }
    }
}
/**
 * Stacks the booking details above the cost section, routing onContactClick to the first and
 * onTermsClick to the second.
 */
@Composable
private fun BookingDetailsDataLayout(
    viewState: BookingContent.Data,
    onContactClick: () -> Unit,
    onTermsClick: () -> Unit
) {
    Column {
        BookingDetailsLayout(
            viewState = viewState,
            onContactClick = onContactClick
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        CostLayout(
            viewState = viewState,
            onTermsClick = onTermsClick
        )
    }
}
@Composable
private fun BookingDetailsLayout(
    viewState: BookingContent.Data,
    onContactClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraLarge)
    ) {
        // numberOfPlayers is passed twice, once to pick the plural form and once as the format
        // argument. In English, 1 picks the one form and 4 the other form, each filled with the
        // number.
        MidaZoSummary(
            dayOfWeek = viewState.dayOfWeek,
            date = viewState.date,
            players = pluralStringResource(
                R.plurals.MidaZoCheckout_PlayersLabel,
                viewState.numberOfPlayers,
                viewState.numberOfPlayers
            ),
            time = viewState.time
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        TitledSection(
            title = stringResource(R.string.MidaZoCheckout_CourseTitle)
        ) {
            CourseInfo(viewState.courseName)
        }
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        // Optional sections appear only for non-empty lists, and each brings its own trailing
        // spacer, so a skipped section leaves no extra gap before the next one.
        if (viewState.amenities.isNotEmpty()) {
            TitledSection(
                title = stringResource(R.string.MidaZoCheckout_AmenitiesTitle)
            ) {
                FeatureList(viewState.amenities)
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
        if (viewState.addOns.isNotEmpty()) {
            TitledSection(
                title = stringResource(R.string.BookingDetails_AddonsTitle)
            ) {
                FeatureList(viewState.addOns)
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
        }
        TitledSection(
            title = stringResource(R.string.BookingDetails_HaveQuestionsTitle)
        ) {
            // The contact button uses the secondary button dimensions with this horizontal
            // padding. Its selected argument comes from viewState.isContactBtnLoading, so its
            // state travels with the booking data rather than a separate parameter.
            val contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.extraLarge)
            val picture = stringResource(R.string.BookingDetails_ContactBtn)
            TextButton(
                onClick = onContactClick,
                text = picture,
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
                selected = viewState.isContactBtnLoading,
                dimensions = MaterialTheme.appDimens.secondaryButton,
                contentPadding = contentPadding
            )
        }
    }
}
/**
 * Each block has a fixed height and a width given as a fraction of the padded column, so 0.8f
 * takes 80% of it. Large spacers separate the blocks.
 */
@Composable
private fun BookingDetailsLoadingLayout() {
    // Placeholder shimmer blocks shown while the booking is loading
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraLarge)
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(74.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Box(
            Modifier
                .fillMaxWidth(0.8f)
                .height(96.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Box(
            Modifier
                .fillMaxWidth(0.3f)
                .height(56.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Box(
            Modifier
                .fillMaxWidth(0.6f)
                .height(76.dp)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
        Box(
            Modifier
                .fillMaxWidth(0.3f)
                .height(56.dp)
                .shimmer()
        )
    }
}
/**
 * A private overload picked by its items parameter. The caller's modifier goes on the column, so
 * padding passed in wraps all rows together.
 */
@Composable
private fun CostLayout(
    modifier: Modifier = Modifier,
    items: List<TitleValueEntry>,
) {
    Column(
        modifier = modifier
    ) {
        // Each entry becomes one row, with its title and value.
        items.forEachIndexed { index, item ->
            TitleValueRow(
                title = item.title,
                value = item.value
            )
            // Spacers go only between rows. For three entries, indexes 0 and 1 get one and index 2
            // does not; a single entry gets none, and an empty list emits no rows and no spacers.
            if (index < items.size - 1) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
            }
        }
    }
}
/**
 * Draws the cancellation-policy link, then the fee and total lists, each through the list overload
 * of CostLayout, which the named argument items selects.
 */
@Composable
private fun CostLayout(
    viewState: BookingContent.Data,
    onTermsClick: () -> Unit
) {
    val title = stringResource(R.string.BookingDetails_CancellationPolicyTitle)
    // The title works as a link: the link color marks it, and noRippleClickable forwards taps to
    // onTermsClick without a ripple.
    AppText(
        text = title,
        modifier = Modifier
            .padding(horizontal = MaterialTheme.spacing.extraLarge)
            .noRippleClickable(onClick = { onTermsClick() }),
        color = MaterialTheme.appColors.link,
        style = MaterialTheme.appTypography.body,
    )
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
    // Each flag is recomputed only when its list changes by equality. The divider is drawn only
    // when the list after it has entries, but an empty list still emits its padded column, so its
    // vertical padding still takes space.
    val hasFeeEntries = remember(viewState.feeEntries) { viewState.feeEntries.isNotEmpty() }
    val hasTotalEntries = remember(viewState.totalEntries) { viewState.totalEntries.isNotEmpty() }
    if (hasFeeEntries) {
        HorizontalDivider()
    }
    CostLayout(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.spacing.extraLarge,
            vertical = MaterialTheme.spacing.extraLarge
        ),
        items = viewState.feeEntries
    )
    // This divider depends only on totalEntries, so it is still drawn between the two lists when
    // feeEntries is empty.
    if (hasTotalEntries) {
        HorizontalDivider()
    }
    CostLayout(
        modifier = Modifier.padding(
            horizontal = MaterialTheme.spacing.extraLarge,
            vertical = MaterialTheme.spacing.extraLarge
        ),
        items = viewState.totalEntries
    )
}
/**
 * Design-time preview. BookingDetailsProvider supplies the BookingContent values, and each is
 * rendered with the cancel flag off and no-op callbacks.
 */
@Preview
@Composable
private fun BookingDetailsPreview(
    @PreviewParameter(BookingDetailsProvider::class) viewState: BookingContent
) {
    BookingDetailsScreen(
        viewState = viewState,
        isCancelLoading = false,
        onContactClick = {},
        onTermsClick = {},
        onShareClick = {},
        onCancelClick = {}
    )
}
