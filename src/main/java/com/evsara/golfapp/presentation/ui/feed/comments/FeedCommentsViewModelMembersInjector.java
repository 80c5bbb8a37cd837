/*
 * Fills the four base-class members of an already-constructed FeedCommentsViewModel: the resource
 * provider, the app-state handler, the analytics tracker and the lifecycle observer. Each member
 * is taken from its own provider at injection time and passed to the shared
 * BaseSharedViewModel_MembersInjector helpers. It performs the same four steps, in the same order,
 * as the factory's get().
 */
package com.evsara.golfapp.presentation.ui.feed.comments;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import di.MembersInjector;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

@QualifierMetadata
@DaggerGenerated
public final class FeedCommentsViewModelMembersInjector implements MembersInjector<FeedCommentsViewModel> {
  private final Provider<ResourceProvider> providersProvider;

  /**
   * Despite its name, this supplies the AppState2 that is injected as the app-state handler.
   */
  private final Provider<AppState2> notifierProvider;

  private final Provider<Analytics> arg2Provider;

  private final Provider<AppLifecycleObserver> arg3Provider;

  public FeedCommentsViewModelMembersInjector(Provider<ResourceProvider> providersProvider,
      Provider<AppState2> notifierProvider, Provider<Analytics> arg2Provider,
      Provider<AppLifecycleObserver> arg3Provider) {
    this.providersProvider = providersProvider;
    this.notifierProvider = notifierProvider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public void injectMembers(FeedCommentsViewModel instance) {
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, notifierProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, arg2Provider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, arg3Provider.get());
  }

  /**
   * Only wraps the providers; injection happens later, through injectMembers.
   */
  public static MembersInjector<FeedCommentsViewModel> create(
      Provider<ResourceProvider> providersProvider, Provider<AppState2> notifierProvider,
      Provider<Analytics> arg2Provider, Provider<AppLifecycleObserver> arg3Provider) {
    return new FeedCommentsViewModelMembersInjector(providersProvider, notifierProvider, arg2Provider, arg3Provider);
  }
}
