/*
 * Registers the main chat view model's binds module with Hilt's view model component.
 */
package app.di.hiltmeta;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(modules = "com.evsara.golfapp.presentation.ui.chat.main.ChatMainViewModel_HiltModules.BindsModule", components = "dagger.hilt.android.components.ViewModelComponent")
public class ChatMainBindsModuleMarker {}
