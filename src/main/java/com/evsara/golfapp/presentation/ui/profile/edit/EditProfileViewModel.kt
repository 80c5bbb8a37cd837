/*
 * Adds analytics reporting and one camera-permission action to the shared profile-editing view
 * model. The four dependencies in the constructor go straight to BaseEditProfileViewModel, and the
 * hooks it declares are overridden here to send screen events through trackEvent.
 * appConfigRepository is kept only by this subclass, and only onCameraPermissionGranted uses it.
 * No state is held here beyond that repository.
 */
package com.evsara.golfapp.presentation.ui.profile.edit

import analytics.AnalyticsProperties
import analytics.EventParam.UserParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.golfapp.repository.app.AppConfigRepository
import com.evsara.shared.presentation.ui.common.views.images.utils.BitmapUtils
import com.evsara.shared.presentation.ui.common.views.images.utils.ImageCache
import com.evsara.shared.presentation.ui.profile.edit.BaseEditProfileViewModel
import com.evsara.shared.repository.account.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics.events.AnalyticsEvent.ScreenEvents
import usecase.ValidateInputFieldUseCase

@HiltViewModel
class EditProfileViewModel @Inject constructor(
    accountRepository: AccountRepository,
    validateInputFieldUseCase: ValidateInputFieldUseCase,
    bitmapUtils: BitmapUtils,
    imageLoaderUtils: ImageCache,
    private val appConfigRepository: AppConfigRepository,
) : BaseEditProfileViewModel(
    accountRepository = accountRepository,
    validateInputFieldUseCase = validateInputFieldUseCase,
    bitmapUtils = bitmapUtils,
    imageLoaderUtils = imageLoaderUtils
) {
    override fun onPictureChanged() {
        // The event carries no parameters, so every picture change is reported in the same way.
        trackEvent(ScreenEvents.ProfilePhotoUpdatedEvent)
    }

    override fun onEmailChangeDetected(value: Boolean) {
        // The boolean the base class passes in is sent unchanged as the event's only argument.
        trackEvent(ScreenEvents.PersonalDetailsUpdated(value))
    }

    override fun onUsernameSaved(username: String) {
        // The username goes out as a user property, not as a screen event like the other hooks.
        analyticsTracker.identify(AnalyticsProperties().addProperty(UserParams.Username(username)))
    }

    // Lifecycle observer callback: records the personal details screen view.
    override fun onStart(owner: LifecycleOwner) {
        // The base class's lifecycle handling runs first, and only then is the screen view
        // recorded.
        super.onStart(owner)
        trackEvent(ScreenEvents.PersonalDetailsScreenViewedEvent)
    }

    fun onCameraPermissionGranted() {
        // The call runs in viewModelScope, so the work is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            // The value is always true, because this method is only reached once permission has
            // been granted.
            appConfigRepository.invalidateCameraPermissionStatus(true)
        }
    }
}
