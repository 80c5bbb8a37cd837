/*
 * Registers the Quick18 messaging service's injector as an entry point of Hilt's service
 * component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(entryPoints = "com.evsara.golfapp.presentation.service.Quick18MessagingService_GeneratedInjector", components = "dagger.hilt.android.components.ServiceComponent")
public class Quick18MessagingServiceInjectorMarker {}
