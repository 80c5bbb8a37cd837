/*
 * Registers the shared analytics module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.shared.common.di.SharedAnalyticsModule", components = "dagger.hilt.components.SingletonComponent")
public class SharedAnalyticsModuleMarker {}
