package com.evsara.shared.presentation.ui.yards.earn.models

/**
 * None means no navigation is pending; NavigateToHome leaves the yards screens for home, where the
 * chosen way to earn is done.
 */
sealed interface EarnYardsNavigationEvent {
    data object None : EarnYardsNavigationEvent

    data object NavigateToHome : EarnYardsNavigationEvent
}
