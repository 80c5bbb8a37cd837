/*
 * Creates an ApiClient from a FacilityRepository that is pulled from the injected provider each
 * time get runs, then handed to newInstance.
 */
package app.di.factories;

import com.evsara.shared.common.facility.FacilityRepository;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.t_2;
import dagger.internal.u_2;
import jj.c_2;

@e_2
@t_2
@u_2(
  value = "javax.inject.Singleton"
)
public final class ApiClientFactory implements h_2<ApiClient> {
  private final c_2<FacilityRepository> facilityProvider;

  public ApiClientFactory(c_2<FacilityRepository> facilityProvider) {
    this.facilityProvider = facilityProvider;
  }

  public static ApiClientFactory create(c_2<FacilityRepository> facilityProvider) {
    return new ApiClientFactory(facilityProvider);
  }

  public static ApiClient newInstance(FacilityRepository facility) {
    return new ApiClient(facility);
  }

  @Override
  public ApiClient get() {
    return newInstance(facilityProvider.get());
  }
}
