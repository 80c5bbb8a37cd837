/*
 * Registers the storage module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.storage.commons.di.StorageModule", components = "dagger.hilt.components.SingletonComponent")
public class StorageModuleMarker {}
