/*
 * Supplies PaymentTokenRequestsExecutorImplementation objects to Dagger. The four providers held
 * here feed get(), which unwraps each one and passes the values to provideApi, the single place
 * where the executor is constructed. Each get() call asks every provider again and builds a new
 * executor, so two calls give two distinct objects.
 */
package com.evsara.shared.networkservice.api.payment.token;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import provider.Provider;

import retrofit2.Retrofit;

@e_2
@t_2
@ScopeMetadata
public final class PaymentTokenServiceFactory implements Factory<PaymentTokenRequestsExecutorImplementation> {
    /**
     * Only stores the Retrofit builder provider; the builder is read lazily in get(), not at
     * construction.
     */
    private final Provider<Retrofit.Builder> retrofitBuilder;
    private final Provider<OkHttpClient.Builder> okHttpClientBuilder;
    private final Provider<HttpLoggingInterceptor> loggingInterceptor;
    private final Provider<Moshi> moshi;

    /**
     * Stores the providers without calling them, so creating this factory triggers no network
     * setup.
     */
    public PaymentTokenServiceFactory(Provider<Retrofit.Builder> retrofitBuilder, Provider<OkHttpClient.Builder> okHttpClientBuilder, Provider<HttpLoggingInterceptor> loggingInterceptor, Provider<Moshi> moshi) {
        this.retrofitBuilder = retrofitBuilder;
        this.okHttpClientBuilder = okHttpClientBuilder;
        this.loggingInterceptor = loggingInterceptor;
        this.moshi = moshi;
    }

    /**
     * Static entry point, equivalent to the constructor, so callers can build the factory without
     * using new.
     */
    public static PaymentTokenServiceFactory create(Provider<Retrofit.Builder> retrofitBuilder, Provider<OkHttpClient.Builder> okHttpClientBuilder, Provider<HttpLoggingInterceptor> loggingInterceptor, Provider<Moshi> moshi) {
        return new PaymentTokenServiceFactory(retrofitBuilder, okHttpClientBuilder, loggingInterceptor, moshi);
    }

    /**
     * Builds the executor from already-resolved values. This lets the same construction run with
     * or without providers, and the argument order must match the executor constructor.
     */
    public static PaymentTokenRequestsExecutorImplementation provideApi(Retrofit.Builder retrofitBuilder, OkHttpClient.Builder okHttpClientBuilder, HttpLoggingInterceptor loggingInterceptor, Moshi moshi) {
        return new PaymentTokenRequestsExecutorImplementation(retrofitBuilder, okHttpClientBuilder, loggingInterceptor, moshi);
    }

    @Override
    public PaymentTokenRequestsExecutorImplementation get() {
        // The providers are read left to right at each call, so any side effects of those
        // providers happen on every get().
        return provideApi(retrofitBuilder.get(), okHttpClientBuilder.get(), loggingInterceptor.get(), moshi.get());
    }
}
