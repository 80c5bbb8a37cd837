/*
 * Declares an empty module that only brings CommonsProvidersModule's bindings into the app-wide
 * singleton component.
 */
package app.di.feed;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module(includes = {
        CommonsProvidersModule.class
})
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public final class CommonsUtilsModule {

}
