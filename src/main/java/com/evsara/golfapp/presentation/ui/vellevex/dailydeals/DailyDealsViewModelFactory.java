/*
 * Builds DailyDealsViewModel in two steps. First, newInstance passes nine dependencies to the
 * constructor, beginning with a SavedStateHandle. Then get() sets the four BaseSharedViewModel
 * fields through BaseSharedViewModel_MembersInjector. The constructor and the static create store
 * the thirteen sources in one fixed order. get() fetches from each source once per view model and
 * caches no instance.
 */
package com.evsara.golfapp.presentation.ui.vellevex.dailydeals;

import androidx.lifecycle.SavedStateHandle;

import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.repository.vellevex.MidaZoService;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import observers.AppLifecycleObserver;
import jj.c_2;
import com.evsara.shared.presentation.ui.vellevex.list.models.MidaZoItemViewDataMapper;
import midazo.usecase.GetCourseFilterItemsUseCase;
import midazo.usecase.GetLastSelectedCourseFilterUseCase;
import midazo.usecase.FilterVelleVexByCourseUseCase;
import usecase.FormatCostAmountUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyDealsViewModelFactory implements Factory<DailyDealsViewModel> {
  /**
   * SavedStateHandle source; its value is always the first argument to the view model constructor.
   */
  private final c_2<SavedStateHandle> handle;

  private final c_2<MidaZoService> midaZoRepository;

  private final c_2<FacilityRepository2> facilityRepository;

  /**
   * Several names here do not match their types. dealsRepository supplies a
   * MidaZoItemViewDataMapper, dealPricing a GetCourseFilterItemsUseCase, dealFilter a
   * FilterVelleVexByCourseUseCase, and dealSorter a GetLastSelectedCourseFilterUseCase.
   */
  private final c_2<MidaZoItemViewDataMapper> dealsRepository;

  private final c_2<GetCourseFilterItemsUseCase> dealPricing;

  private final c_2<FilterVelleVexByCourseUseCase> dealFilter;

  private final c_2<GetLastSelectedCourseFilterUseCase> dealSorter;

  private final c_2<FormatCostAmountUseCase> pricingRepository;

  /**
   * Supplies DateTimeUtils. The ResourceProvider for the base class comes from dispatcherProvider.
   */
  private final c_2<DateTimeUtils> resourceProvider;

  /**
   * This field and the three after it are used only by the base-class setters in get().
   */
  private final c_2<ResourceProvider> dispatcherProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> userSession;

  /**
   * Stores the sources without calling get() on any of them.
   */
  public DailyDealsViewModelFactory(c_2<SavedStateHandle> handle,
      c_2<MidaZoService> midaZoRepository,
      c_2<FacilityRepository2> facilityRepository,
      c_2<MidaZoItemViewDataMapper> dealsRepository, c_2<GetCourseFilterItemsUseCase> dealPricing,
      c_2<FilterVelleVexByCourseUseCase> dealFilter, c_2<GetLastSelectedCourseFilterUseCase> dealSorter,
      c_2<FormatCostAmountUseCase> pricingRepository, c_2<DateTimeUtils> resourceProvider,
      c_2<ResourceProvider> dispatcherProvider, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> userSession) {
    this.handle = handle;
    this.midaZoRepository = midaZoRepository;
    this.facilityRepository = facilityRepository;
    this.dealsRepository = dealsRepository;
    this.dealPricing = dealPricing;
    this.dealFilter = dealFilter;
    this.dealSorter = dealSorter;
    this.pricingRepository = pricingRepository;
    this.resourceProvider = resourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.userSession = userSession;
  }

  @Override
  public DailyDealsViewModel get() {
    // Fetches the nine constructor sources in newInstance's parameter order, with dealFilter
    // coming before dealSorter.
    DailyDealsViewModel instance = newInstance(handle.get(), midaZoRepository.get(), facilityRepository.get(), dealsRepository.get(), dealPricing.get(), dealFilter.get(), dealSorter.get(), pricingRepository.get(), resourceProvider.get());
    // These four setters match DailyDealsMembersInjector.a; change both together so either path
    // gives the same base state.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, dispatcherProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, userSession.get());
    // Returned only once all four base fields have been set.
    return instance;
  }

  /**
   * Argument order mirrors the constructor exactly, so a reordering in one place must be copied to
   * the other.
   */
  public static DailyDealsViewModelFactory create(c_2<SavedStateHandle> handle,
      c_2<MidaZoService> midaZoRepository,
      c_2<FacilityRepository2> facilityRepository,
      c_2<MidaZoItemViewDataMapper> dealsRepository, c_2<GetCourseFilterItemsUseCase> dealPricing,
      c_2<FilterVelleVexByCourseUseCase> dealFilter, c_2<GetLastSelectedCourseFilterUseCase> dealSorter,
      c_2<FormatCostAmountUseCase> pricingRepository, c_2<DateTimeUtils> resourceProvider,
      c_2<ResourceProvider> dispatcherProvider, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> userSession) {
    return new DailyDealsViewModelFactory(handle, midaZoRepository, facilityRepository, dealsRepository, dealPricing, dealFilter, dealSorter, pricingRepository, resourceProvider, dispatcherProvider, appState, analyticsTracker, userSession);
  }

  /**
   * Constructor-only path that leaves the four base-class fields unset here. A caller must follow
   * it with the setters used in get() or with DailyDealsMembersInjector.a.
   */
  public static DailyDealsViewModel newInstance(SavedStateHandle handle,
      MidaZoService midaZoRepository, FacilityRepository2 facilityRepository,
      MidaZoItemViewDataMapper dealsRepository, GetCourseFilterItemsUseCase dealPricing, FilterVelleVexByCourseUseCase dealFilter,
      GetLastSelectedCourseFilterUseCase dealSorter, FormatCostAmountUseCase pricingRepository,
      DateTimeUtils resourceProvider) {
    return new DailyDealsViewModel(handle, midaZoRepository, facilityRepository, dealsRepository, dealPricing, dealFilter, dealSorter, pricingRepository, resourceProvider);
  }
}
