/*
 * Registers the DAO proxy module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.storage.commons.di.DaoProxyModule", components = "dagger.hilt.components.SingletonComponent")
public class DaoProxyModuleMarker {}
