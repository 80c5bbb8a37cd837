package com.evsara.golfapp;

/**
 * The singleton component's entry point that injects the application
 * (GolfApplicationInjectorMarker registers it as GolfApplication_GeneratedInjector).
 */
public interface GeneratedInjector {
    void injectGolfApplication(GolfApplication golfApplication);
}
