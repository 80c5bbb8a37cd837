/*
 * Registers the repository utilities module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.repository.commons.di.RepositoryUtilsModule", components = "dagger.hilt.components.SingletonComponent")
public class RepositoryUtilsModuleMarker {}
