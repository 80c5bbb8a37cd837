/*
 * Builds an AccountRepositoryImplementation for Dagger from fourteen c_2 values, one per
 * constructor dependency. The constructor and create only store them, and nothing is resolved
 * until get(). get() calls get() on every stored value in constructor order and passes the results
 * to newInstance, which calls the implementation's constructor. newInstance can also be called
 * directly with ready objects, bypassing the stored values. Each get() call runs new, so it yields
 * a new AccountRepositoryImplementation; whether its dependencies are shared depends on what the
 * c_2 values return.
 */
package com.evsara.shared.repository.account;

import booking.BookingReward;
import database.DatabaseHandler;
import jj.c_2;
import accountapi.AccountService;
import customerapi.CustomerService;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.AppPreferences;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto;
import com.evsara.shared.repository.account.resources.CustomerResource;
import com.evsara.shared.repository.common.cache.CacheDataSource;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;
import com.evsara.shared.storage.customer.CustomerDao;
import com.evsara.shared.systemservice.alarm.NotificationScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import models.CacheableItemDto;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRepositoryFactory implements Factory<AccountRepositoryImplementation> {
  /**
   * What each field holds follows its declared type, and several names differ from the type they
   * carry, such as featureFlags holding the DatabaseHandler.
   */
  private final c_2<CustomerService> customerApi;

  private final c_2<AccountService> programsApi;

  private final c_2<CustomerDao> customerStorage;

  /**
   * Holds the CustomerResource provider, passed fourth.
   */
  private final c_2<CustomerResource> resourcesRepository;

  private final c_2<AppPreferences> sessionManager;

  private final c_2<DatabaseHandler> featureFlags;

  private final c_2<FacilityRepository> facilityRepository;

  /**
   * This field and memberProgramsCache share the FacilityCacheDataSource class and differ only in
   * type argument. The compile-time generic check is what stops one from being passed in the
   * other's place.
   */
  private final c_2<FacilityCacheDataSource<List<BookingReward>>> addressCache;

  private final c_2<FacilityCacheDataSource<MemberProgramsDto>> memberProgramsCache;

  private final c_2<CacheDataSource<List<CacheableItemDto>>> paymentCache;

  private final c_2<NotificationScheduler> alarmScheduler;

  private final c_2<DateTimeUtils> preferences;

  private final c_2<JsonSerializer> networkMonitor;

  private final c_2<DispatcherProvider> dispatchers;

  /**
   * Stores the arguments without calling get() on any of them, so no dependency is created until
   * this factory's get() runs.
   */
  public AccountRepositoryFactory(c_2<CustomerService> customerApi,
      c_2<AccountService> programsApi, c_2<CustomerDao> customerStorage,
      c_2<CustomerResource> resourcesRepository, c_2<AppPreferences> sessionManager,
      c_2<DatabaseHandler> featureFlags, c_2<FacilityRepository> facilityRepository,
      c_2<FacilityCacheDataSource<List<BookingReward>>> addressCache,
      c_2<FacilityCacheDataSource<MemberProgramsDto>> memberProgramsCache,
      c_2<CacheDataSource<List<CacheableItemDto>>> paymentCache,
      c_2<NotificationScheduler> alarmScheduler, c_2<DateTimeUtils> preferences,
      c_2<JsonSerializer> networkMonitor, c_2<DispatcherProvider> dispatchers) {
    this.customerApi = customerApi;
    this.programsApi = programsApi;
    this.customerStorage = customerStorage;
    this.resourcesRepository = resourcesRepository;
    this.sessionManager = sessionManager;
    this.featureFlags = featureFlags;
    this.facilityRepository = facilityRepository;
    this.addressCache = addressCache;
    this.memberProgramsCache = memberProgramsCache;
    this.paymentCache = paymentCache;
    this.alarmScheduler = alarmScheduler;
    this.preferences = preferences;
    this.networkMonitor = networkMonitor;
    this.dispatchers = dispatchers;
  }

  @Override
  public AccountRepositoryImplementation get() {
    // Calls get() on each field in the exact order of the implementation's constructor parameters.
    // If any of those get() calls throws, no instance is built.
    return newInstance(customerApi.get(), programsApi.get(), customerStorage.get(), resourcesRepository.get(), sessionManager.get(), featureFlags.get(), facilityRepository.get(), addressCache.get(), memberProgramsCache.get(), paymentCache.get(), alarmScheduler.get(), preferences.get(), networkMonitor.get(), dispatchers.get());
  }

  /**
   * Only forwards to the constructor, with the same argument order.
   */
  public static AccountRepositoryFactory create(c_2<CustomerService> customerApi,
      c_2<AccountService> programsApi, c_2<CustomerDao> customerStorage,
      c_2<CustomerResource> resourcesRepository, c_2<AppPreferences> sessionManager,
      c_2<DatabaseHandler> featureFlags, c_2<FacilityRepository> facilityRepository,
      c_2<FacilityCacheDataSource<List<BookingReward>>> addressCache,
      c_2<FacilityCacheDataSource<MemberProgramsDto>> memberProgramsCache,
      c_2<CacheDataSource<List<CacheableItemDto>>> paymentCache,
      c_2<NotificationScheduler> alarmScheduler, c_2<DateTimeUtils> preferences,
      c_2<JsonSerializer> networkMonitor, c_2<DispatcherProvider> dispatchers) {
    return new AccountRepositoryFactory(customerApi, programsApi, customerStorage, resourcesRepository, sessionManager, featureFlags, facilityRepository, addressCache, memberProgramsCache, paymentCache, alarmScheduler, preferences, networkMonitor, dispatchers);
  }

  /**
   * Position alone ties these arguments to constructor parameters. Reordering the implementation's
   * constructor needs the same change here, in create, in the factory constructor and in get().
   */
  public static AccountRepositoryImplementation newInstance(CustomerService customerApi,
      AccountService programsApi, CustomerDao customerStorage, CustomerResource resourcesRepository,
      AppPreferences sessionManager, DatabaseHandler featureFlags,
      FacilityRepository facilityRepository,
      FacilityCacheDataSource<List<BookingReward>> addressCache,
      FacilityCacheDataSource<MemberProgramsDto> memberProgramsCache,
      CacheDataSource<List<CacheableItemDto>> paymentCache, NotificationScheduler alarmScheduler,
      DateTimeUtils preferences, JsonSerializer networkMonitor, DispatcherProvider dispatchers) {
    return new AccountRepositoryImplementation(customerApi, programsApi, customerStorage, resourcesRepository, sessionManager, featureFlags, facilityRepository, addressCache, memberProgramsCache, paymentCache, alarmScheduler, preferences, networkMonitor, dispatchers);
  }
}
