/*
 * Registers the MidaZo details view model's binds module with Hilt's view model component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.presentation.ui.vellevex.details.MidaZoDetailsViewModel_HiltModules.BindsModule", components = "dagger.hilt.android.components.ViewModelComponent")
public class MidaZoDetailsBindsModuleMarker {}
