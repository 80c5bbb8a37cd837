/*
 * A policy line with a highlighted title, plus two flags: whether approval is required and whether
 * it has been given.
 */
package checkout

import com.evsara.shared.presentation.ui.common.views.texts.HighlightedText

data class MidaZoCheckoutPolicyViewData(
    val title: HighlightedText,
    val requiresApproval: Boolean,
    val isApproved: Boolean
)
