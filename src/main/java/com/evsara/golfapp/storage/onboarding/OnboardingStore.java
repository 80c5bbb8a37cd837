/*
 * Stores sign-on progress: the current step number, plus the home course and tee names picked
 * along the way. Each method is a Kotlin suspend function as seen from Java. It takes a
 * Continuation and returns either its result or the coroutine suspension marker.
 */
package com.evsara.golfapp.storage.onboarding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface OnboardingStore {
  @Nullable Object clearOnboarding(@NotNull Continuation<? super Unit> cont);

  /**
   * Marks sign-on as finished: the saved step is dropped so it is not restored again.
   */
  @Nullable Object completeOnboarding(@NotNull Continuation<? super Unit> cont);

  @Nullable Object getHomeCourseName(@NotNull Continuation<? super String> cont);

  @Nullable Object setCurrentStep(int step, @NotNull Continuation<? super Unit> cont);

  @Nullable Object getCurrentStep(@NotNull Continuation<? super Integer> cont);

  @Nullable Object getSelectedTeeName(@NotNull Continuation<? super String> cont);

  @Nullable Object setHomeCourseName(@NotNull String courseName, @NotNull Continuation<? super Unit> cont);

  @Nullable Object setSelectedTeeName(@NotNull String teeName, @NotNull Continuation<? super Unit> cont);
}
