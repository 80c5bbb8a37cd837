/*
 * Registers the weekly yards streak view model's key module with Hilt's activity-retained
 * component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.presentation.ui.home.yards.WeeklyYardsStreakViewModel_HiltModules.KeyModule", components = "dagger.hilt.android.components.ActivityRetainedComponent")
public class WeeklyYardsStreakKeyModuleMarker {}
