/*
 * Makes a ChatStore around an ApiClient. get resolves the client provider on each call and hands
 * the result to newInstance, so every call yields a fresh store.
 */
package app.di.factories;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

@e_2
@t_2
@u_2
public final class ChatStoreFactory implements h_2<ChatStore> {

    /**
     * This is the only dependency, and it is read in get rather than in the constructor.
     */
    private final c_2<ApiClient> clientProvider;

    public ChatStoreFactory(c_2<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static ChatStoreFactory create(c_2<ApiClient> clientProvider) {
        return new ChatStoreFactory(clientProvider);
    }

    public static ChatStore newInstance(ApiClient client) {
        return new ChatStore(client);
    }

    @Override
    public ChatStore get() {
        return newInstance(clientProvider.get());
    }
}
