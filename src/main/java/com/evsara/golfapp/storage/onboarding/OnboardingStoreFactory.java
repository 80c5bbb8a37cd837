/*
 * Dagger factory that builds OnboardingStoreImpl from the Context bound under the Hilt
 * ApplicationContext qualifier, as the QualifierMetadata annotation records.
 */
package com.evsara.golfapp.storage.onboarding;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class OnboardingStoreFactory implements Factory<OnboardingStoreImpl> {
  // The factory reads this provider again on every get(), so each call builds a new store; nothing
  // is cached here.
  private final Provider<Context> contextProvider;

  public OnboardingStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnboardingStoreImpl get() {
    return newInstance(contextProvider.get());
  }

  public static OnboardingStoreFactory create(Provider<Context> contextProvider) {
    return new OnboardingStoreFactory(contextProvider);
  }

  // Lets generated code build the store directly when it already holds a Context, without going
  // through the provider.
  public static OnboardingStoreImpl newInstance(Context context) {
    return new OnboardingStoreImpl(context);
  }
}
