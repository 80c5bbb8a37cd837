/*
 * Describes one link: its substring, annotation tag and value, and tap handler.
 */
package com.evsara.shared.presentation.ui.common.views.texts

import androidx.compose.ui.text.AnnotatedString

data class LinkTextData(
    val text: String,
    val tag: String? = null,
    val annotation: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)
