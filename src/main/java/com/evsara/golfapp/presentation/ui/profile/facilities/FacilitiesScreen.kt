/*
 * Shows the linked facilities from the model's UI state and turns the model's general alert into a
 * warning dialog. Two flows drive it. The UI state fills the list only once it is Loaded. The
 * alert state shows the dialog, and confirming the dialog both acknowledges the alert and
 * navigates up.
 */
package com.evsara.golfapp.presentation.ui.profile.facilities

import alert.AlertState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import facilities.LinkedFacilitiesUiState

/**
 * The facilities the customer is a member of, each with the date the membership started. A
 * failed load shows its alert and leaves the screen.
 */
@Composable
internal fun FacilitiesScreen(
    commonNavigator: AppNavigator,
    model: LinkedFacilitiesViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<LinkedFacilitiesViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    // Each new value from either flow recomposes the screen, so the list and the dialog update on
    // their own.
    val uiState by model.getUiState.collectAsState()
    val alertState by model.state.collectAsState()

    // Until the state is Loaded, the early return leaves only the content lambda, so the toolbar
    // shows with an empty body while the alert block below still runs.
    ScrollableToolbarScreen(title = stringResource(R.string.MyAccount_LinkedFacilitiesTitle)) { contentPadding ->
        val loaded = uiState as? LinkedFacilitiesUiState.Loaded ?: return@ScrollableToolbarScreen
        // The toolbar's content padding is applied first, then the horizontal medium spacing
        // inside it.
        Column(modifier = Modifier.fillMaxWidth().padding(contentPadding).padding(horizontal = MaterialTheme.sharedSpacing.medium)) {
            // Every facility, the first included, gets a spacer above it; an empty list leaves the
            // column blank with no message.
            loaded.facilities.forEach { facility ->
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
                Text(text = facility.title, style = MaterialTheme.sharedTypography.titleMedium, color = MaterialTheme.appColors.textPrimary)
                Text(text = facility.description, style = MaterialTheme.sharedTypography.bodyMedium, color = MaterialTheme.appColors.textSecondary)
            }
        }
    }

    (alertState as? AlertState.AlertDialogState)?.let { dialog ->
        warningAlert(alert = dialog.alert) {
            // Acknowledging comes before navigating up, so the alert the model holds is reset by
            // the time the screen leaves.
            model.acknowledgeGeneralEvent()
            commonNavigator.navigateUp()
        }
    }
}
