/*
 * Shows one yard order in a bottom sheet and drives its cancel and pickup dialogs from a view
 * model. Each time orderId changes, the screen resets the view model and loads the order. It then
 * draws from three flows: the order state, a single event state for dialogs, and a general alert
 * state. The local isSubmitting flag decides whether the sheet is visible: it is set when an order
 * item arrives and cleared after a cancel. YardsOrderDetailsLayout only draws the item and
 * forwards clicks, so the preview can render it with fixed input.
 */
package com.evsara.shared.presentation.ui.yards.orderdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.zxing.EncodeHintType
import com.evsara.shared.presentation.R
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.subtitle
import com.evsara.shared.presentation.ui.common.theme.colorWhite
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreen
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import com.evsara.shared.presentation.ui.yards.views.OrderDetailsLayout
import com.evsara.shared.presentation.ui.yards.orders.views.OrderCancelDialog
import com.evsara.shared.presentation.ui.yards.orders.views.OrderPickupDialog
import orderstate.OrderDetailsState
import orderstate.OrderDetailsEvent
import alert.AlertState
import net.glxn.qrgen.android.QRCode

@Composable
fun YardsOrderDetailsScreen(
    orderId: Int,
    onCancelled: () -> Unit,
    onCompleted: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: BaseYardsOrderDetailsViewModel
) {
    // Keyed on orderId, so this runs on first composition and again whenever the id changes. reset
    // is always called before loadOrder in the same coroutine.
    LaunchedEffect(orderId) {
        viewModel.reset()
        viewModel.loadOrder(orderId)
    }

    // Each collectAsState subscription recomposes the screen when its flow emits, and .value reads
    // the snapshot for this composition.
    val state = viewModel.orderState.collectAsState().value
    val eventState = viewModel.eventState.collectAsState().value
    val alertState = viewModel.state.collectAsState().value
    // Starts false, so the sheet stays hidden until an order item is received. remember keeps the
    // flag across recompositions, but it is not saved across configuration changes.
    var isSubmitting by remember { mutableStateOf(false) }

    if (state is OrderDetailsState.OrderDetailsItem) {
        // This runs once per loaded order, so the sheet below is shown for each new order and
        // stays hidden once a cancel has reset the flag.
        LaunchedEffect(state.orderId) {
            isSubmitting = true
        }

        // The dismiss lambda resets the view model before calling the caller's onDismiss.
        YardsOrderDetailsLayout(
            item = state,
            isSubmitting = isSubmitting,
            onMarkClick = { viewModel.onMarkClick() },
            onCancelClick = { viewModel.onCancelClick() },
            onDismiss = { viewModel.reset(); onDismiss() }
        )
        // Keyed on isCompleted, so onCompleted fires once when the flag becomes true. It fires
        // again if the flag goes false and back to true, or if the state leaves OrderDetailsItem
        // and returns completed. Switching from one completed order to another completed order
        // does not restart it, because the key is unchanged.
        LaunchedEffect(state.isCompleted) {
            if (state.isCompleted) {
                onCompleted()
            }
        }
    }

    // eventState holds a single event, so at most one of these branches is active. Any other event
    // type draws nothing.
    when (eventState) {
        is OrderDetailsEvent.Cancel -> {
            // The dialog shows loading while the alert flow is Loading. Confirming calls cancel,
            // and dismissing only acknowledges the event.
            OrderCancelDialog(
                message = eventState.message,
                isLoading = alertState is AlertState.Loading,
                onConfirm = { viewModel.cancel() },
                onDismiss = { viewModel.acknowledgeEvent() }
            )
        }

        is OrderDetailsEvent.Cancelled -> {
            // These run in an effect keyed on the event, so recomposition does not repeat them.
            // acknowledgeEvent comes last to consume the Cancelled event.
            LaunchedEffect(eventState) {
                onCancelled()
                isSubmitting = false
                viewModel.acknowledgeEvent()
            }
        }

        is OrderDetailsEvent.PickedUp -> {
            // Unlike the cancel dialog, this dialog has no loading flag. Confirming calls
            // markAsPickedUp, and dismissing acknowledges the event.
            OrderPickupDialog(
                message = eventState.message,
                onConfirm = { viewModel.markAsPickedUp() },
                onDismiss = { viewModel.acknowledgeEvent() }
            )
        }

        else -> Unit
    }

    // Shown independently of eventState, so it can be present together with a cancel or pickup
    // dialog. It is cleared through acknowledgeGeneralEvent, not acknowledgeEvent.
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(
            alert = alertState.alert,
            onDismiss = { viewModel.acknowledgeGeneralEvent() }
        )
    }
}

