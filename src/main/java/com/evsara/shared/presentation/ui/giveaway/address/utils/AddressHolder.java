/*
 * Keeps one nullable account details value in an injected singleton. Every holder of the shared
 * instance reads back the last value set, or null before any set.
 */
package com.evsara.shared.presentation.ui.giveaway.address.utils;

import models.AccountDetails;

import androidx.compose.runtime.internal.StabilityInferred;

import annotations.Nullable;

import inject.Inject;

import scope.Singleton;

@StabilityInferred(parameters = 0)
@Singleton
public final class AddressHolder {
    public static final int $stable = 8;
    @Nullable
    private AccountDetails address;

    @Inject
    public AddressHolder() {}

    @Nullable
    public final AccountDetails getAddress() {
        return address;
    }

    public final void setAddress(@Nullable AccountDetails address) {
        this.address = address;
    }
}
