/*
 * Builds a GiveawayCheckoutViewModel for Dagger's Factory interface. It stores twelve dependency
 * sources and reads them only when get() runs. Each get() call passes eight values, including a
 * SavedStateHandle, to newInstance and then sets four base-class members through
 * BaseSharedViewModel_MembersInjector. Unlike the delivery-address factory, it passes no
 * ResourceProvider to the constructor, so this factory has only one ResourceProvider source. That
 * source feeds the injected member.
 */
package com.evsara.golfapp.presentation.ui.giveaways.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppStateHandler;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.presentation.ui.giveaway.address.utils.AddressHolder;
import com.evsara.shared.presentation.ui.giveaway.common.utils.AnalyticsDataHolder;
import com.evsara.shared.presentation.usecase.yards.FormatYardsPriceUseCase;
import com.evsara.shared.repository.giveaway.GiveawayRepository;

import dagger.internal.Factory;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import usecase.FormatCostAmountUseCase;

@dagger.internal.e_2
@t_2
@u_2
public final class GiveawayCheckoutViewModelFactory implements Factory<GiveawayCheckoutViewModel> {
  /**
   * The sources are kept unread until get(). The first eight feed the constructor and the last
   * four feed the base-class setters.
   */
  private final c_2<GiveawayRepository> giveawayRepositoryProvider;

  /**
   * Supplies the FormatCostAmountUseCase passed as the second constructor argument.
   */
  private final c_2<FormatCostAmountUseCase> checkoutHelperProvider;

  /**
   * Supplies the FormatYardsPriceUseCase passed as the third constructor argument.
   */
  private final c_2<FormatYardsPriceUseCase> checkoutUseCaseProvider;

  private final c_2<AddressHolder> addressUtilsProvider;

  private final c_2<FacilityRepository> facilityProvider;

  /**
   * Supplies the AnalyticsDataHolder passed as the sixth constructor argument.
   */
  private final c_2<AnalyticsDataHolder> giveawayCommonUtilsProvider;

  /**
   * Supplies the DateTimeUtils passed as the seventh constructor argument.
   */
  private final c_2<DateTimeUtils> commonUtilsProvider;

  /**
   * Supplies the SavedStateHandle passed as the last constructor argument. get() reads it anew for
   * every view model it builds.
   */
  private final c_2<SavedStateHandle> savedStateProvider;

  /**
   * Used only for the injected base-class resource provider, never for a constructor argument.
   */
  private final c_2<ResourceProvider> providersProvider;

  private final c_2<AppStateHandler> appStateProvider;

  private final c_2<Analytics> analyticsProvider;

  /**
   * Supplies the AppLifecycleObserver that get() sets as the base-class lifecycle observer.
   */
  private final c_2<AppLifecycleObserver> useCaseProvider;

  /**
   * The twelve parameters are stored in the same order that create forwards them; swapping two
   * sources of the same type would go unnoticed at compile time.
   */
  public GiveawayCheckoutViewModelFactory(
      c_2<GiveawayRepository> giveawayRepositoryProvider,
      c_2<FormatCostAmountUseCase> checkoutHelperProvider,
      c_2<FormatYardsPriceUseCase> checkoutUseCaseProvider,
      c_2<AddressHolder> addressUtilsProvider,
      c_2<FacilityRepository> facilityProvider,
      c_2<AnalyticsDataHolder> giveawayCommonUtilsProvider,
      c_2<DateTimeUtils> commonUtilsProvider, c_2<SavedStateHandle> savedStateProvider,
      c_2<ResourceProvider> providersProvider, c_2<AppStateHandler> appStateProvider,
      c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> useCaseProvider) {
    this.giveawayRepositoryProvider = giveawayRepositoryProvider;
    this.checkoutHelperProvider = checkoutHelperProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.addressUtilsProvider = addressUtilsProvider;
    this.facilityProvider = facilityProvider;
    this.giveawayCommonUtilsProvider = giveawayCommonUtilsProvider;
    this.commonUtilsProvider = commonUtilsProvider;
    this.savedStateProvider = savedStateProvider;
    this.providersProvider = providersProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GiveawayCheckoutViewModel get() {
    // Values are passed in constructor order: repository, cost formatter, yards-price formatter,
    // address holder, facility repository, analytics data holder, date-time utilities, saved
    // state. Reordering here without changing newInstance would not compile unless the swapped
    // types match.
    GiveawayCheckoutViewModel instance = newInstance(giveawayRepositoryProvider.get(), checkoutHelperProvider.get(), checkoutUseCaseProvider.get(), addressUtilsProvider.get(), facilityProvider.get(), giveawayCommonUtilsProvider.get(), commonUtilsProvider.get(), savedStateProvider.get());
    // Members are set only after construction, in the order resource provider, app state handler,
    // analytics, lifecycle observer. If an earlier step throws, none of the later ones runs.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, providersProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appStateProvider.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, useCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards all twelve sources, in order, to the constructor.
   */
  public static GiveawayCheckoutViewModelFactory create(
      c_2<GiveawayRepository> giveawayRepositoryProvider,
      c_2<FormatCostAmountUseCase> checkoutHelperProvider,
      c_2<FormatYardsPriceUseCase> checkoutUseCaseProvider,
      c_2<AddressHolder> addressUtilsProvider,
      c_2<FacilityRepository> facilityProvider,
      c_2<AnalyticsDataHolder> giveawayCommonUtilsProvider,
      c_2<DateTimeUtils> commonUtilsProvider, c_2<SavedStateHandle> savedStateProvider,
      c_2<ResourceProvider> providersProvider, c_2<AppStateHandler> appStateProvider,
      c_2<Analytics> analyticsProvider, c_2<AppLifecycleObserver> useCaseProvider) {
    return new GiveawayCheckoutViewModelFactory(giveawayRepositoryProvider, checkoutHelperProvider, checkoutUseCaseProvider, addressUtilsProvider, facilityProvider, giveawayCommonUtilsProvider, commonUtilsProvider, savedStateProvider, providersProvider, appStateProvider, analyticsProvider, useCaseProvider);
  }

  /**
   * Builds the view model from ready values without setting any base-class member. A direct caller
   * must still inject those members, as get() or GiveawayCheckoutViewModelMembersInjector does.
   */
  public static GiveawayCheckoutViewModel newInstance(GiveawayRepository giveawayRepository,
      FormatCostAmountUseCase checkoutHelper, FormatYardsPriceUseCase checkoutUseCase,
      AddressHolder addressUtils, FacilityRepository facilityRepository,
      AnalyticsDataHolder giveawayCommonUtils, DateTimeUtils commonUtils,
      SavedStateHandle savedStateHandle) {
    return new GiveawayCheckoutViewModel(giveawayRepository, checkoutHelper, checkoutUseCase, addressUtils, facilityRepository, giveawayCommonUtils, commonUtils, savedStateHandle);
  }
}
