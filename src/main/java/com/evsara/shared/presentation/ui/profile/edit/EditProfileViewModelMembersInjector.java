/*
 * Sets the four shared members of an existing BaseEditProfileViewModel, the same four that
 * EditProfileViewModelFactory.get() sets after construction. It keeps one c_2 per member and reads
 * each with get() on every call to a(), so one injector can serve many view models. Use it for an
 * instance built elsewhere, such as through newInstance().
 */
package com.evsara.shared.presentation.ui.profile.edit;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import xe.g_2;

@DaggerGenerated
@QualifierMetadata
public final class EditProfileViewModelMembersInjector implements g_2<BaseEditProfileViewModel> {
  private final c_2<ResourceProvider> resourceProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> tracker;

  public EditProfileViewModelMembersInjector(c_2<ResourceProvider> resourceProvider,
      c_2<AppState2> appState, c_2<Analytics> analytics,
      c_2<AppLifecycleObserver> tracker) {
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.tracker = tracker;
  }

  /**
   * Returns the injector typed as g_2, so callers depend only on that interface.
   */
  public static g_2<BaseEditProfileViewModel> create(
      c_2<ResourceProvider> resourceProvider, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> tracker) {
    return new EditProfileViewModelMembersInjector(resourceProvider, appState, analytics, tracker);
  }

  /**
   * Calls the same four BaseSharedViewModel_MembersInjector methods in the same order as the
   * factory, so keep the two in step when a member is added or removed.
   */
  @Override
  public void a(BaseEditProfileViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, tracker.get());
  }
}
