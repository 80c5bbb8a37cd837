/*
 * Builds a DeliveryAddressViewModel for Dagger's Factory interface. The constructor or create
 * stores eight dependency sources and fetches nothing until get() runs. Each get() call reads
 * every source once, passes the first four to newInstance, and then sets four base-class members
 * on the result through BaseSharedViewModel_MembersInjector. Construction has to come first,
 * because those setters write into the instance that newInstance returns.
 */
package com.evsara.golfapp.presentation.ui.giveaways.address;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.giveaway.address.utils.AddressHolder;
import com.evsara.shared.repository.account.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.ValidateInputFieldUseCase;

@dagger.internal.e_2
@t_2
@u_2
public final class DeliveryAddressViewModelFactory implements Factory<DeliveryAddressViewModel> {
  /**
   * Each field holds a source rather than a value, so every get() call reads all the sources again
   * instead of reusing earlier results.
   */
  private final c_2<AccountRepository> accountRepositoryProvider;

  private final c_2<AddressHolder> addressUtilsProvider;

  private final c_2<ValidateInputFieldUseCase> helperProvider;

  private final c_2<ResourceProvider> providersProvider;

  /**
   * This is a second ResourceProvider source. It is used only for the base-class member set after
   * construction, while providersProvider supplies the constructor argument, so the two may come
   * from different sources.
   */
  private final c_2<ResourceProvider> secondaryProvidersProvider;

  private final c_2<AppStateHandler> appStateProvider;

  private final c_2<Analytics> analyticsProvider;

  /**
   * Supplies the AppLifecycleObserver that get() sets as the base-class lifecycle observer.
   */
  private final c_2<AppLifecycleObserver> useCaseProvider;

  /**
   * The order of the arguments must match create, because create forwards its own arguments
   * positionally.
   */
  public DeliveryAddressViewModelFactory(
      c_2<AccountRepository> accountRepositoryProvider,
      c_2<AddressHolder> addressUtilsProvider,
      c_2<ValidateInputFieldUseCase> helperProvider,
      c_2<ResourceProvider> providersProvider,
      c_2<ResourceProvider> secondaryProvidersProvider,
      c_2<AppStateHandler> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> useCaseProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.addressUtilsProvider = addressUtilsProvider;
    this.helperProvider = helperProvider;
    this.providersProvider = providersProvider;
    this.secondaryProvidersProvider = secondaryProvidersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeliveryAddressViewModel get() {
    // Values are passed in the view model's constructor order: account repository, address holder,
    // validation use case, then the first ResourceProvider. A change to that constructor needs the
    // same change here and in newInstance.
    DeliveryAddressViewModel instance = newInstance(accountRepositoryProvider.get(), addressUtilsProvider.get(), helperProvider.get(), providersProvider.get());
    // Base-class members are set in the order resource provider, app state handler, analytics,
    // lifecycle observer. If newInstance or an earlier get() throws, no later member is set and
    // nothing is returned.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, secondaryProvidersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, useCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards the eight sources, in the same order, to the
   * constructor.
   */
  public static DeliveryAddressViewModelFactory create(
      c_2<AccountRepository> accountRepositoryProvider,
      c_2<AddressHolder> addressUtilsProvider,
      c_2<ValidateInputFieldUseCase> helperProvider,
      c_2<ResourceProvider> providersProvider,
      c_2<ResourceProvider> secondaryProvidersProvider,
      c_2<AppStateHandler> appStateProvider, c_2<Analytics> analyticsProvider,
      c_2<AppLifecycleObserver> useCaseProvider) {
    return new DeliveryAddressViewModelFactory(accountRepositoryProvider, addressUtilsProvider, helperProvider, providersProvider, secondaryProvidersProvider, appStateProvider, analyticsProvider, useCaseProvider);
  }

  /**
   * Builds the view model from ready values without setting any base-class member. A direct caller
   * must still inject those members, as get() or DeliveryAddressViewModelMembersInjector does.
   */
  public static DeliveryAddressViewModel newInstance(AccountRepository accountRepository,
      AddressHolder addressUtils, ValidateInputFieldUseCase helper,
      ResourceProvider providers) {
    return new DeliveryAddressViewModel(accountRepository, addressUtils, helper, providers);
  }
}
