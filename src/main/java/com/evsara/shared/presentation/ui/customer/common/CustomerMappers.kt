package com.evsara.shared.presentation.ui.customer.common

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import buddy.Buddy
import summary.BuddySummary
import selection.BuddyItem

fun Buddy.toCustomerItem(selected: Boolean) = BuddyItem(
    id = id,
    name = "$firstName $lastName",
    imageUrl = imageUrl,
    isSelected = selected
)

/**
 * Uses customerId, unlike toCustomerItem's id. A null email becomes empty text.
 */
fun Buddy.toCustomerViewItem() = CustomerItem(
    id = customerId,
    name = "$firstName $lastName",
    email = email.orEmpty(),
    imageUrl = imageUrl,
)

fun List<Buddy>.toCustomerViewItems() = map(Buddy::toCustomerViewItem)

/**
 * Uses the summary's single name field as it is.
 */
internal fun BuddySummary.toCustomerItemFromSummary(selected: Boolean) = BuddyItem(
    id = id,
    name = name,
    imageUrl = imageUrl,
    isSelected = selected,
)
