package com.evsara.shared.storage.common.di;

import com.evsara.shared.storage.reminders.ReminderStorage;
import com.evsara.shared.storage.reminders.ReminderStorageImpl;
import com.evsara.shared.storage.session.SessionDataStore;
import com.evsara.shared.storage.session.SessionDataStoreImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;




/**
 * StorageModule binds storage interfaces to their implementation objects.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class StorageModule {
    /**
     * Return type is the interface callers ask for; the parameter type is the implementation
     * supplied for it.
     */
    @Singleton
    @Binds
    @NotNull
    public abstract ReminderStorage bindReminders(@NotNull ReminderStorageImpl datastore);

    @Singleton
    @Binds
    @NotNull
    public abstract SessionDataStore bindSession(@NotNull SessionDataStoreImpl datastore);

}
