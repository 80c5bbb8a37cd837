/*
 * Dagger factory that builds a ChatClientProvider from an application Context and a
 * DispatcherProvider. get() resolves both providers on every call and passes the results to
 * newInstance, so it returns a new object each time. This class keeps no instance, so any
 * single-instance behaviour named by the Singleton scope metadata must come from whatever wraps
 * it.
 */
package com.evsara.shared.presentation.ui.chat.common.wrapper;

import android.content.Context;

import com.evsara.shared.common.dispatchers.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ChatWrapperFactory implements Factory<ChatClientProvider> {
    /**
     * This provider and dispatcherProvider are only read inside get(), never in the constructor,
     * so creating the factory does not force either dependency into existence.
     */
    private final inject.Provider<Context> contextProvider;
    private final inject.Provider<DispatcherProvider> dispatcherProvider;

    public ChatWrapperFactory(inject.Provider<Context> contextProvider, inject.Provider<DispatcherProvider> dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ChatWrapperFactory create(inject.Provider<Context> contextProvider, inject.Provider<DispatcherProvider> dispatcherProvider) {
        return new ChatWrapperFactory(contextProvider, dispatcherProvider);
    }

    public static ChatClientProvider newInstance(Context context, DispatcherProvider dispatcherProvider) {
        return new ChatClientProvider(context, dispatcherProvider);
    }

    @Override // inject.Provider
    public ChatClientProvider get() {
        return newInstance(this.contextProvider.get(), this.dispatcherProvider.get());
    }
}
