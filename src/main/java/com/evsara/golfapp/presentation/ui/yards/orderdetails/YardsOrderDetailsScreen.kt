/*
 * Adapts the shared order-details composable for this app by supplying a Hilt view model by
 * default; the shared composable is imported under the alias YardsOrderDetailsContent because it
 * has this function's own name.
 */
package com.evsara.golfapp.presentation.ui.yards.orderdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.yards.orderdetails.YardsOrderDetailsScreen as YardsOrderDetailsContent

@Composable
fun YardsOrderDetailsScreen(
    orderId: Int,
    onCancelled: () -> Unit,
    onCompleted: () -> Unit,
    onDismiss: () -> Unit,
    // The default view model is bound to the current lifecycle owner.
    model: YardsOrderDetailsViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<YardsOrderDetailsViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    }
) {
    // orderId and the three callbacks pass through untouched; this function never invokes them
    // itself, only the shared content receives them.
    YardsOrderDetailsContent(
        orderId = orderId,
        onCancelled = onCancelled,
        onCompleted = onCompleted,
        onDismiss = onDismiss,
        viewModel = model
    )
}
