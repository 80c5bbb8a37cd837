/*
 * Maps a filter option to an analytics label: id -1 becomes "all", and any other id uses the
 * option's name.
 */
package com.evsara.golfapp.presentation.ui.vellevex.commons.analytics

import com.evsara.shared.presentation.ui.common.views.screens.FilterOption

object ItemLabelMapper {
    fun toLabel(item: FilterOption): String {
        return when (item.id) {
            -1 -> "all"
            else -> item.name
        }
    }
}
