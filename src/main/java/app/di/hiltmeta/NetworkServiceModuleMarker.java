/*
 * Registers the network service module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.networkservice.commons.di.NetworkServiceModule", components = "dagger.hilt.components.SingletonComponent")
public class NetworkServiceModuleMarker {}
