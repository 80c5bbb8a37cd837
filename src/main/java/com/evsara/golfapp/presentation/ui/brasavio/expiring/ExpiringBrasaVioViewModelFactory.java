/*
 * Builds ExpiringBrasaVioViewModel instances for the dependency graph from seven c_2 handles held
 * in fields. get() first calls newInstance with the repository, the FormatCostAmountUseCase and
 * the DateTimeUtils. It then passes the new object to four BaseSharedViewModel_MembersInjector
 * methods, which set the resource provider, app state, analytics and lifecycle observer. create is
 * a static alternative to the constructor. newInstance is the constructor call alone, with no
 * base-class injection.
 */
package com.evsara.golfapp.presentation.ui.brasavio.expiring;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import lifecycle.AppLifecycleObserver;

import jj.c_2;

import usecase.FormatCostAmountUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiringBrasaVioViewModelFactory implements Factory<ExpiringBrasaVioViewModel> {
  private final c_2<BrasaVioRepository> brasaVioRepositoryProvider;

  /**
   * Despite its name, this field supplies the FormatCostAmountUseCase, which newInstance passes as
   * the constructor's second argument.
   */
  private final c_2<FormatCostAmountUseCase> brasaVioSourceProvider;

  private final c_2<DateTimeUtils> timeUtilsProvider;

  /**
   * Holds the ResourceProvider handle. Only get() uses it, for injectResourceProvider; the
   * constructor never receives it.
   */
  private final c_2<ResourceProvider> dispatcherProvider;

  private final c_2<AppState2> appStateHolderProvider;

  private final c_2<Analytics> analyticsTrackerProvider;

  /**
   * Supplies the AppLifecycleObserver, which get() injects last.
   */
  private final c_2<AppLifecycleObserver> eventBusProvider;

  public ExpiringBrasaVioViewModelFactory(
      c_2<BrasaVioRepository> brasaVioRepositoryProvider,
      c_2<FormatCostAmountUseCase> brasaVioSourceProvider,
      c_2<DateTimeUtils> timeUtilsProvider,
      c_2<ResourceProvider> dispatcherProvider,
      c_2<AppState2> appStateHolderProvider,
      c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> eventBusProvider) {
    this.brasaVioRepositoryProvider = brasaVioRepositoryProvider;
    this.brasaVioSourceProvider = brasaVioSourceProvider;
    this.timeUtilsProvider = timeUtilsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appStateHolderProvider = appStateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ExpiringBrasaVioViewModel get() {
    // Only the repository, brasaVioSourceProvider's FormatCostAmountUseCase and the DateTimeUtils
    // reach the constructor; the four base-class fields are set afterwards, so the constructor
    // cannot rely on them.
    ExpiringBrasaVioViewModel instance = newInstance(brasaVioRepositoryProvider.get(), brasaVioSourceProvider.get(), timeUtilsProvider.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, dispatcherProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateHolderProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, eventBusProvider.get());
    // Every call to get() runs newInstance, so each call returns a new view model object rather
    // than a shared one.
    return instance;
  }

  /**
   * Static factory method that forwards the seven handles unchanged, and in the same order, to the
   * constructor.
   */
  public static ExpiringBrasaVioViewModelFactory create(
      c_2<BrasaVioRepository> brasaVioRepositoryProvider,
      c_2<FormatCostAmountUseCase> brasaVioSourceProvider,
      c_2<DateTimeUtils> timeUtilsProvider, c_2<ResourceProvider> dispatcherProvider,
      c_2<AppState2> appStateHolderProvider, c_2<Analytics> analyticsTrackerProvider,
      c_2<AppLifecycleObserver> eventBusProvider) {
    return new ExpiringBrasaVioViewModelFactory(brasaVioRepositoryProvider, brasaVioSourceProvider, timeUtilsProvider, dispatcherProvider, appStateHolderProvider, analyticsTrackerProvider, eventBusProvider);
  }

  /**
   * Calls only the three-argument constructor. A view model made this way has had none of the four
   * BaseSharedViewModel_MembersInjector calls applied, and
   * ExpiringBrasaVioViewModelMembersInjector.a can apply them afterwards.
   */
  public static ExpiringBrasaVioViewModel newInstance(BrasaVioRepository brasaVioRepository,
      FormatCostAmountUseCase brasaVioSource, DateTimeUtils timeUtils) {
    return new ExpiringBrasaVioViewModel(brasaVioRepository, brasaVioSource, timeUtils);
  }
}
