/*
 * Pairs a full text with a list of further strings named shiftedTexts.
 */
package com.evsara.shared.presentation.ui.common.views.texts

data class MultipleBaselineShiftTextViewData(
    val text: String,
    val shiftedTexts: List<String>
)
