/*
 * Reads and writes YardShopItemDetailsDto by matching its eight JSON keys. fromJson reads the keys
 * in any order into local nullables, choosing a branch by the index selectName returns from the
 * options table, and builds the DTO once the object closes. toJson writes all eight keys in that
 * same table order. The field adapters come from the Moshi instance at construction and are
 * shared, so one Int adapter serves two fields and one Double adapter serves two more. Nested
 * adjustment, payment source and metadata objects are left to their own adapters.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.evsara.shared.networkservice.api.common.dto.PriceAdjustmentDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class YardShopItemDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<YardShopItemDetailsDto>() {
  /**
   * The index order here is the contract for the branches in fromJson. ProductId is 0 and
   * MobileTokenMetaData is 7, so reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "ProductName",
      "TotalAmount", "ProductPrice", "Adjustments", "PaymentSource", "CreditCardProcessorType",
      "MobileTokenMetaData")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productName")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "totalAmount")

  private val nullableListOfPriceAdjustmentDtoAdapter: JsonAdapter<List<PriceAdjustmentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PriceAdjustmentDto::class.java), emptySet(), "adjustments")

  private val nullablePaymentSourceDtoAdapter: JsonAdapter<PaymentSourceDto?> =
      moshi.adapter(PaymentSourceDto::class.java, emptySet(), "paymentSource")

  private val nullablePaymentMetadataDtoAdapter: JsonAdapter<PaymentMetadataDto?> =
      moshi.adapter(PaymentMetadataDto::class.java, emptySet(), "metadata")

  override fun fromJson(reader: JsonReader): YardShopItemDetailsDto {
    var productId: Int? = null
    var productName: String? = null
    var totalAmount: Double? = null
    var productPrice: Double? = null
    var adjustments: List<PriceAdjustmentDto>? = null
    var paymentSource: PaymentSourceDto? = null
    var creditCardProcessorType: Int? = null
    var metadata: PaymentMetadataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, so the last occurrence wins. A key that never
      // appears leaves its local variable null.
      when (reader.selectName(options)) {
        0 -> productId = nullableIntAdapter.fromJson(reader)
        1 -> productName = nullableStringAdapter.fromJson(reader)
        2 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        3 -> productPrice = nullableDoubleAdapter.fromJson(reader)
        4 -> adjustments = nullableListOfPriceAdjustmentDtoAdapter.fromJson(reader)
        5 -> paymentSource = nullablePaymentSourceDtoAdapter.fromJson(reader)
        6 -> creditCardProcessorType = nullableIntAdapter.fromJson(reader)
        7 -> metadata = nullablePaymentMetadataDtoAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume an unmatched name, so the name must be skipped before its
          // value, which may be a whole nested object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YardShopItemDetailsDto(
        productId = productId,
        productName = productName,
        totalAmount = totalAmount,
        productPrice = productPrice,
        adjustments = adjustments,
        paymentSource = paymentSource,
        creditCardProcessorType = creditCardProcessorType,
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value: YardShopItemDetailsDto?) {
    // Only a null root object is rejected. A nullSafe() wrapper makes the adapter write JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are passed to their adapters rather than skipped here, so how they appear in the
    // output follows the writer's own null handling.
    writer.beginObject()
    writer.name("ProductId")
    nullableIntAdapter.toJson(writer, value.productId)
    writer.name("ProductName")
    nullableStringAdapter.toJson(writer, value.productName)
    writer.name("TotalAmount")
    nullableDoubleAdapter.toJson(writer, value.totalAmount)
    writer.name("ProductPrice")
    nullableDoubleAdapter.toJson(writer, value.productPrice)
    writer.name("Adjustments")
    nullableListOfPriceAdjustmentDtoAdapter.toJson(writer, value.adjustments)
    writer.name("PaymentSource")
    nullablePaymentSourceDtoAdapter.toJson(writer, value.paymentSource)
    writer.name("CreditCardProcessorType")
    nullableIntAdapter.toJson(writer, value.creditCardProcessorType)
    writer.name("MobileTokenMetaData")
    nullablePaymentMetadataDtoAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }

  /**
   * A capacity of 44 equals the string length: 21 characters for the prefix, 22 for
   * YardShopItemDetailsDto and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("YardShopItemDetailsDto").append(')')
  }
}
