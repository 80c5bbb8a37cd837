/*
 * Hilt module, installed through InstallIn, whose abstract methods each take a concrete storage
 * class and return its interface, so ReminderStorageImpl is supplied wherever ReminderStorage is
 * requested and SessionDataStoreImpl wherever SessionDataStore is.
 */
package com.evsara.shared.storage.common.di;

import com.evsara.shared.storage.reminders.ReminderStorage;
import com.evsara.shared.storage.reminders.ReminderStorageImpl;
import com.evsara.shared.storage.session.SessionDataStore;
import com.evsara.shared.storage.session.SessionDataStoreImpl;

import dagger.hilt.InstallIn;

import dm.l_2;

import jj.f_2;

import xe.h_2;

/**
 * StorageModule binds storage interfaces to their implementation objects.
 */
@h_2
@InstallIn(if_.a_2.class)
public abstract class StorageModule {
    @f_2
    @xe.a_2
    @l_2
    public abstract ReminderStorage bindReminders(@l_2 ReminderStorageImpl datastore);

    @f_2
    @xe.a_2
    @l_2
    public abstract SessionDataStore bindSession(@l_2 SessionDataStoreImpl datastore);

}
