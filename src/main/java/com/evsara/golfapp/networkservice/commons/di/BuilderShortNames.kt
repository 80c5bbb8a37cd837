package com.evsara.golfapp.networkservice.commons.di

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit

// The decompiled short names of Retrofit's and OkHttp's builder members that NetworkServiceModule calls.

/** Retrofit.Builder.baseUrl; the module's fixed hosts are resolved through the setting (ApiHosts). */
internal fun Retrofit.Builder.c(baseUrl: String): Retrofit.Builder = baseUrl(ApiHosts.resolve(baseUrl))

/** Retrofit.Builder.addCallAdapterFactory */
internal fun Retrofit.Builder.a(factory: CallAdapter.Factory): Retrofit.Builder = addCallAdapterFactory(factory)

/** Retrofit.Builder.client */
internal fun Retrofit.Builder.j(client: OkHttpClient): Retrofit.Builder = client(client)

/** Retrofit.Builder.build */
internal fun Retrofit.Builder.f(): Retrofit = build()

/** Retrofit.create */
internal fun <T> Retrofit.g(service: Class<T>): T = create(service)

/** OkHttpClient.Builder.addInterceptor */
internal fun OkHttpClient.Builder.c(interceptor: Interceptor): OkHttpClient.Builder = addInterceptor(interceptor)

/** OkHttpClient.Builder.build */
internal fun OkHttpClient.Builder.f(): OkHttpClient = build()
