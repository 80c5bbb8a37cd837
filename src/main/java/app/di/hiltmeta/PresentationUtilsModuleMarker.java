/*
 * Registers the presentation utilities module with Hilt's app-wide singleton component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.presentation.commons.di.PresentationUtilsModule", components = "dagger.hilt.components.SingletonComponent")
public class PresentationUtilsModuleMarker {}
