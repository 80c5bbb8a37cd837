/*
 * Builds BookingDetailsViewModel objects in two steps each time get() is called. First the six
 * constructor dependencies are resolved and passed to newInstance; then four base-class
 * dependencies are resolved and set on the new object through BaseSharedViewModel_MembersInjector.
 * The constructor, or the equivalent static create method, captures all ten providers, and none is
 * resolved before get() runs. BookingDetailsMembersInjector.a repeats the same four base-class
 * injections, so a change to the view model's inherited dependencies has to be made in both
 * places.
 */
package com.evsara.golfapp.presentation.ui.bookings.details;

import androidx.lifecycle.SavedStateHandle;

import providers.ShareMessageProvider;

import com.evsara.golfapp.presentation.usecase.chat.ChatUseCase;
import com.evsara.golfapp.repository.facility.FacilityRepository2;
import com.evsara.shared.common.analytics.Analytics;
import com.evsara.shared.presentation.ui.app.state.AppState2;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel_MembersInjector;
import com.evsara.shared.repository.reservation.ReservationRepository;

import dagger.internal.Factory;
import dagger.internal.t_2;
import dagger.internal.u_2;

import jj.c_2;

import lifecycle.AppLifecycleObserver;

import bookings.details.mappers.BookingDetailsViewDataMapper;

@dagger.internal.e_2
@t_2
@u_2
public final class BookingDetailsViewModelFactory implements Factory<BookingDetailsViewModel> {
  /**
   * The first six provider fields feed the view model constructor, and the last four feed the
   * inherited members that are set after construction.
   */
  private final c_2<SavedStateHandle> savedStateHandle;

  private final c_2<ReservationRepository> reservationRepository;

  private final c_2<FacilityRepository2> facilityRepository;

  private final c_2<ChatUseCase> chatUseCase;

  private final c_2<ShareMessageProvider> notificationProvider;

  private final c_2<BookingDetailsViewDataMapper> settingsRepository;

  /**
   * Dependencies from here on are not constructor arguments; get() sets them on the finished
   * instance.
   */
  private final c_2<ResourceProvider> viewModelProviders;

  private final c_2<AppState2> appState;

  private final c_2<Analytics> analyticsTracker;

  private final c_2<AppLifecycleObserver> featureFlags;

  public BookingDetailsViewModelFactory(c_2<SavedStateHandle> savedStateHandle,
      c_2<ReservationRepository> reservationRepository,
      c_2<FacilityRepository2> facilityRepository, c_2<ChatUseCase> chatUseCase,
      c_2<ShareMessageProvider> notificationProvider,
      c_2<BookingDetailsViewDataMapper> settingsRepository,
      c_2<ResourceProvider> viewModelProviders, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> featureFlags) {
    this.savedStateHandle = savedStateHandle;
    this.reservationRepository = reservationRepository;
    this.facilityRepository = facilityRepository;
    this.chatUseCase = chatUseCase;
    this.notificationProvider = notificationProvider;
    this.settingsRepository = settingsRepository;
    this.viewModelProviders = viewModelProviders;
    this.appState = appState;
    this.analyticsTracker = analyticsTracker;
    this.featureFlags = featureFlags;
  }

  @Override
  public BookingDetailsViewModel get() {
    // Construction comes first because the setters below need an instance. As a result, the view
    // model's constructor runs before this method sets any of the four inherited dependencies.
    BookingDetailsViewModel instance = newInstance(savedStateHandle.get(), reservationRepository.get(), facilityRepository.get(), chatUseCase.get(), notificationProvider.get(), settingsRepository.get());
    BaseSharedViewModel_MembersInjector.injectResourceProvider(instance, viewModelProviders.get());
    BaseSharedViewModel_MembersInjector.injectAppStateHandler(instance, appState.get());
    BaseSharedViewModel_MembersInjector.injectAnalyticsTracker(instance, analyticsTracker.get());
    BaseSharedViewModel_MembersInjector.injectAppLifecycleObserver(instance, featureFlags.get());
    // The returned object is new on each call; whether its dependencies are shared between calls
    // depends on what the providers return.
    return instance;
  }

  public static BookingDetailsViewModelFactory create(
      c_2<SavedStateHandle> savedStateHandle,
      c_2<ReservationRepository> reservationRepository,
      c_2<FacilityRepository2> facilityRepository, c_2<ChatUseCase> chatUseCase,
      c_2<ShareMessageProvider> notificationProvider,
      c_2<BookingDetailsViewDataMapper> settingsRepository,
      c_2<ResourceProvider> viewModelProviders, c_2<AppState2> appState,
      c_2<Analytics> analyticsTracker, c_2<AppLifecycleObserver> featureFlags) {
    return new BookingDetailsViewModelFactory(savedStateHandle, reservationRepository, facilityRepository, chatUseCase, notificationProvider, settingsRepository, viewModelProviders, appState, analyticsTracker, featureFlags);
  }

  /**
   * This can be used without providers, but such a caller gets an instance with none of the four
   * inherited dependencies set unless it injects them itself.
   */
  public static BookingDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ReservationRepository reservationRepository, FacilityRepository2 facilityRepository,
      ChatUseCase chatUseCase, ShareMessageProvider notificationProvider,
      BookingDetailsViewDataMapper settingsRepository) {
    return new BookingDetailsViewModel(savedStateHandle, reservationRepository, facilityRepository, chatUseCase, notificationProvider, settingsRepository);
  }
}
