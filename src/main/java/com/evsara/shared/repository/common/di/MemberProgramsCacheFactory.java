/*
 * Produces the facility-aware cache of MemberProgramsDto, built by the module from a
 * FacilityRepository and a DateTimeUtils. The constructor and create() store three references;
 * get() later reads the two dependencies and sends them through the static
 * provideMemberProgramsCache, whose null check guards the module's result.
 */
package com.evsara.shared.repository.common.di;

import com.evsara.shared.common.facility.FacilityRepository;
import com.evsara.shared.common.utils.DateTimeUtils;
import com.evsara.shared.networkservice.api.customer.dto.MemberProgramsDto;
import com.evsara.shared.repository.common.cache.FacilityCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MemberProgramsCacheFactory implements Factory<FacilityCacheDataSource<MemberProgramsDto>> {
  /**
   * Module instance used on every get(); it must be non-null by then, or the module call throws.
   */
  private final RepositoryCacheModule component;

  private final jj.c_2<FacilityRepository> facilityProvider;

  private final jj.c_2<DateTimeUtils> utilsProvider;

  public MemberProgramsCacheFactory(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    this.component = component;
    this.facilityProvider = facilityProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MemberProgramsCacheFactory create(RepositoryCacheModule component,
      jj.c_2<FacilityRepository> facilityProvider, jj.c_2<DateTimeUtils> utilsProvider) {
    return new MemberProgramsCacheFactory(component, facilityProvider, utilsProvider);
  }

  /**
   * Static, so callers already holding the dependencies can use it without a factory instance.
   */
  public static FacilityCacheDataSource<MemberProgramsDto> provideMemberProgramsCache(
      RepositoryCacheModule component, FacilityRepository facilityRepository,
      DateTimeUtils dateTimeUtils) {
    // Throws NullPointerException if the module returns null, so injected code never receives
    // null.
    return Preconditions.checkNotNullFromProvides(component.provideMemberProgramsCache(facilityRepository, dateTimeUtils));
  }

  @Override
  public FacilityCacheDataSource<MemberProgramsDto> get() {
    // facilityProvider is read before utilsProvider because Java evaluates arguments left to
    // right.
    return provideMemberProgramsCache(component, facilityProvider.get(), utilsProvider.get());
  }
}
