package com.evsara.golfapp.repository.facility;

/** FacilityRepository2 under the name some generated factories give it. */
public interface FacilityRepository extends FacilityRepository2 {}
