/*
 * Produces RemindersRepositoryImplementation objects for Dagger from four providers: a
 * NotificationScheduler, a ReminderStorage, a JsonSerializer and a DispatcherProvider. get() draws
 * one instance from each at call time and forwards them through newInstance to the constructor.
 * create() only wraps the providers in a new factory.
 */
package com.evsara.shared.repository.reminders;

import com.evsara.shared.common.dispatchers.DispatcherProvider;
import com.evsara.shared.common.utils.JsonSerializer;
import com.evsara.shared.storage.reminders.ReminderStorage;
import com.evsara.shared.systemservice.alarm.NotificationScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inject.Provider;

/**
 * No scope is recorded, and get() constructs a new implementation on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderRepositoryFactory implements Factory<RemindersRepositoryImplementation> {
  private final Provider<NotificationScheduler> alarmService;

  private final Provider<ReminderStorage> reminderStorage;

  private final Provider<JsonSerializer> commonUtils;

  private final Provider<DispatcherProvider> dispatchers;

  public ReminderRepositoryFactory(Provider<NotificationScheduler> alarmService,
      Provider<ReminderStorage> reminderStorage, Provider<JsonSerializer> commonUtils,
      Provider<DispatcherProvider> dispatchers) {
    this.alarmService = alarmService;
    this.reminderStorage = reminderStorage;
    this.commonUtils = commonUtils;
    this.dispatchers = dispatchers;
  }

  @Override
  public RemindersRepositoryImplementation get() {
    // Arguments are read in the order alarmService, reminderStorage, commonUtils, dispatchers,
    // which matches newInstance's parameter list. Reordering them would, for example, hand a
    // JsonSerializer where a ReminderStorage is expected and fail to compile.
    return newInstance(alarmService.get(), reminderStorage.get(), commonUtils.get(), dispatchers.get());
  }

  public static ReminderRepositoryFactory create(Provider<NotificationScheduler> alarmService,
      Provider<ReminderStorage> reminderStorage, Provider<JsonSerializer> commonUtils,
      Provider<DispatcherProvider> dispatchers) {
    return new ReminderRepositoryFactory(alarmService, reminderStorage, commonUtils, dispatchers);
  }

  public static RemindersRepositoryImplementation newInstance(NotificationScheduler alarmService,
      ReminderStorage reminderStorage, JsonSerializer commonUtils, DispatcherProvider dispatchers) {
    return new RemindersRepositoryImplementation(alarmService, reminderStorage, commonUtils, dispatchers);
  }
}
