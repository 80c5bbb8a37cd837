/*
 * Lets Hilt inject the activity and manage its view-model state. The component manager is created
 * lazily and at most once. inject runs once, before super.onCreate. The saved-state holder is
 * fetched right after super.onCreate and cleared in onDestroy. View models are created through
 * Hilt's activity factory, which wraps the default one.
 */
package com.evsara.golfapp.presentation.ui.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of the @AndroidEntryPoint AppActivity, as GolfApplicationBase is the
 * application's: it builds the activity's component from the application's graph, injects the
 * activity before onCreate runs, and hands view models Hilt's factory.
 */
public abstract class AppActivityBase extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Guards the one-time creation of componentManager in componentManager().
     */
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Makes inject idempotent, so the injector is called at most once per activity instance.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the injected fields are already set when any code inside
        // super.onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // A holder that reports itself invalid is given the activity's default creation extras,
        // from which it can later provide a SavedStateHandle.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes without onCreate having reached the
        // assignment above.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field makes a created manager visible to every
        // thread, and the second check inside the lock stops two racing callers from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a repeated inject does nothing; the cast relies
            // on the activity component implementing AppActivity_GeneratedInjector.
            injected = true;
            ((AppActivity_GeneratedInjector) generatedComponent()).injectAppActivity(UnsafeCasts.<AppActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the fallback Hilt's factory uses alongside
        // @HiltViewModel classes.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
