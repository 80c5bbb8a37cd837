/*
 * Formats numbers with US separators whatever the device locale: format(1234.56, false) gives
 * "1,235", format(1234.56, true) gives "1,234.56", and formatPlain(2.50) gives "2.5".
 */
package com.evsara.shared.common.utils

import app.models.DistanceUnit
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats amounts with grouping (cents only when asked for) and distances with their unit.
 */
class NumberFormatterImpl : NumberFormatter {

    private val symbols = DecimalFormatSymbols(Locale.US)

    override fun format(rawValue: Double, includeCents: Boolean): String =
        DecimalFormat(if (includeCents) "#,##0.00" else "#,##0", symbols).format(rawValue)

    override fun formatPlain(value: Double): String = DecimalFormat("0.##", symbols).format(value)

    override fun formatInteger(value: Int, distanceUnit: DistanceUnit): String =
        "${DecimalFormat("#,##0", symbols).format(value)} ${distanceUnit.label}"

    /**
     * Unlike formatInteger, this has no grouping and no space before the unit label.
     */
    override fun formatIntegerCompact(value: Int, distanceUnit: DistanceUnit): String =
        "$value${distanceUnit.label}"

    /**
     * Commas are removed before parsing, so "1,234.5 " gives 1234.5; anything unparseable returns
     * defaultValue.
     */
    override fun parseDouble(value: String, defaultValue: Double): Double =
        value.replace(",", "").trim().toDoubleOrNull() ?: defaultValue
}
