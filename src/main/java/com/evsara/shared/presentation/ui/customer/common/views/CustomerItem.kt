package com.evsara.shared.presentation.ui.customer.common.views

/**
 * One customer row: the name, a second line shown under it when not blank, and the avatar.
 */
data class CustomerItem(
    val id: Int,
    val name: String,
    val subtitle: String,
    val imageUrl: String? = null,
)
