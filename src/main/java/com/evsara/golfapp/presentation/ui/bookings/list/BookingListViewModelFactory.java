/*
 * Creates a BookingListViewModel on each get() call. It resolves three constructor dependencies
 * (the facility repository, the reservation repository and the DateTimeUtils instance), passes
 * them to newInstance, and then sets four inherited dependencies through
 * BaseSharedViewModel_MembersInjector. The constructor or the equivalent static create method
 * stores the seven providers, and they stay unresolved until get(). The inherited-dependency steps
 * duplicate BookingListMembersInjector.a and must change together with it.
 */
package com.evsara.golfapp.presentation.ui.bookings.list;

import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.reservation.ReservationRepository;

import dagger.internal.Factory;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

@dagger.internal.e_2
@t_2
@u_2
public final class BookingListViewModelFactory implements Factory<BookingListViewModel> {
  private final c_2<FacilityRepository2> facilityRepository;

  private final c_2<ReservationRepository> reservationRepository;

  private final c_2<DateTimeUtils> dateFormatter;

  /**
   * These four providers are not constructor arguments of the view model; get() applies them after
   * the object exists.
   */
  private final c_2<ResourceProvider> viewModelProviders;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> featureFlags;

  public BookingListViewModelFactory(c_2<FacilityRepository2> facilityRepository,
      c_2<ReservationRepository> reservationRepository,
      c_2<DateTimeUtils> dateFormatter, c_2<ResourceProvider> viewModelProviders,
      c_2<AppState2> appState, c_2<Analytics> analyticsTracker,
      c_2<AppLifecycleObserver> featureFlags) {
    this.facilityRepository = facilityRepository;
    this.reservationRepository = reservationRepository;
    this.dateFormatter = dateFormatter;
    this.viewModelProviders = viewModelProviders;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.featureFlags = featureFlags;
  }

  @Override
  public BookingListViewModel get() {
    // The instance is built before injection because the setters operate on an instance, so the
    // view model's constructor cannot see the values these four calls set.
    BookingListViewModel instance = newInstance(facilityRepository.get(), reservationRepository.get(), dateFormatter.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProviders.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlags.get());
    // A new view model is returned each time. If a provider throws part-way, the partly injected
    // object is never returned.
    return instance;
  }

  public static BookingListViewModelFactory create(
      c_2<FacilityRepository2> facilityRepository,
      c_2<ReservationRepository> reservationRepository,
      c_2<DateTimeUtils> dateFormatter, c_2<ResourceProvider> viewModelProviders,
      c_2<AppState2> appState, c_2<Analytics> analyticsTracker,
      c_2<AppLifecycleObserver> featureFlags) {
    return new BookingListViewModelFactory(facilityRepository, reservationRepository, dateFormatter, viewModelProviders, appState, analyticsTracker, featureFlags);
  }

  /**
   * Direct callers receive an object whose four inherited dependencies this path leaves unset.
   */
  public static BookingListViewModel newInstance(FacilityRepository2 facilityRepository,
      ReservationRepository reservationRepository, DateTimeUtils dateFormatter) {
    return new BookingListViewModel(facilityRepository, reservationRepository, dateFormatter);
  }
}
