/*
 * Builds one singleton client object per remote API interface for Hilt to inject. Every provider
 * takes the same NetworkServiceFactory and reads its retrofitBuilder. It passes that builder a
 * host URL, two call adapter factories, a client made from okHttpClientBuilder with four
 * interceptors, and finally the interface class, and returns the result. The sixteen chains differ
 * only in the host string and the interface class. The state they share is the factory's
 * connectivityMonitor, sessionManager and errorHandler, which each provider hands to interceptor
 * objects it constructs itself. No provider calls another, so no call order among them is
 * required.
 */
package com.evsara.golfapp.networkservice.commons.di

import account.AccountApi
import com.evsara.golfapp.networkservice.commons.interceptors.ErrorResponseInterceptor
import com.evsara.golfapp.networkservice.commons.interceptors.ResponseInterceptor
import com.evsara.shared.networkservice.common.adapters.generic.GenericCallAdapterFactory
import com.evsara.shared.networkservice.common.adapters.evsara.EvsaraCallAdapterFactory
import com.evsara.shared.networkservice.common.interceptors.LoggingInterceptor
import com.evsara.shared.networkservice.common.interceptors.NetworkConnectivityInterceptor
import course.CourseApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import deals.DealsApi
import favorites.FavoritesApi
import favorites.FavoritesMobileApi
import feed.FeedApi
import app.giveaway.network.GiveawayApi
import app.brasavio.BrasaVioApi
import app.brasavio.BrasaVioMobileApi
import handicap.HandicapApi
import javax.inject.Singleton
import notification.NotificationApi
import payment.PaymentApi
import app.reservation.ReservationApi
import app.scoring.ScoringApi
import user.UserApi
import yards.YardsApi

