/*
 * Builds a BuddyService from a BuddyServiceApi. get asks the stored provider for the API and
 * passes it to newInstance, which constructs a new service on every call with no caching in this
 * class.
 */
package app.buddy.di;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

@e_2
@t_2
@u_2
public final class BuddyServiceFactory implements h_2<BuddyService> {

  private final c_2<BuddyServiceApi> buddyApiProvider;

  public BuddyServiceFactory(c_2<BuddyServiceApi> buddyApiProvider) {
    this.buddyApiProvider = buddyApiProvider;
  }

  public static BuddyServiceFactory create(c_2<BuddyServiceApi> buddyApiProvider) {
    return new BuddyServiceFactory(buddyApiProvider);
  }

  /**
   * Lets code that already holds a BuddyServiceApi build the service without going through a
   * provider.
   */
  public static BuddyService newInstance(BuddyServiceApi buddyApi) {
    return new BuddyService(buddyApi);
  }

  @Override
  public BuddyService get() {
    return newInstance(buddyApiProvider.get());
  }
}
