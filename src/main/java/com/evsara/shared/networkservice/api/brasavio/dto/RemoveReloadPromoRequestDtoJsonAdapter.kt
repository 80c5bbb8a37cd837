/*
 * Reads and writes RemoveReloadPromoRequestDto with Moshi, using one Int adapter for both keys.
 * Unlike the nullable reload order, fromJson enforces presence. A JSON null fails at once, and a
 * missing key fails after the object closes.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveReloadPromoRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoveReloadPromoRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "OrderId",
      "PromoCodeCustomerId"
  )

  /**
   * Both fields use this adapter; the name orderId only labels it for Moshi diagnostics.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "orderId")

  override fun fromJson(reader: JsonReader): RemoveReloadPromoRequestDto {
    var orderId: Int? = null
    var promoCodeCustomerId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          orderId = this.intAdapter.fromJson(reader)
          // An explicit null fails here, naming both the Kotlin and JSON names, before any later
          // keys are read.
          if (orderId == null) {
            throw Util.unexpectedNull("orderId", "OrderId", reader)
          }
        }
        1 -> {
          promoCodeCustomerId = this.intAdapter.fromJson(reader)
          if (promoCodeCustomerId == null) {
            throw Util.unexpectedNull("promoCodeId", "PromoCodeCustomerId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so the elvis throws. For example, {"OrderId":7}
    // fails naming promoCodeId and PromoCodeCustomerId.
    return RemoveReloadPromoRequestDto(
        orderId = orderId ?: throw Util.missingProperty("orderId", "OrderId", reader),
        promoCodeId = promoCodeCustomerId ?: throw Util.missingProperty("promoCodeId",
            "PromoCodeCustomerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoveReloadPromoRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OrderId")
    this.intAdapter.toJson(writer, value_.orderId)
    writer.name("PromoCodeCustomerId")
    this.intAdapter.toJson(writer, value_.promoCodeId)
    writer.endObject()
  }

  /**
   * Capacity 49 is 21 + 27 + 1, the exact output length.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("RemoveReloadPromoRequestDto").append(')')
  }
}
