/*
 * Base Application that builds the app-wide component and injects the application into it once,
 * when onCreate starts. t() exposes the component held by the manager, and inject() casts that
 * component to GeneratedInjector to inject the GolfApplication.
 */
package com.evsara.golfapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class GolfApplicationBase extends Application implements jf.d_2 {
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
    public final ApplicationComponentManager D() {
        return componentManager;
    }

    protected void inject() {
        // The flag is set before the injection call, so later calls do nothing, even if the first
        // attempt threw.
        if (!injected) {
            injected = true;
            ((GeneratedInjector) t()).injectGolfApplication(((GolfApplication) jf.i_2.a(this)));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate. An overriding subclass, which CallSuper requires
        // to call this method, therefore sees injected fields right after its super call.
        inject();
        super.onCreate();
    }

    @Override
    public final Object t() {
        return componentManager().generatedComponent();
    }
}