/**
 * Hilt module installed in SingletonComponent, so every binding here lives as long as the
 * application component. It has sixteen providers, one per API interface, each aimed at one of two
 * hosts. api.vellevex.example serves AccountApi, FavoritesApi, BrasaVioApi, PaymentApi,
 * ReservationApi and UserApi. mobileapi.vellevex.example serves the other ten.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkServiceModule {

    @Provides
    @Singleton
    fun provideApiService(networkServiceFactory: NetworkServiceFactory): AccountApi {
        // The host string goes to c. The two adapter factories go to a, the Evsara one first. The
        // client built from okHttpClientBuilder goes to j, and f then g(AccountApi::class.java)
        // yield the returned object. Every provideApiService* passes this host string, and every
        // provideMobileApiService* passes the mobileapi one.
        return networkServiceFactory.retrofitBuilder
            .c("https://api.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(AccountApi::class.java)
    }

    /**
     * This is the first of the mobileapi providers. Their suffixes run from none up to 10 and only
     * keep the method names distinct, since Dagger binds by the CourseApi return type.
     */
    @Provides
    @Singleton
    fun provideMobileApiService(networkServiceFactory: NetworkServiceFactory): CourseApi {
        // The interceptors are passed in this order: NetworkConnectivityInterceptor,
        // LoggingInterceptor, ResponseInterceptor, ErrorResponseInterceptor. Keep the same order
        // in every provider so the clients for both hosts stay built alike.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(CourseApi::class.java)
    }

    /**
     * This chain is the same as CourseApi's apart from the interface class. A change to the
     * interceptor or adapter setup must be copied into all sixteen providers to keep them equal.
     */
    @Provides
    @Singleton
    fun provideMobileApiService2(networkServiceFactory: NetworkServiceFactory): DealsApi {
        // LoggingInterceptor is the only interceptor built with no argument. The other three each
        // take at least one networkServiceFactory property.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(DealsApi::class.java)
    }

    /**
     * FavoritesMobileApi uses the mobileapi host, while FavoritesApi, provided further down, uses
     * the api host. They are distinct types, so Dagger can bind both at once.
     */
    @Provides
    @Singleton
    fun provideMobileApiService3(networkServiceFactory: NetworkServiceFactory): FavoritesMobileApi {
        // CallAdapterCallback() is called on the same networkServiceFactory once per provider run,
        // and its result goes straight into EvsaraCallAdapterFactory.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(FavoritesMobileApi::class.java)
    }

    /**
     * This is the second api-host provider, and the suffix 2 matches that count.
     * FavoritesMobileApi above is its mobileapi counterpart.
     */
    @Provides
    @Singleton
    fun provideApiService2(networkServiceFactory: NetworkServiceFactory): FavoritesApi {
        // ResponseInterceptor and ErrorResponseInterceptor both read the same sessionManager
        // property. ErrorResponseInterceptor takes errorHandler as its first argument and
        // sessionManager as its second.
        return networkServiceFactory.retrofitBuilder
            .c("https://api.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(FavoritesApi::class.java)
    }

    /**
     * An injection point asking for FeedApi is served only here. This chain differs from the other
     * mobileapi chains only in FeedApi::class.java.
     */
    @Provides
    @Singleton
    fun provideMobileApiService4(networkServiceFactory: NetworkServiceFactory): FeedApi {
        // The client argument is built inline inside j(...). Because Kotlin evaluates arguments
        // before the call, its inner f() completes before the outer f() and g(...) run.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(FeedApi::class.java)
    }

    /**
     * GiveawayApi is imported from app.giveaway.network, a different package root from most APIs
     * here. It still uses the mobileapi host and the same chain.
     */
    @Provides
    @Singleton
    fun provideMobileApiService5(networkServiceFactory: NetworkServiceFactory): GiveawayApi {
        // Nothing in the chain catches exceptions. If a step throws, Hilt cannot create
        // GiveawayApi, and the injection that needed it fails with that exception.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(GiveawayApi::class.java)
    }

    /**
     * BrasaVioMobileApi uses the mobileapi host, while BrasaVioApi uses the api host. Keep the
     * pair split across the two hosts.
     */
    @Provides
    @Singleton
    fun provideMobileApiService6(networkServiceFactory: NetworkServiceFactory): BrasaVioMobileApi {
        // This is the sixth mobileapi provider. Apart from the host string and the interface
        // class, its chain matches BrasaVioApi's below.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(BrasaVioMobileApi::class.java)
    }

    /**
     * BrasaVioApi uses the api host, unlike BrasaVioMobileApi above.
     */
    @Provides
    @Singleton
    fun provideApiService3(networkServiceFactory: NetworkServiceFactory): BrasaVioApi {
        // This is the third api-host provider, matching the suffix 3. The rest of the chain is the
        // one every provider uses.
        return networkServiceFactory.retrofitBuilder
            .c("https://api.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(BrasaVioApi::class.java)
    }

    /**
     * This is the seventh mobileapi provider. The suffix counts mobileapi providers in the order
     * they appear in this class, skipping api-host ones.
     */
    @Provides
    @Singleton
    fun provideMobileApiService7(networkServiceFactory: NetworkServiceFactory): HandicapApi {
        // The interceptor and adapter objects are constructed inside this chain. Because
        // @Singleton limits the chain to one run, HandicapApi's interceptor objects belong to it
        // alone and to no other API.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(HandicapApi::class.java)
    }

    /**
     * This is the eighth mobileapi provider, bound by the NotificationApi type.
     */
    @Provides
    @Singleton
    fun provideMobileApiService8(networkServiceFactory: NetworkServiceFactory): NotificationApi {
        // Nothing in this class checks which host string a provider passes. The provideApiService
        // or provideMobileApiService prefix is the only guide to which of the two a method should
        // use.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(NotificationApi::class.java)
    }

    /**
     * This is the fourth api-host provider, matching the suffix 4.
     */
    @Provides
    @Singleton
    fun provideApiService4(networkServiceFactory: NetworkServiceFactory): PaymentApi {
        // PaymentApi's client reads the same errorHandler and sessionManager properties as every
        // other provider, so both hosts' clients are built around those same values.
        return networkServiceFactory.retrofitBuilder
            .c("https://api.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(PaymentApi::class.java)
    }

    /**
     * ReservationApi goes to the api host, together with AccountApi, FavoritesApi, BrasaVioApi,
     * PaymentApi and UserApi.
     */
    @Provides
    @Singleton
    fun provideApiService5(networkServiceFactory: NetworkServiceFactory): ReservationApi {
        // This is the fifth api-host provider. Its chain differs from UserApi's below only in the
        // class passed to g.
        return networkServiceFactory.retrofitBuilder
            .c("https://api.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(ReservationApi::class.java)
    }

    /**
     * This is the ninth mobileapi provider. ScoringApi comes from the app.scoring package, yet
     * Dagger matches it by type alone, so its package has no bearing on the binding.
     */
    @Provides
    @Singleton
    fun provideMobileApiService9(networkServiceFactory: NetworkServiceFactory): ScoringApi {
        // The Evsara adapter factory comes before GenericCallAdapterFactory in every provider.
        // Keep that order when adding an API so all clients receive the factories alike.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(ScoringApi::class.java)
    }

    /**
     * This is the last api-host provider, with suffix 6.
     */
    @Provides
    @Singleton
    fun provideApiService6(networkServiceFactory: NetworkServiceFactory): UserApi {
        // A new api-host API would copy this chain, change the class passed to g, and name its
        // provider provideApiService7 so the prefix still matches the host.
        return networkServiceFactory.retrofitBuilder
            .c("https://api.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(UserApi::class.java)
    }

    /**
     * This is the tenth and last mobileapi provider.
     */
    @Provides
    @Singleton
    fun provideMobileApiService10(networkServiceFactory: NetworkServiceFactory): YardsApi {
        // A new mobileapi API would copy this chain, change the class passed to g, and take the
        // name provideMobileApiService11.
        return networkServiceFactory.retrofitBuilder
            .c("https://mobileapi.vellevex.example/")
            .a(EvsaraCallAdapterFactory(networkServiceFactory.CallAdapterCallback()))
            .a(GenericCallAdapterFactory())
            .j(networkServiceFactory.okHttpClientBuilder
                .c(NetworkConnectivityInterceptor(networkServiceFactory.connectivityMonitor))
                .c(LoggingInterceptor())
                .c(ResponseInterceptor(networkServiceFactory.sessionManager))
                .c(ErrorResponseInterceptor(networkServiceFactory.errorHandler, networkServiceFactory.sessionManager))
                .f()
            )
            .f()
            .g(YardsApi::class.java)
    }

}
