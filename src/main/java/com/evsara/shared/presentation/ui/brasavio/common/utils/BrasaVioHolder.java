/*
 * Holds one BrasaVio reference that starts out null and is read back and replaced only through
 * getCash and setCash; the class has no other state or logic.
 */
package com.evsara.shared.presentation.ui.brasavio.common.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import dm.m_2;

import brasavio.BrasaVio;

/**
 * Injected holder for a golf cash value.
 */
@StabilityInferred(parameters = 0)
@gf.a_2
public final class BrasaVioHolder {
    public static final int STABLE = 8;
    @m_2
    private BrasaVio brasaVio;

    @jj.a_2
    public BrasaVioHolder() {
    }

    @m_2
    public final BrasaVio getCash() {
        return this.brasaVio;
    }

    /**
     * Replaces any earlier value, and later getCash calls return it.
     */
    public final void setCash(@m_2 BrasaVio brasaVio) {
        this.brasaVio = brasaVio;
    }
}
