/*
 * Registers the app activity's injector as an entry point of Hilt's activity component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(entryPoints = "com.evsara.golfapp.presentation.ui.app.AppActivity_GeneratedInjector", components = "dagger.hilt.android.components.ActivityComponent")
public class AppActivityInjectorMarker {}
