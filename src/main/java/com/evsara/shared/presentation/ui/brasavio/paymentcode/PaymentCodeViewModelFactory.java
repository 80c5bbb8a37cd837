/*
 * Builds a new BasePaymentCodeViewModel on each get() call. The repository, permission service and
 * holder go to the constructor. The created instance then gets its resource provider, app state
 * handler, analytics tracker and lifecycle observer through BaseSharedViewModel_MembersInjector.
 * The seven holders are stored when the factory is made and read only during get(), so creating
 * the factory builds none of the dependencies.
 */
package com.evsara.shared.presentation.ui.brasavio.paymentcode;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.brasavio.common.utils.BrasaVioHolder;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import permissions.PermissionService;

@e_2
@t_2
@ScopeMetadata
public final class PaymentCodeViewModelFactory implements Factory<BasePaymentCodeViewModel> {
  private final c_2<BrasaVioRepository> paymentCodeRepository;

  private final c_2<PermissionService> paymentCodeService;

  private final c_2<BrasaVioHolder> formatter;

  private final c_2<ResourceProvider> resourceProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analytics;

  private final c_2<AppLifecycleObserver> featureFlags;

  public PaymentCodeViewModelFactory(c_2<BrasaVioRepository> paymentCodeRepository,
      c_2<PermissionService> paymentCodeService, c_2<BrasaVioHolder> formatter,
      c_2<ResourceProvider> resourceProvider, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> featureFlags) {
    this.paymentCodeRepository = paymentCodeRepository;
    this.paymentCodeService = paymentCodeService;
    this.formatter = formatter;
    this.resourceProvider = resourceProvider;
    this.appState = appState;
    this.analytics = analytics;
    this.featureFlags = featureFlags;
  }

  /**
   * Behaves exactly like the constructor and adds no other logic.
   */
  public static PaymentCodeViewModelFactory create(
      c_2<BrasaVioRepository> paymentCodeRepository,
      c_2<PermissionService> paymentCodeService, c_2<BrasaVioHolder> formatter,
      c_2<ResourceProvider> resourceProvider, c_2<AppState2> appState,
      c_2<Analytics> analytics, c_2<AppLifecycleObserver> featureFlags) {
    return new PaymentCodeViewModelFactory(paymentCodeRepository, paymentCodeService, formatter, resourceProvider, appState, analytics, featureFlags);
  }

  /**
   * Returns a view model with only its three constructor dependencies. The four shared members
   * stay unset until something injects them, as get() does right after calling this.
   */
  public static BasePaymentCodeViewModel newInstance(BrasaVioRepository paymentCodeRepository,
      PermissionService paymentCodeService, BrasaVioHolder formatter) {
    return new BasePaymentCodeViewModel(paymentCodeRepository, paymentCodeService, formatter);
  }

  /**
   * Construction must come first because each inject call needs the instance. The four inject
   * calls match those in PaymentCodeViewModelMembersInjector.a, so an instance built here and one
   * injected there end up with the shared members set from the same kinds of holders. Each call
   * produces a separate view model.
   */
  @Override
  public BasePaymentCodeViewModel get() {
    BasePaymentCodeViewModel instance = newInstance(paymentCodeRepository.get(), paymentCodeService.get(), formatter.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analytics.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlags.get());
    return instance;
  }
}
