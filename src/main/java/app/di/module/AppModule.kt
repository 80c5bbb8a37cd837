/*
 * Hilt module in the singleton component that binds shared date, number, text and JSON helpers and
 * the lifecycle observer to concrete implementations. Every provider is @Singleton, so each object
 * is built once and shared by all injection points. Hilt works out the build order itself,
 * creating the Moshi from provideMoshi before provideJsonParser, which needs it.
 */
package app.di.module

import com.evsara.shared.common.dispatchers.DispatcherProvider
import com.evsara.shared.common.dispatchers.DispatcherProviderImpl
import com.evsara.shared.common.lifecycle.AppLifecycleObserverImplementation
import com.evsara.shared.common.utils.DateTimeUtils
import com.evsara.shared.common.utils.DateTimeUtilsImpl
import com.evsara.shared.common.utils.JsonSerializer
import com.evsara.shared.common.utils.MoshiJsonSerializer
import com.evsara.shared.common.utils.NumberFormatter
import com.evsara.shared.common.utils.NumberFormatterImpl
import com.evsara.shared.common.utils.TextNormalizer
import com.evsara.shared.common.utils.TextNormalizerImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import lifecycle.AppLifecycleObserver

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideLifecycleObserver(): AppLifecycleObserver {
        return AppLifecycleObserverImplementation()
    }

    @Provides
    @Singleton
    fun provideUtils(): DateTimeUtils {
        return DateTimeUtilsImpl()
    }

    @Provides
    @Singleton
    fun provideDispatcherProvider(): DispatcherProvider {
        return DispatcherProviderImpl()
    }

    @Provides
    @Singleton
    fun provideUtilsHelper(): TextNormalizer {
        return TextNormalizerImpl()
    }

    /**
     * KotlinJsonAdapterFactory is registered on the shared Moshi. provideJsonParser gets this same
     * instance, so JSON serialization goes through that factory.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @Provides
    @Singleton
    fun provideSystemClock(): NumberFormatter {
        return NumberFormatterImpl()
    }

    @Provides
    @Singleton
    fun provideJsonParser(moshi: Moshi): JsonSerializer {
        return MoshiJsonSerializer(moshi)
    }
}
