package com.evsara.shared.presentation.ui.brasavio.common.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import brasavio.BrasaVio;

/**
 * Injected holder for a golf cash value.
 */
@StabilityInferred(parameters = 0)
@Singleton
public final class BrasaVioHolder {
    public static final int STABLE = 8;
    @Nullable
    private BrasaVio brasaVio;

    @Inject
    public BrasaVioHolder() {
    }

    /**
     * Returns null until setCash is called. setCash also accepts null, which clears the stored
     * value.
     */
    @Nullable
    public final BrasaVio getCash() {
        return this.brasaVio;
    }

    public final void setCash(@Nullable BrasaVio brasaVio) {
        this.brasaVio = brasaVio;
    }
}
