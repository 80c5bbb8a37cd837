package com.evsara.shared.presentation.ui.customer.common

import com.evsara.shared.presentation.ui.customer.common.views.CustomerItem
import buddy.Buddy
import summary.BuddySummary
import buddies.BuddyItem

fun Buddy.toCustomerItem(selected: Boolean) = BuddyItem(
    id = guid,
    name = "$firstName $lastName",
    imageUrl = photoUrl,
    isSelected = selected
)

/**
 * The email is the row's second line.
 */
fun Buddy.toCustomerViewItem() = CustomerItem(
    id = id,
    name = "$firstName $lastName",
    subtitle = email,
    imageUrl = photoUrl,
)

fun List<Buddy>.toCustomerViewItems() = map(Buddy::toCustomerViewItem)

/**
 * Uses the summary's single name field as it is; the id becomes the item's text id.
 */
internal fun BuddySummary.toCustomerItemFromSummary(selected: Boolean) = BuddyItem(
    id = id.toString(),
    name = name,
    imageUrl = imageUrl,
    isSelected = selected,
)
