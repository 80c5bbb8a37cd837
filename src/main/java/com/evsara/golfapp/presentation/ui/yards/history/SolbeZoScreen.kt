/*
 * Hosts the shared SolbeZoContent composable with a Hilt view model, created by default and handed
 * straight through as its viewModel.
 */
package com.evsara.golfapp.presentation.ui.yards.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.yards.history.SolbeZoContent

@Composable
fun SolbeZoScreen(
    // The default view model is bound to the current lifecycle owner.
    model: SolbeZoViewModel = run {
        val lifecycleOwner = LocalLifecycleOwner.current
        // A caller-supplied model skips both this Hilt lookup and the binding call.
        hiltViewModel<SolbeZoViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    }
) {
    SolbeZoContent(viewModel = model)
}
