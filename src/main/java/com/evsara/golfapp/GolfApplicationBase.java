package com.evsara.golfapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Guards inject() so a second call, from onCreate or from a subclass, never injects twice.
 */
public abstract class GolfApplicationBase extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(GolfApplicationBase.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((GeneratedInjector) generatedComponent()).injectGolfApplication(UnsafeCasts.<GolfApplication>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate(), so injected members are already set when
        // subclass code after its own super.onCreate() call runs.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
