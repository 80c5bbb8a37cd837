/*
 * Assembles a ChatRepository from two dependencies, a DateTimeUtils and a ResourceProvider, each
 * taken from its own provider when get is called. create wraps the providers in a factory, and
 * newInstance builds the repository directly from ready objects. get links the two by resolving
 * both providers and then delegating to newInstance, so every call yields a new repository.
 */
package app.di.factories;

import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.presentation.ui.common.providers.ResourceProvider;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

@e_2
@t_2
@u_2
public final class ChatRepositoryFactory implements h_2<ChatRepository> {

    private final c_2<DateTimeUtils> utilsProvider;
    private final c_2<ResourceProvider> providersProvider;

    public ChatRepositoryFactory(
            c_2<DateTimeUtils> utilsProvider,
            c_2<ResourceProvider> providersProvider) {
        this.utilsProvider = utilsProvider;
        this.providersProvider = providersProvider;
    }

    public static ChatRepositoryFactory create(
            c_2<DateTimeUtils> utilsProvider,
            c_2<ResourceProvider> providersProvider) {
        return new ChatRepositoryFactory(utilsProvider, providersProvider);
    }

    public static ChatRepository newInstance(
            DateTimeUtils utils,
            ResourceProvider providers) {
        // The argument order matches the ChatRepository constructor: utils first, then providers.
        return new ChatRepository(utils, providers);
    }

    @Override
    public ChatRepository get() {
        return newInstance(utilsProvider.get(), providersProvider.get());
    }
}
