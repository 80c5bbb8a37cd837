/*
 * Reads and writes PaymentTokenErrorDto with Moshi, mapping the JSON keys title, detail and
 * statusCode onto the title, details and statusCode properties. fromJson walks one object, matches
 * each name by its position in options, and hands each value to a nullable String or boxed Int
 * adapter. Keys that are absent stay null.
 */
package com.evsara.shared.networkservice.api.payment.token.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentTokenErrorDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentTokenErrorDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "detail", "statusCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  override fun fromJson(reader: JsonReader): PaymentTokenErrorDto {
    var title: String? = null
    var details: String? = null
    var statusCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options (0 title, 1 detail, 2 statusCode), or -1
      // when it matches none.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> details = stringAdapter.fromJson(reader)
        2 -> statusCode = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be skipped so the reader lands on the next key;
          // unknown keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentTokenErrorDto(
        title = title,
        details = details,
        statusCode = statusCode
    )
  }

  /**
   * A null value throws instead of writing JSON null; otherwise the three keys are written in the
   * same order as options.
   */
  override fun toJson(writer: JsonWriter, value: PaymentTokenErrorDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("detail")
    stringAdapter.toJson(writer, value.details)
    writer.name("statusCode")
    integerAdapter.toJson(writer, value.statusCode)
    writer.endObject()
  }

  override fun toString(): String {
    return buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentTokenErrorDto").append(')')
    }
  }
}
