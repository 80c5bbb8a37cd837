/*
 * Reads and writes YardsWeeklyStreakDto as a JSON object whose one recognized key is
 * "WeeklyStreak", which holds a list of integers. fromJson walks the object, passes that key's
 * value to a Moshi list adapter and skips every other key. toJson writes the same key back through
 * the same adapter. The list adapter is resolved once, at construction, from the Moshi instance
 * passed in.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class YardsWeeklyStreakDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<YardsWeeklyStreakDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("WeeklyStreak")

  private val weeklyStreakAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "weeklyStreak")

  override fun fromJson(reader: JsonReader): YardsWeeklyStreakDto {
    // If "WeeklyStreak" never appears, this stays null and the DTO is built with a null list. If
    // the key appears twice, the later value wins.
    var weeklyStreak: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> weeklyStreak = weeklyStreakAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value drops the unknown key and its whole value, nested
          // objects included, so the reader stays lined up on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YardsWeeklyStreakDto(
        weeklyStreak = weeklyStreak
    )
  }

  override fun toJson(writer: JsonWriter, dto: YardsWeeklyStreakDto?) {
    if (dto == null) {
      // A null DTO is rejected here, so callers needing nullable output must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("WeeklyStreak")
    weeklyStreakAdapter.toJson(writer, dto.weeklyStreak)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("YardsWeeklyStreakDto").append(')')
  }
}
