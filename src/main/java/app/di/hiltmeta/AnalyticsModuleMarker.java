/*
 * Registers the analytics module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.common.di.AnalyticsModule", components = "dagger.hilt.components.SingletonComponent")
public class AnalyticsModuleMarker {}
