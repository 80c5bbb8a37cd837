package com.evsara.golfapp.presentation.ui.app;

/**
 * The activity component's entry point that injects AppActivity (registered by
 * AppActivityInjectorMarker).
 */
public interface AppActivity_GeneratedInjector {
    void injectAppActivity(AppActivity appActivity);
}
