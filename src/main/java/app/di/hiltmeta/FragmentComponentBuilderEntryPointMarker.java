/*
 * Registers Hilt's fragment component builder entry point with the activity component, so
 * fragments can get injected.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint", components = "dagger.hilt.android.components.ActivityComponent")
public class FragmentComponentBuilderEntryPointMarker {}
