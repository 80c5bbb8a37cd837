/*
 * Tells Hilt which concrete class to hand out for three shared interfaces, so each is created once
 * for the whole app.
 */
package app.di.feed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evsara.golfapp.presentation.commons.providers.CommonsProvider;
import com.evsara.golfapp.presentation.commons.utils.CommonHelperSource;
import com.evsara.golfapp.presentation.commons.utils.CommonUtilSource;
import com.evsara.golfapp.repository.facility.FacilityRepository;
import com.evsara.shared.common.utils.CommonHelper;
import com.evsara.shared.common.utils.EventLogger;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
@StabilityInferred(parameters = 1)
public abstract class CommonsProvidersModule {

    /**
     * Any request for EventLogger receives the single CommonUtilSource instance, which must
     * implement EventLogger for this binding to build.
     */
    @Singleton
    @Binds
    public abstract @NotNull EventLogger bindCommonUtil(@NotNull CommonUtilSource eventLogger);

    /**
     * CommonHelper requests resolve to one CommonHelperSource instance shared across the app.
     */
    @Singleton
    @Binds
    public abstract @NotNull CommonHelper bindCommonHelper(@NotNull CommonHelperSource eventLogger);

    /**
     * FacilityRepository is satisfied by CommonsProvider, so both types lead to the same singleton
     * object.
     */
    @Singleton
    @Binds
    public abstract @NotNull FacilityRepository bindFacilityRepository(
            @NotNull CommonsProvider utils);

}