/**
 * Fills the full width and 95 percent of the available height. It draws a QR block for open
 * orders, then a details card with either the completed status or the mark and cancel buttons.
 */
@Composable
private fun YardsOrderDetailsLayout(
    item: OrderDetailsState.OrderDetailsItem,
    isSubmitting: Boolean,
    onMarkClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit
) {

    BottomSheetScreen(
        title = stringResource(R.string.YardsOrderDetails_Title, item.orderId),
        visible = remember(isSubmitting) { mutableStateOf(isSubmitting) },
        onDismiss = onDismiss,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.95f)
    ) {
        val typography = MaterialTheme.sharedTypography
        val spacing = MaterialTheme.sharedSpacing

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spacing.medium)
        ) {
            Spacer(Modifier.height(spacing.large))
            // The QR block and its code text are left out once the order is completed.
            if (!item.isCompleted) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            MaterialTheme.appColors.surface,
                            RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius)
                        )
                        .padding(spacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val qrCode = item.qrCode
                    // The QR bitmap is only regenerated when the code changes
                    val bitmapPainter = remember(qrCode) {
                        // Encoded at 360 by 360 pixels with zero quiet-zone margin, black modules
                        // and a transparent background, then drawn into 160 dp. For example, at
                        // density 2 that is 320 pixels, so the bitmap is slightly scaled down.
                        val bitmap = QRCode.from(qrCode)
                            .withHint(EncodeHintType.MARGIN, 0)
                            .withColor(Color.Black.toArgb(), Color.Transparent.toArgb())
                            .withSize(360, 360)
                            .bitmap()
                        mutableStateOf(bitmap.asImageBitmap())
                    }

                    Image(
                        bitmap = bitmapPainter.value,
                        contentDescription = null,
                        modifier = Modifier.size(160.dp)
                    )
                    Spacer(Modifier.height(spacing.medium))
                    AppText(
                        text = stringResource(R.string.YardsOrderDetails_CodeLabel),
                        color = MaterialTheme.appColors.textPrimary,
                        style = typography.subtitle
                    )
                    Spacer(Modifier.height(spacing.extraLarge))
                    // Shows the same qrCode string that the bitmap encodes, spaced at 8 sp so the
                    // code is easy to read out or type.
                    AppText(
                        text = qrCode,
                        color = MaterialTheme.appColors.textPrimary,
                        letterSpacing = 8.sp,
                        style = typography.caption
                    )
                }
            }
            Spacer(Modifier.height(spacing.extraLarge))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.appColors.surface,
                        RoundedCornerShape(MaterialTheme.appDimens.button.cornerRadius)
                    )
                    .padding(spacing.large)
            ) {
                // The fields are passed on under different names: orderId as title, title as name,
                // subtitle as price and description as date.
                OrderDetailsLayout(
                    title = item.orderId,
                    name = item.title,
                    price = item.subtitle,
                    date = item.description
                )
                Spacer(Modifier.height(spacing.large))

                // Completed orders get a centred white status line in place of the action buttons,
                // with extra spacing above and below it.
                if (item.isCompleted) {
                    Spacer(Modifier.height(spacing.extraLarge))
                    AppText(
                        text = stringResource(R.string.YardsOrderDetails_CompletedStatus),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorWhite,
                        textAlign = TextAlign.Center,
                        style = typography.body
                    )
                    Spacer(Modifier.height(spacing.extraLarge))
                } else {
                    // Both buttons only forward to the callbacks given by the screen. In
                    // YardsOrderDetailsScreen these call the view model's onMarkClick and
                    // onCancelClick.
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onMarkClick,
                        text = stringResource(R.string.YardsOrderDetails_MarkBtn),
                        buttonStyle = MaterialTheme.sharedButtonColors.primary,
                        dimensions = MaterialTheme.appDimens.button
                    )
                    Spacer(Modifier.height(spacing.large))
                    SecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(MaterialTheme.appDimens.button.height),
                        onClick = onCancelClick,
                        text = stringResource(R.string.General_Cancel)
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun YardsOrderDetailsPreview(
    @PreviewParameter(OrderDetailsPreviewProvider::class)
    item: OrderDetailsState.OrderDetailsItem
) {
    // isSubmitting is true here, so the sheet's visible state starts true and the preview shows
    // the content for each provided item.
    YardsOrderDetailsLayout(
        item = item,
        isSubmitting = true,
        onMarkClick = {},
        onCancelClick = {},
        onDismiss = {}
    )
}
