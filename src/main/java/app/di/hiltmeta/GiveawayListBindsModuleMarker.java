/*
 * Registers the giveaway list view model's binds module with Hilt's view model component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.presentation.ui.giveaways.list.GiveawayListViewModel_HiltModules.BindsModule", components = "dagger.hilt.android.components.ViewModelComponent")
public class GiveawayListBindsModuleMarker {}
