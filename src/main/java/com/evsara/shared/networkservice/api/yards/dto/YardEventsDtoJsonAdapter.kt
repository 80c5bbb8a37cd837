/*
 * Reads and writes YardEventsDto as a JSON object whose only recognised key is YardEvents. Reading
 * walks every key, hands YardEvents to a list adapter taken from the shared Moshi instance, and
 * skips all other keys. Writing emits that one key.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class YardEventsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<YardEventsDto>() {
  /**
   * With a single entry, selectName returns 0 for YardEvents and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("YardEvents")

  private val nullableListOfYardEventDtoAdapter: JsonAdapter<List<YardEventDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      YardEventDto::class.java), emptySet(), "yardEvents")

  override fun fromJson(reader: JsonReader): YardEventsDto {
    var yardEvents: List<YardEventDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> yardEvents = nullableListOfYardEventDtoAdapter.fromJson(reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so the name is skipped before its value,
          // whatever shape that value has.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YardEventsDto(
        yardEvents = yardEvents
    )
  }

  override fun toJson(writer: JsonWriter, value: YardEventsDto?) {
    // Only a null root is rejected here. A nullSafe() wrapper writes JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("YardEvents")
    nullableListOfYardEventDtoAdapter.toJson(writer, value.yardEvents)
    writer.endObject()
  }

  /**
   * A capacity of 35 is the exact length: 21 characters for the prefix, 13 for YardEventsDto and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("YardEventsDto").append(')')
  }
}
