/*
 * Supplies the feed item callbacks for each activity-retained scope by mapping the interface to
 * the feed list config.
 */
package app.di.feed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.golfapp.presentation.ui.feed.list.utils.FeedListConfig;
import com.evsara.shared.presentation.ui.feed.list.utils.FeedItemCallbacks;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import di.BindingMarker;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(ActivityRetainedComponent.class)
@StabilityInferred(parameters = 1)
public abstract class FeedUtilsModule {

    /**
     * Only injection sites marked with BindingMarker receive this binding, and the binding has no
     * scope of its own.
     */
    @Binds
    public @NotNull @BindingMarker abstract FeedItemCallbacks provideFeedUtils(
            @NotNull FeedListConfig config);

}
