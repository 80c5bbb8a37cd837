/*
 * Shows facility details by handing layout to the shared CourseDetailsScreen, which gets the view
 * model's view state plus callbacks that open the map, dialer or email app, or report a
 * send-message click. Three view model flows are collected as state: alerts, view state and a
 * pending effect. Effects are handled during composition, and each handled effect is followed by
 * acknowledgeEvent. An alert dialog state shows a warning whose dismissal calls
 * acknowledgeGeneralEvent.
 */
package com.evsara.golfapp.presentation.ui.home.facilitydetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.utils.openDialApp
import com.evsara.shared.presentation.ui.common.utils.openEmailApp
import com.evsara.shared.presentation.ui.common.utils.openMap
import com.evsara.shared.presentation.ui.common.views.alerts.warningAlert
import com.evsara.shared.presentation.ui.common.viewmodel.injectLifecycleOwner
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.course.details.CourseDetailsPreviewProvider
import com.evsara.shared.presentation.ui.course.details.CourseDetailsScreen
import alert.AlertState
import bottomnav.BottomNavTab
import model.CourseDetailsEffect
import model.CourseDetailsState

/**
 * Renders the facility details screen and reacts to its effects and alerts.
 */
@Composable
fun FacilityDetailsScreen(
    commonNavigator: AppNavigator,
    model: FacilityDetailsViewModel = LocalLifecycleOwner.current.let { lifecycleOwner ->
        hiltViewModel<FacilityDetailsViewModel>().also {
            // The default view model is given the current lifecycle owner before use; this runs
            // only when the caller passes no model.
            injectLifecycleOwner(it, lifecycleOwner)
        }
    },
) {
    val alertState by model.state.collectAsState()
    val viewState by model.viewState.collectAsState()
    val effect by model.event.collectAsState()
    val context = LocalContext.current // This gets the context from the composable scope

    CourseDetailsScreen(
        viewState,
        { lat, lng -> openMap(context, lat, lng) },
        context::openDialApp,
        context::openEmailApp,
        {
            model.onSendMessageClick()
        }
    )
    when (effect) {
        is CourseDetailsEffect.CourseDetailsEffectNavigate -> {
            // The explicit cast is needed because `effect` is a delegated property, which Kotlin
            // cannot smart-cast after the `is` check.
            commonNavigator.openLink((effect as CourseDetailsEffect.CourseDetailsEffectNavigate).url)
            model.acknowledgeEvent()
        }

        CourseDetailsEffect.ChatUnavailable -> {
            // When chat is unavailable, the user is sent to the course tab instead.
            commonNavigator.navigateToDetail(BottomNavTab.COURSE)
            model.acknowledgeEvent()
        }

        else -> Unit
    }
    if (alertState is AlertState.AlertDialogState) {
        warningAlert(alert = (alertState as AlertState.AlertDialogState).alert) {
            model.acknowledgeGeneralEvent()
        }
    }
}

/**
 * The preview renders the shared screen directly with provider states and no-op callbacks, so no
 * view model or navigator is needed.
 */
@Preview(showBackground = true)
@Composable
private fun FacilityDetailsPreview(
    @PreviewParameter(provider = CourseDetailsPreviewProvider::class) state: CourseDetailsState
) {
    CourseDetailsScreen(
        state,
        { _, _ -> },
        {},
        {},
        {}
    )
}
