/*
 * Holds the facility the app is bound to, through its id and HostType info. It fetches the
 * facility's name, time zone and courses through suspend methods that take a Continuation.
 */
package com.evsara.shared.common.facility;

import com.evsara.shared.common.facility.dto.CourseDto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import hosts.HostType;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FacilityRepository {

  // --- Facility binding ---
  void setFacilityId(int facilityId);

  int getFacilityId();

  /**
   * Sentinel id of -1. Companion.NO_ID holds the same value, so if either changes, both must
   * change together.
   */
  public static final int NO_ID = -1;

  // --- Facility info ---
  @NotNull HostType getFacilityInfo();

  void setFacilityInfo(@NotNull HostType facilityInfo);

  @Nullable Object getName(@NotNull Continuation<? super String> cont);

  Object fetchFacilityTimeZone(@NotNull Continuation<? super String> cont);

  // --- Course data ---
  @Nullable Object fetchCourses(@NotNull Continuation<? super List<CourseDto>> cont);

  /**
   * Looks up a single course's name by its id; the list of courses as DTOs comes from
   * fetchCourses.
   */
  @Nullable Object fetchCourseName(int courseId, @NotNull Continuation<? super String> cont);

  final class Companion {
    public static final int NO_ID = -1;

    private Companion() {
    }

    static final Companion instance = new Companion();
  }

  @NotNull Companion companion = Companion.instance;
}
