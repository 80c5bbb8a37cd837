/*
 * Holds the signed-in session: access and refresh tokens, the user id, name and email, and the
 * logged-in and guest flags. Each value is read as a Flow and written through a suspend setter.
 * Session-wide actions (clear, refresh, restore, sign out, clear cache) are suspend methods as
 * well. Each suspend method takes a Continuation and returns either its result or the suspension
 * marker.
 */
package com.evsara.golfapp.storage.session;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SessionStore {

  // Access Token
  @NotNull Flow<String> observeAccessToken();

  /**
   * The only setter here that accepts null; every other setter in this interface requires a
   * non-null value.
   */
  @Nullable Object setAccessToken(@Nullable String token, @NotNull Continuation<? super Unit> cont);

  // User Info
  @NotNull Flow<String> observeUserId();

  @Nullable Object setUserId(@NotNull String id, @NotNull Continuation<? super Unit> cont);

  @NotNull Flow<String> observeUserName();

  @Nullable Object setUserName(@NotNull String name, @NotNull Continuation<? super Unit> cont);

  @NotNull Flow<String> observeEmail();

  @Nullable Object setEmail(@NotNull String email, @NotNull Continuation<? super Unit> cont);

  /**
   * The auth token the last login stored (through setEmail); null while signed out.
   */
  @NotNull Flow<String> observeAuthToken();

  // Auth State Flags
  @NotNull Flow<Boolean> observeIsLoggedIn();

  @NotNull Flow<Boolean> observeIsGuest();

  // Session Actions
  @Nullable Object clearSession(@NotNull Continuation<? super Unit> cont);

  @Nullable Object refreshSession(@NotNull Continuation<? super Unit> cont);

  @Nullable Object restoreSession(@NotNull Continuation<? super Unit> cont);

  @Nullable Object signOut(@NotNull Continuation<? super Unit> cont);

  @Nullable Object clearCache(@NotNull Continuation<? super Unit> cont);

  // Refresh Token
  @NotNull Flow<String> observeRefreshToken();

  @Nullable Object setRefreshToken(@NotNull String token, @NotNull Continuation<? super Unit> cont);
}
