package com.evsara.shared.presentation.ui.common.views.screens

/**
 * One choice of a filter list: id is the caller's key (-1 for "all"), name is shown, value is what
 * the filter matches on.
 */
data class FilterOption(
    val id: Int,
    val name: String,
    val value: String,
)
