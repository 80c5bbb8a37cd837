/*
 * Converts between JSON text and objects of a given class, including lists and maps whose element,
 * key and value types are passed in as Class objects.
 */
package com.evsara.shared.common.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import java.util.Map;

public interface JsonSerializer {
  @NotNull <T> String toJson(T value, @NotNull Class<T> clazz);

  /**
   * May return null, unlike the list and map readers, which are declared non-null.
   */
  @Nullable <T> T fromJson(@NotNull String jsonString, @NotNull Class<T> clazz);

  @NotNull <T> List<T> fromJsonList(@NotNull String jsonString, @NotNull Class<T> clazz);

  /**
   * Accepts a null list, while still returning non-null JSON text.
   */
  @NotNull <T> String toJsonList(@Nullable List<? extends T> list, @NotNull Class<T> clazz);

  @NotNull <T, U> Map<T, U> fromJsonMap(@NotNull String jsonString,
                                        @NotNull Class<T> keyClazz,
                                        @NotNull Class<U> valueClazz);
}
