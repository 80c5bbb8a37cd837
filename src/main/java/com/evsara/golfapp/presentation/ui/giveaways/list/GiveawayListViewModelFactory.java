/*
 * Builds GiveawayListViewModel instances from ten c_2 handles. get() passes six values to the
 * constructor through newInstance: the repository, the active and ended giveaway resources, the
 * GiveawayViewDataMapper, a ResourceProvider and the SavedStateHandle. It then sets four
 * BaseSharedViewModel fields on the result through BaseSharedViewModel_MembersInjector. Two
 * separate ResourceProvider handles are kept, one for the constructor and one for the base-class
 * field. create forwards all ten handles to the constructor unchanged.
 */
package com.evsara.golfapp.presentation.ui.giveaways.list;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.giveaway.GiveawayRepository;
import com.evsara.shared.repository.giveaway.resource.ActiveGiveawaysResource;
import com.evsara.shared.repository.giveaway.resource.EndedGiveawaysResource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import lifecycle.AppLifecycleObserver;

import jj.c_2;

import mappers.GiveawayViewDataMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiveawayListViewModelFactory implements Factory<GiveawayListViewModel> {
  private final c_2<GiveawayRepository> giveawayRepositoryProvider;

  /**
   * Holds the ActiveGiveawaysResource handle, whose value is the constructor's second argument.
   */
  private final c_2<ActiveGiveawaysResource> giveawayResourceManagerProvider;

  /**
   * Holds the EndedGiveawaysResource handle, whose value is the constructor's third argument.
   */
  private final c_2<EndedGiveawaysResource> giveawayResourceSourceProvider;

  /**
   * Despite its name, this supplies the GiveawayViewDataMapper, the constructor's fourth argument.
   */
  private final c_2<GiveawayViewDataMapper> dataSourceProvider;

  /**
   * ResourceProvider handle whose value goes to the view model constructor. dispatcherProvider2
   * has the same type but feeds the base-class field instead.
   */
  private final c_2<ResourceProvider> dispatcherProvider;

  private final c_2<SavedStateHandle> savedStateHandleProvider;

  /**
   * Second ResourceProvider handle, used only for injectResourceProvider in get(). Both handles
   * share a type, so swapping them in the constructor or in create would still compile.
   */
  private final c_2<ResourceProvider> dispatcherProvider2;

  private final c_2<AppState2> appStateHolderProvider;

  private final c_2<Analytics> analyticsTrackerProvider;

  private final c_2<AppLifecycleObserver> eventBusProvider;

  public GiveawayListViewModelFactory(
      c_2<GiveawayRepository> giveawayRepositoryProvider,
      c_2<ActiveGiveawaysResource> giveawayResourceManagerProvider,
      c_2<EndedGiveawaysResource> giveawayResourceSourceProvider,
      c_2<GiveawayViewDataMapper> dataSourceProvider,
      c_2<ResourceProvider> dispatcherProvider,
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<ResourceProvider> dispatcherProvider2,
      c_2<AppState2> appStateHolderProvider,
      c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> eventBusProvider) {
    this.giveawayRepositoryProvider = giveawayRepositoryProvider;
    this.giveawayResourceManagerProvider = giveawayResourceManagerProvider;
    this.giveawayResourceSourceProvider = giveawayResourceSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider2 = dispatcherProvider2;
    this.appStateHolderProvider = appStateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * All six constructor arguments are read and the constructor runs before any base-class
   * injection, so the constructor cannot rely on the four BaseSharedViewModel fields.
   */
  @Override
  public GiveawayListViewModel get() {
    GiveawayListViewModel instance = newInstance(giveawayRepositoryProvider.get(), giveawayResourceManagerProvider.get(), giveawayResourceSourceProvider.get(), dataSourceProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get());
    // Uses dispatcherProvider2, not the handle whose value went to the constructor. Whether both
    // return the same object depends on what supplies the two handles.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, dispatcherProvider2.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Takes the ten handles in constructor order. The two ResourceProvider handles are the fifth and
   * seventh arguments and are told apart only by position.
   */
  public static GiveawayListViewModelFactory create(
      c_2<GiveawayRepository> giveawayRepositoryProvider,
      c_2<ActiveGiveawaysResource> giveawayResourceManagerProvider,
      c_2<EndedGiveawaysResource> giveawayResourceSourceProvider,
      c_2<GiveawayViewDataMapper> dataSourceProvider, c_2<ResourceProvider> dispatcherProvider,
      c_2<SavedStateHandle> savedStateHandleProvider,
      c_2<ResourceProvider> dispatcherProvider2, c_2<AppState2> appStateHolderProvider,
      c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> eventBusProvider) {
    return new GiveawayListViewModelFactory(giveawayRepositoryProvider, giveawayResourceManagerProvider, giveawayResourceSourceProvider, dataSourceProvider, dispatcherProvider, savedStateHandleProvider, dispatcherProvider2, appStateHolderProvider, analyticsTrackerProvider, eventBusProvider);
  }

  /**
   * Constructor call alone, with no BaseSharedViewModel_MembersInjector method run.
   * GiveawayListViewModelMembersInjector.a has to be applied separately to set those four fields.
   */
  public static GiveawayListViewModel newInstance(GiveawayRepository giveawayRepository,
      ActiveGiveawaysResource giveawayResourceManager,
      EndedGiveawaysResource giveawayResourceSource, GiveawayViewDataMapper dataSource,
      ResourceProvider dispatcherProvider, SavedStateHandle savedStateHandle) {
    return new GiveawayListViewModel(giveawayRepository, giveawayResourceManager, giveawayResourceSource, dataSource, dispatcherProvider, savedStateHandle);
  }
}
