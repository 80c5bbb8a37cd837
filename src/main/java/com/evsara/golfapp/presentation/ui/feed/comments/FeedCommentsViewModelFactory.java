/*
 * Dagger factory that assembles a FeedCommentsViewModel in two phases. First, eight providers feed
 * the constructor through newInstance. Then four more providers fill base-class members through
 * BaseSharedViewModel_MembersInjector. Because of this order, those four members are still unset
 * while the constructor runs, and are set only before get() returns. Each get() pulls fresh values
 * from all twelve providers and returns a new view model.
 */
package com.evsara.golfapp.presentation.ui.feed.comments;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.presentation.ui.buddies.common.utils.BuddiesAnalyticsDataHolder;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.feed.list.utils.FeedUpdateChannel;
import com.evsara.shared.repository.account.AccountRepository;
import com.evsara.shared.repository.feed.FeedRepository;
import com.evsara.shared.repository.feed.resource.ArgsFeedPagedResource;
import com.evsara.shared.repository.feed.resource.DefaultFeedPagedResource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

import lifecycle.AppLifecycleObserver;

import mappers.FeedCommentViewDataMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedCommentsViewModelFactory implements Factory<FeedCommentsViewModel> {
  /**
   * The arg0 to arg7 providers map one-to-one, in order, onto the eight constructor parameters of
   * newInstance; reordering them would pass values into the wrong parameters.
   */
  private final Provider<AccountRepository> arg0Provider;

  private final Provider<FeedRepository> arg1Provider;

  private final Provider<FeedCommentViewDataMapper> arg2Provider;

  private final Provider<FeedUpdateChannel> arg3Provider;

  private final Provider<DefaultFeedPagedResource> arg4Provider;

  private final Provider<ArgsFeedPagedResource> arg5Provider;

  private final Provider<SavedStateHandle> arg6Provider;

  private final Provider<BuddiesAnalyticsDataHolder> arg7Provider;

  /**
   * Despite its name, this supplies the ResourceProvider that is later injected into the base view
   * model.
   */
  private final Provider<ResourceProvider> contextProvider;

  private final Provider<AppState2> appStateProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Despite its name, this supplies the AppLifecycleObserver, not a configuration object; it is
   * the last member injected in get().
   */
  private final Provider<AppLifecycleObserver> remoteConfigProvider;

  /**
   * Only stores the twelve providers; nothing is resolved until get() is called.
   */
  public FeedCommentsViewModelFactory(Provider<AccountRepository> arg0Provider,
      Provider<FeedRepository> arg1Provider, Provider<FeedCommentViewDataMapper> arg2Provider,
      Provider<FeedUpdateChannel> arg3Provider,
      Provider<DefaultFeedPagedResource> arg4Provider,
      Provider<ArgsFeedPagedResource> arg5Provider, Provider<SavedStateHandle> arg6Provider,
      Provider<BuddiesAnalyticsDataHolder> arg7Provider,
      Provider<ResourceProvider> contextProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> remoteConfigProvider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
    this.arg7Provider = arg7Provider;
    this.contextProvider = contextProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public FeedCommentsViewModel get() {
    // Constructor dependencies are resolved first, in argument order from arg0Provider to
    // arg7Provider, before any member injection takes place.
    FeedCommentsViewModel instance = newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get(), arg7Provider.get());
    // The four member injections follow, in the same order and with the same target fields as
    // FeedCommentsViewModelMembersInjector.injectMembers, so both paths leave the instance in the
    // same state.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, contextProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, remoteConfigProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the twelve providers in a new factory without resolving any of
   * them.
   */
  public static FeedCommentsViewModelFactory create(Provider<AccountRepository> arg0Provider,
      Provider<FeedRepository> arg1Provider, Provider<FeedCommentViewDataMapper> arg2Provider,
      Provider<FeedUpdateChannel> arg3Provider,
      Provider<DefaultFeedPagedResource> arg4Provider,
      Provider<ArgsFeedPagedResource> arg5Provider, Provider<SavedStateHandle> arg6Provider,
      Provider<BuddiesAnalyticsDataHolder> arg7Provider,
      Provider<ResourceProvider> contextProvider, Provider<AppState2> appStateProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLifecycleObserver> remoteConfigProvider) {
    return new FeedCommentsViewModelFactory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider, arg7Provider, contextProvider, appStateProvider, analyticsProvider, remoteConfigProvider);
  }

  /**
   * Builds the view model from already-resolved values and performs no member injection, so
   * callers using this directly must inject the four base members themselves.
   */
  public static FeedCommentsViewModel newInstance(AccountRepository arg0, FeedRepository arg1,
      FeedCommentViewDataMapper arg2, FeedUpdateChannel arg3, DefaultFeedPagedResource arg4,
      ArgsFeedPagedResource arg5, SavedStateHandle arg6, BuddiesAnalyticsDataHolder arg7) {
    return new FeedCommentsViewModel(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
}
