/*
 * Dagger factory that builds MoshiJsonSerializer from a Moshi instance. A new serializer is built
 * on each get(), since nothing is cached here.
 */
package com.evsara.shared.common.utils;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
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
public final class MoshiJsonSerializerFactory implements Factory<MoshiJsonSerializer> {
  // The Moshi instance is taken from this provider on each get(), so its configuration comes from
  // wherever the component binds Moshi.
  private final Provider<Moshi> moshiProvider;

  public MoshiJsonSerializerFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiJsonSerializer get() {
    return newInstance(moshiProvider.get());
  }

  public static MoshiJsonSerializerFactory create(Provider<Moshi> moshiProvider) {
    return new MoshiJsonSerializerFactory(moshiProvider);
  }

  // Builds the serializer directly from a Moshi instance the caller already holds.
  public static MoshiJsonSerializer newInstance(Moshi moshi) {
    return new MoshiJsonSerializer(moshi);
  }
}
