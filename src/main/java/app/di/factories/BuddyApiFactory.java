/*
 * Produces DealFilter instances. get takes an ApiClient from the provider, and newInstance wraps
 * it in a new DealFilter on every call.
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
public final class BuddyApiFactory implements h_2<DealFilter> {

    private final c_2<ApiClient> clientProvider;

    public BuddyApiFactory(c_2<ApiClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static BuddyApiFactory create(c_2<ApiClient> clientProvider) {
        return new BuddyApiFactory(clientProvider);
    }

    public static DealFilter newInstance(ApiClient client) {
        return new DealFilter(client);
    }

    @Override
    public DealFilter get() {
        return newInstance(clientProvider.get());
    }
}
