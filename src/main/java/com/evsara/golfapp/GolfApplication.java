package com.evsara.golfapp;

/**
 * The application class the manifest names. GolfApplicationBase builds the dependency graph and
 * injects it before onCreate runs.
 */
public class GolfApplication extends GolfApplicationBase {
}
