/*
 * Converts ReloadOrderDto to and from JSON by hand with Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter per distinct field type from the Moshi instance, and
 * fromJson and toJson share them. fromJson matches each key against a fixed options table, stores
 * the decoded value in a local, and builds the DTO once the object closes. toJson writes all
 * twelve keys in the same fixed order, and every field is optional on read.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.AppliedPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.PromoCodeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReloadOrderDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReloadOrderDto>() {

  /**
   * Key positions here are the indexes selectName returns, so the when branches in fromJson must
   * follow this order. Inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "OrderId",
      "ReloadAmount",
      "ReloadBonus",
      "InitialBonusAmount",
      "NewBalance",
      "AdjustmentsByDisplayGroup",
      "AdjustmentsByPromoCode",
      "PromoCodeCustomers",
      "PromoCodes",
      "PaymentSource",
      "CreditCardProcessorType",
      "MobileTokenMetaData")

  /**
   * Shared by OrderId and CreditCardProcessorType. The last argument only labels the field for
   * Moshi's diagnostics, so reusing the adapter does not change decoding.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * One Double adapter decodes all four amount fields: reload amount, bonus, initial bonus and new
   * balance.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "reloadAmount")

  /**
   * List adapters are built from a parameterized List type, so element objects are decoded by
   * their own DTO adapters.
   */
  private val nullableListOfAdjustmentByDisplayGroupDtoAdapter:
          JsonAdapter<List<AdjustmentByDisplayGroupDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
              AdjustmentByDisplayGroupDto::class.java),
          emptySet(), "adjustmentsByDisplayGroup")

  private val nullableListOfAdjustmentByPromoCodeDtoAdapter:
          JsonAdapter<List<AdjustmentByPromoCodeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
              AdjustmentByPromoCodeDto::class.java),
          emptySet(), "adjustmentsByPromoCode")

  private val nullableListOfAppliedPromoCodeDtoAdapter: JsonAdapter<List<AppliedPromoCodeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppliedPromoCodeDto::class.java),
          emptySet(), "promoCodeCustomers")

  private val nullableListOfPromoCodeDtoAdapter: JsonAdapter<List<PromoCodeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoCodeDto::class.java),
          emptySet(), "promoCodes")

  private val nullablePaymentSourceDtoAdapter: JsonAdapter<PaymentSourceDto?> =
      moshi.adapter(PaymentSourceDto::class.java, emptySet(), "paymentSource")

  private val nullablePaymentMetadataDtoAdapter: JsonAdapter<PaymentMetadataDto?> =
      moshi.adapter(PaymentMetadataDto::class.java, emptySet(), "metadata")

  /**
   * Keys may arrive in any order and any may be missing; a key never seen leaves its local null. A
   * repeated key overwrites the earlier value. For example, {"OrderId":5,"Foo":1} gives id 5,
   * skips Foo and leaves the other eleven fields null.
   */
  override fun fromJson(reader: JsonReader): ReloadOrderDto {
    var orderId: Int? = null
    var reloadAmount: Double? = null
    var reloadBonus: Double? = null
    var initialBonusAmount: Double? = null
    var newBalance: Double? = null
    var adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>? = null
    var adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>? = null
    var promoCodeCustomers: List<AppliedPromoCodeDto>? = null
    var promoCodes: List<PromoCodeDto>? = null
    var paymentSource: PaymentSourceDto? = null
    var creditCardProcessorType: Int? = null
    var metadata: PaymentMetadataDto? = null
    // The reader must be positioned at an object, because beginObject fails on any other token.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 without consuming an unknown key.
      when (reader.selectName(this.options)) {
        0 -> orderId = this.nullableIntAdapter.fromJson(reader)
        1 -> reloadAmount = this.nullableDoubleAdapter.fromJson(reader)
        2 -> reloadBonus = this.nullableDoubleAdapter.fromJson(reader)
        3 -> initialBonusAmount = this.nullableDoubleAdapter.fromJson(reader)
        4 -> newBalance = this.nullableDoubleAdapter.fromJson(reader)
        5 -> adjustmentsByDisplayGroup =
            this.nullableListOfAdjustmentByDisplayGroupDtoAdapter.fromJson(reader)
        6 -> adjustmentsByPromoCode =
            this.nullableListOfAdjustmentByPromoCodeDtoAdapter.fromJson(reader)
        7 -> promoCodeCustomers = this.nullableListOfAppliedPromoCodeDtoAdapter.fromJson(reader)
        8 -> promoCodes = this.nullableListOfPromoCodeDtoAdapter.fromJson(reader)
        9 -> paymentSource = this.nullablePaymentSourceDtoAdapter.fromJson(reader)
        10 -> creditCardProcessorType = this.nullableIntAdapter.fromJson(reader)
        11 -> metadata = this.nullablePaymentMetadataDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // unrecognized fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader sits after this object.
    reader.endObject()
    return ReloadOrderDto(
        id = orderId,
        reloadAmount = reloadAmount,
        reloadBonus = reloadBonus,
        initialBonusAmount = initialBonusAmount,
        newBalance = newBalance,
        adjustmentsByDisplayGroup = adjustmentsByDisplayGroup,
        adjustmentsByPromoCode = adjustmentsByPromoCode,
        promoCodeCustomers = promoCodeCustomers,
        promoCodes = promoCodes,
        paymentSource = paymentSource,
        creditCardProcessorType = creditCardProcessorType,
        metadata = metadata
    )
  }

  /**
   * Writes a name before every value, null or not. Whether a null value is emitted as null or
   * dropped along with its name follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ReloadOrderDto?) {
    // Writing a null DTO needs this adapter wrapped with nullSafe(); unwrapped, it throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("OrderId")
    this.nullableIntAdapter.toJson(writer, value_.id)
    writer.name("ReloadAmount")
    this.nullableDoubleAdapter.toJson(writer, value_.reloadAmount)
    writer.name("ReloadBonus")
    this.nullableDoubleAdapter.toJson(writer, value_.reloadBonus)
    writer.name("InitialBonusAmount")
    this.nullableDoubleAdapter.toJson(writer, value_.initialBonusAmount)
    writer.name("NewBalance")
    this.nullableDoubleAdapter.toJson(writer, value_.newBalance)
    writer.name("AdjustmentsByDisplayGroup")
    this.nullableListOfAdjustmentByDisplayGroupDtoAdapter.toJson(writer,
        value_.adjustmentsByDisplayGroup)
    writer.name("AdjustmentsByPromoCode")
    this.nullableListOfAdjustmentByPromoCodeDtoAdapter.toJson(writer,
        value_.adjustmentsByPromoCode)
    writer.name("PromoCodeCustomers")
    this.nullableListOfAppliedPromoCodeDtoAdapter.toJson(writer, value_.promoCodeCustomers)
    writer.name("PromoCodes")
    this.nullableListOfPromoCodeDtoAdapter.toJson(writer, value_.promoCodes)
    writer.name("PaymentSource")
    this.nullablePaymentSourceDtoAdapter.toJson(writer, value_.paymentSource)
    writer.name("CreditCardProcessorType")
    this.nullableIntAdapter.toJson(writer, value_.creditCardProcessorType)
    writer.name("MobileTokenMetaData")
    this.nullablePaymentMetadataDtoAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length of GeneratedJsonAdapter(ReloadOrderDto): 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ReloadOrderDto").append(')')
  }
}
