package viewstate

import com.evsara.shared.presentation.ui.common.views.tabs.FilterTab

/** The buddies screen's tabs, which one is selected and the section it shows. */
data class BuddyListViewState(
    val tabs: List<FilterTab>,
    val selectedTabIndex: Int,
    val currentSection: Section,
) {
    /** Sections in tab order: a tab's id is its section's ordinal. */
    enum class Section { BUDDIES, REQUESTS }
}
