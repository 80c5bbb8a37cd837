/*
 * Dagger factory that builds a ResourceProviderImpl from the injected application Context. The
 * empty ScopeMetadata marks the binding as unscoped. get() builds a new ResourceProviderImpl on
 * each call, pulling the Context from contextProvider at that moment. It yields the concrete
 * class, and this factory does not bind it to the ResourceProvider interface.
 */
package com.evsara.shared.presentation.ui.common.providers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ResourceProviderFactory implements Factory<ResourceProviderImpl> {
    private final inject.Provider<Context> contextProvider;

    public ResourceProviderFactory(inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ResourceProviderFactory create(inject.Provider<Context> contextProvider) {
        return new ResourceProviderFactory(contextProvider);
    }

    public static ResourceProviderImpl newInstance(Context context) {
        return new ResourceProviderImpl(context);
    }

    @Override // inject.Provider
    public ResourceProviderImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
