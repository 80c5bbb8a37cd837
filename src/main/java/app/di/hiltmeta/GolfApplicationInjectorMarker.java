/*
 * Registers the application class's injector as an entry point of the singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(entryPoints = "com.evsara.golfapp.GolfApplication_GeneratedInjector", components = "dagger.hilt.components.SingletonComponent")
public class GolfApplicationInjectorMarker {}
