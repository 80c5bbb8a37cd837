/*
 * Supplies BranchLinkHandler objects to Dagger. get() takes a JsonSerializer from the held
 * provider and passes it to provideHandler, which is the single constructor call. The scope
 * metadata names javax.inject.Singleton, but the code here creates a new handler on every get().
 */
package com.evsara.shared.presentation.ui.app.deeplink;

import com.evsara.shared.common.utils.JsonSerializer;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.e_2;
import dagger.internal.t_2;

import provider.Provider;

@e_2
@t_2
@ScopeMetadata("javax.inject.Singleton")
public final class DeepLinkHandlerFactory implements Factory<BranchLinkHandler> {
    /**
     * Despite its name, this field yields a JsonSerializer, which becomes the handler's only
     * constructor argument.
     */
    private final Provider<JsonSerializer> preferences;

    public DeepLinkHandlerFactory(Provider<JsonSerializer> preferences) {
        this.preferences = preferences;
    }

    public static DeepLinkHandlerFactory create(Provider<JsonSerializer> preferences) {
        return new DeepLinkHandlerFactory(preferences);
    }

    public static BranchLinkHandler provideHandler(JsonSerializer preferences) {
        return new BranchLinkHandler(preferences);
    }

    @Override
    public BranchLinkHandler get() {
        return provideHandler(preferences.get());
    }
}
