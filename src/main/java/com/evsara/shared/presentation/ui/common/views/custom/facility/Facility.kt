package com.evsara.shared.presentation.ui.common.views.custom.facility

/**
 * The facility as a screen shows it: its name and its address as one line of text.
 */
data class Facility(
    val name: String,
    val address: String,
)
