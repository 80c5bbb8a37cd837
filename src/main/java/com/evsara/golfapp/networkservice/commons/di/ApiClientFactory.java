/*
 * Supplies NetworkServiceFactory, the client factory that the ServiceXFactory classes in this
 * package pass to NetworkServiceModule. get() pulls one value from each of seven providers and
 * hands them, in a fixed order, to provideApiClient. provideApiClient forwards them unchanged to
 * the NetworkServiceFactory constructor. No scope is declared, so each get() yields a new
 * NetworkServiceFactory.
 */
package com.evsara.golfapp.networkservice.commons.di;

import networkservice.analytics.NetworkServiceAnalyticsUtils;

import com.evsara.shared.common.utils.AppPreferences;
import com.evsara.shared.common.utils.ConnectionMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiClientFactory implements Factory<NetworkServiceFactory> {
  private final jj.c_2<OkHttpClient.Builder> clientBuilderProvider;

  private final jj.c_2<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

  private final jj.c_2<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * Supplies the AppPreferences passed fourth to provideApiClient.
   */
  private final jj.c_2<AppPreferences> utilsProvider;

  private final jj.c_2<com.squareup.moshi.Moshi> moshiProvider;

  /**
   * Supplies the ConnectionMonitor passed sixth.
   */
  private final jj.c_2<ConnectionMonitor> preferencesProvider;

  /**
   * Supplies the NetworkServiceAnalyticsUtils passed seventh and last.
   */
  private final jj.c_2<NetworkServiceAnalyticsUtils> authProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs, so creating this
   * factory does not build the OkHttp, Retrofit or Moshi values.
   */
  public ApiClientFactory(jj.c_2<OkHttpClient.Builder> clientBuilderProvider,
      jj.c_2<retrofit2.Retrofit.Builder> retrofitBuilderProvider, jj.c_2<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      jj.c_2<AppPreferences> utilsProvider, jj.c_2<com.squareup.moshi.Moshi> moshiProvider,
      jj.c_2<ConnectionMonitor> preferencesProvider,
      jj.c_2<NetworkServiceAnalyticsUtils> authProvider) {
    this.clientBuilderProvider = clientBuilderProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.utilsProvider = utilsProvider;
    this.moshiProvider = moshiProvider;
    this.preferencesProvider = preferencesProvider;
    this.authProvider = authProvider;
  }

  @Override
  public NetworkServiceFactory get() {
    // Every call fetches all seven values anew; whether the builders are fresh objects depends on
    // what their providers return.
    return provideApiClient(clientBuilderProvider.get(), retrofitBuilderProvider.get(), loggingInterceptorProvider.get(), utilsProvider.get(), moshiProvider.get(), preferencesProvider.get(), authProvider.get());
  }

  public static ApiClientFactory create(jj.c_2<OkHttpClient.Builder> clientBuilderProvider,
      jj.c_2<retrofit2.Retrofit.Builder> retrofitBuilderProvider, jj.c_2<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider,
      jj.c_2<AppPreferences> utilsProvider, jj.c_2<com.squareup.moshi.Moshi> moshiProvider,
      jj.c_2<ConnectionMonitor> preferencesProvider,
      jj.c_2<NetworkServiceAnalyticsUtils> authProvider) {
    return new ApiClientFactory(clientBuilderProvider, retrofitBuilderProvider, loggingInterceptorProvider, utilsProvider, moshiProvider, preferencesProvider, authProvider);
  }

  /**
   * Static, so it can be called with already-resolved values and no factory instance; the argument
   * order must keep matching the NetworkServiceFactory constructor.
   */
  public static NetworkServiceFactory provideApiClient(OkHttpClient.Builder clientBuilder,
      retrofit2.Retrofit.Builder retrofitBuilder, okhttp3.logging.HttpLoggingInterceptor loggingInterceptor,
      AppPreferences utils, com.squareup.moshi.Moshi moshi,
      ConnectionMonitor connectionMonitor, NetworkServiceAnalyticsUtils analyticsUtils) {
    return new NetworkServiceFactory(clientBuilder, retrofitBuilder, loggingInterceptor, utils, moshi, connectionMonitor, analyticsUtils);
  }
}
