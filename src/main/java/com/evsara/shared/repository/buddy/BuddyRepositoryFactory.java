/*
 * Builds a BuddyRepositoryImplementation for Dagger from eleven c_2 values. They cover the buddy
 * API, three buddy DAOs, a customer profile DAO, three resource classes, a YardRewardsProcessor,
 * DateTimeUtils and a DispatcherProvider. The constructor and create only store them. get() calls
 * get() on each in constructor order and passes the results to newInstance, which calls new, so
 * every get() yields a new implementation.
 */
package com.evsara.shared.repository.buddy;

import app.buddy.api.BuddyApi;
import rewards.YardRewardsProcessor;

import jj.c_2;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.repository.buddy.resources.BuddiesResource;
import com.evsara.shared.repository.buddy.resources.BuddyRequestsResource;
import com.evsara.shared.repository.buddy.resources.PayeesResource;
import com.evsara.shared.storage.buddy.BuddyDao;
import com.evsara.shared.storage.buddy.BuddyGroupDao;
import com.evsara.shared.storage.buddy.BuddyInviteDao;
import com.evsara.shared.storage.customer.CustomerProfileDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuddyRepositoryFactory implements Factory<BuddyRepositoryImplementation> {
  /**
   * As in the other factories, each field's contents follow its declared type rather than its
   * name, such as contactsProvider holding the YardRewardsProcessor.
   */
  private final c_2<BuddyApi> buddyApi;

  private final c_2<BuddyDao> buddyStorage;

  /**
   * The three resource fields, BuddiesResource, PayeesResource and BuddyRequestsResource, are
   * interleaved with the DAO fields in the same order the implementation's constructor lists them.
   */
  private final c_2<BuddiesResource> buddyResources;

  private final c_2<BuddyGroupDao> buddyCacheStorage;

  private final c_2<PayeesResource> buddyRequestSource;

  private final c_2<BuddyInviteDao> buddyPreferences;

  private final c_2<BuddyRequestsResource> buddyNotifications;

  private final c_2<CustomerProfileDao> customerProfileStorage;

  private final c_2<YardRewardsProcessor> contactsProvider;

  private final c_2<DateTimeUtils> dateUtils;

  private final c_2<DispatcherProvider> dispatchers;

  /**
   * Stores its arguments without calling get() on any of them, so nothing is created until this
   * factory's get() runs.
   */
  public BuddyRepositoryFactory(c_2<BuddyApi> buddyApi, c_2<BuddyDao> buddyStorage,
      c_2<BuddiesResource> buddyResources, c_2<BuddyGroupDao> buddyCacheStorage,
      c_2<PayeesResource> buddyRequestSource, c_2<BuddyInviteDao> buddyPreferences,
      c_2<BuddyRequestsResource> buddyNotifications,
      c_2<CustomerProfileDao> customerProfileStorage, c_2<YardRewardsProcessor> contactsProvider,
      c_2<DateTimeUtils> dateUtils, c_2<DispatcherProvider> dispatchers) {
    this.buddyApi = buddyApi;
    this.buddyStorage = buddyStorage;
    this.buddyResources = buddyResources;
    this.buddyCacheStorage = buddyCacheStorage;
    this.buddyRequestSource = buddyRequestSource;
    this.buddyPreferences = buddyPreferences;
    this.buddyNotifications = buddyNotifications;
    this.customerProfileStorage = customerProfileStorage;
    this.contactsProvider = contactsProvider;
    this.dateUtils = dateUtils;
    this.dispatchers = dispatchers;
  }

  @Override
  public BuddyRepositoryImplementation get() {
    // Argument order here must match the implementation's constructor order. Reordering that
    // constructor needs the same change here, in newInstance, in create and in the factory
    // constructor.
    return newInstance(buddyApi.get(), buddyStorage.get(), buddyResources.get(), buddyCacheStorage.get(), buddyRequestSource.get(), buddyPreferences.get(), buddyNotifications.get(), customerProfileStorage.get(), contactsProvider.get(), dateUtils.get(), dispatchers.get());
  }

  public static BuddyRepositoryFactory create(c_2<BuddyApi> buddyApi,
      c_2<BuddyDao> buddyStorage, c_2<BuddiesResource> buddyResources,
      c_2<BuddyGroupDao> buddyCacheStorage, c_2<PayeesResource> buddyRequestSource,
      c_2<BuddyInviteDao> buddyPreferences,
      c_2<BuddyRequestsResource> buddyNotifications,
      c_2<CustomerProfileDao> customerProfileStorage, c_2<YardRewardsProcessor> contactsProvider,
      c_2<DateTimeUtils> dateUtils, c_2<DispatcherProvider> dispatchers) {
    return new BuddyRepositoryFactory(buddyApi, buddyStorage, buddyResources, buddyCacheStorage, buddyRequestSource, buddyPreferences, buddyNotifications, customerProfileStorage, contactsProvider, dateUtils, dispatchers);
  }

  /**
   * Takes ready objects and skips the c_2 values, for building the implementation outside Dagger.
   */
  public static BuddyRepositoryImplementation newInstance(BuddyApi buddyApi, BuddyDao buddyStorage,
      BuddiesResource buddyResources, BuddyGroupDao buddyCacheStorage,
      PayeesResource buddyRequestSource, BuddyInviteDao buddyPreferences,
      BuddyRequestsResource buddyNotifications, CustomerProfileDao customerProfileStorage,
      YardRewardsProcessor contactsProvider, DateTimeUtils dateUtils, DispatcherProvider dispatchers) {
    return new BuddyRepositoryImplementation(buddyApi, buddyStorage, buddyResources, buddyCacheStorage, buddyRequestSource, buddyPreferences, buddyNotifications, customerProfileStorage, contactsProvider, dateUtils, dispatchers);
  }
}
