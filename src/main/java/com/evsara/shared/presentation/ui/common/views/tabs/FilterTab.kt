package com.evsara.shared.presentation.ui.common.views.tabs

/**
 * One tab of a TabsLayout: id is the caller's own key, badgeContent (when not null) is shown in a
 * round badge beside the title.
 */
data class FilterTab(
    val id: Int,
    val title: String,
    val badgeContent: String? = null,
)
