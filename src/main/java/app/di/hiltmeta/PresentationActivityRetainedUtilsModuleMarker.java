/*
 * Registers the presentation activity-retained utilities module with Hilt's activity-retained
 * component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.presentation.commons.di.PresentationActivityRetainedUtilsModule", components = "dagger.hilt.android.components.ActivityRetainedComponent")
public class PresentationActivityRetainedUtilsModuleMarker {}
