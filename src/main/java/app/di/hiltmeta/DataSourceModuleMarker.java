/*
 * Registers the repository data source module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.repository.commons.di.DataSourceModule", components = "dagger.hilt.components.SingletonComponent")
public class DataSourceModuleMarker {}
