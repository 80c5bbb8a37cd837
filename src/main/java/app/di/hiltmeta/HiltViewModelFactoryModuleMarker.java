/*
 * Registers Hilt's own view model factory module with the view model component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule", components = "dagger.hilt.android.components.ViewModelComponent")
public class HiltViewModelFactoryModuleMarker {}
