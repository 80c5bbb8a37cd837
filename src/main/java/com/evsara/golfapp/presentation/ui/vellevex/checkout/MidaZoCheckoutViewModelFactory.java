/*
 * Builds MidaZoCheckoutViewModel in two steps. First, newInstance passes nine dependencies to the
 * view model constructor. Then get() sets the four BaseSharedViewModel fields through
 * BaseSharedViewModel_MembersInjector. The constructor and create store all thirteen sources in
 * one fixed order, and get() fetches from each source exactly once per view model. Those orders
 * must stay aligned with newInstance and with the view model constructor.
 */
package com.evsara.golfapp.presentation.ui.vellevex.checkout;

import com.evsara.golfapp.presentation.ui.vellevex.commons.analytics.AnalyticsDataHolder;
import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.repository.brasavio.BrasaVioRepository;
import com.evsara.shared.repository.payment.PaymentRepository;
import com.evsara.shared.repository.reservation.ReservationRepository;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jj.c_2;
import observers.AppLifecycleObserver;
import greenfees.GetGreenFeesUseCase;
import providers.ShareMessageProvider;
import usecase.FormatCostAmountUseCase;

/**
 * Builds a new MidaZoCheckoutViewModel on every get() call and caches nothing, so any sharing of
 * instances comes from the scope that wraps this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MidaZoCheckoutViewModelFactory implements Factory<MidaZoCheckoutViewModel> {
  private final c_2<ReservationRepository> reservationRepository;

  private final c_2<BrasaVioRepository> brasaVioRepository;

  private final c_2<PaymentRepository> paymentRepository;

  /**
   * Holds a FormatCostAmountUseCase source, not a repository. featureFlags, cartStore and
   * resourceProvider are also named unlike what they supply, so check the declared type before
   * reusing any of them.
   */
  private final c_2<FormatCostAmountUseCase> pricingRepository;

  private final c_2<GetGreenFeesUseCase> featureFlags;

  private final c_2<ShareMessageProvider> cartStore;

  /**
   * Supplies DateTimeUtils. The ResourceProvider comes from dispatcherProvider instead.
   */
  private final c_2<DateTimeUtils> resourceProvider;

  private final c_2<FacilityRepository2> facilityRepository;

  private final c_2<AnalyticsDataHolder> midaZoAnalytics;

  /**
   * This field and the three below it feed only the base-class setters in get(), never the view
   * model constructor.
   */
  private final c_2<ResourceProvider> dispatcherProvider;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> userSession;

  /**
   * Only stores the thirteen sources; no dependency is fetched until get() runs.
   */
  public MidaZoCheckoutViewModelFactory(c_2<ReservationRepository> reservationRepository,
      c_2<BrasaVioRepository> brasaVioRepository,
      c_2<PaymentRepository> paymentRepository,
      c_2<FormatCostAmountUseCase> pricingRepository, c_2<GetGreenFeesUseCase> featureFlags,
      c_2<ShareMessageProvider> cartStore, c_2<DateTimeUtils> resourceProvider,
      c_2<FacilityRepository2> facilityRepository,
      c_2<AnalyticsDataHolder> midaZoAnalytics,
      c_2<ResourceProvider> dispatcherProvider, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> userSession) {
    this.reservationRepository = reservationRepository;
    this.brasaVioRepository = brasaVioRepository;
    this.paymentRepository = paymentRepository;
    this.pricingRepository = pricingRepository;
    this.featureFlags = featureFlags;
    this.cartStore = cartStore;
    this.resourceProvider = resourceProvider;
    this.facilityRepository = facilityRepository;
    this.midaZoAnalytics = midaZoAnalytics;
    this.dispatcherProvider = dispatcherProvider;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.userSession = userSession;
  }

  @Override
  public MidaZoCheckoutViewModel get() {
    // Each of the nine constructor sources has get() called once, in the order newInstance lists
    // its parameters.
    MidaZoCheckoutViewModel instance = newInstance(reservationRepository.get(), brasaVioRepository.get(), paymentRepository.get(), pricingRepository.get(), featureFlags.get(), cartStore.get(), resourceProvider.get(), facilityRepository.get(), midaZoAnalytics.get());
    // These four calls match MidaZoCheckoutMembersInjector.a. Change both together so a view
    // model from either path ends up with the same base state.
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, dispatcherProvider.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, userSession.get());
    // The instance is returned only after all four setters have run. If any get() throws, no view
    // model is returned at all.
    return instance;
  }

  /**
   * Takes the same thirteen arguments in the same order as the constructor, so reorder the two
   * together.
   */
  public static MidaZoCheckoutViewModelFactory create(
      c_2<ReservationRepository> reservationRepository,
      c_2<BrasaVioRepository> brasaVioRepository,
      c_2<PaymentRepository> paymentRepository,
      c_2<FormatCostAmountUseCase> pricingRepository, c_2<GetGreenFeesUseCase> featureFlags,
      c_2<ShareMessageProvider> cartStore, c_2<DateTimeUtils> resourceProvider,
      c_2<FacilityRepository2> facilityRepository,
      c_2<AnalyticsDataHolder> midaZoAnalytics,
      c_2<ResourceProvider> dispatcherProvider, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> userSession) {
    return new MidaZoCheckoutViewModelFactory(reservationRepository, brasaVioRepository, paymentRepository, pricingRepository, featureFlags, cartStore, resourceProvider, facilityRepository, midaZoAnalytics, dispatcherProvider, appState, analyticsTracker, userSession);
  }

  /**
   * Builds the view model with its constructor dependencies only and sets no base-class field.
   * Those fields are filled by get() or by MidaZoCheckoutMembersInjector.a.
   */
  public static MidaZoCheckoutViewModel newInstance(ReservationRepository reservationRepository,
      BrasaVioRepository brasaVioRepository, PaymentRepository paymentRepository,
      FormatCostAmountUseCase pricingRepository, GetGreenFeesUseCase featureFlags, ShareMessageProvider cartStore,
      DateTimeUtils resourceProvider, FacilityRepository2 facilityRepository,
      AnalyticsDataHolder midaZoAnalytics) {
    return new MidaZoCheckoutViewModel(reservationRepository, brasaVioRepository, paymentRepository, pricingRepository, featureFlags, cartStore, resourceProvider, facilityRepository, midaZoAnalytics);
  }
}
