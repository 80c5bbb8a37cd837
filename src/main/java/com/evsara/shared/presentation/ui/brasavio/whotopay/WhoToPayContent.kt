/*
 * Draws the who-to-pay screen inside a scrollable toolbar screen. It has an optional block to pay
 * the golf course, a block for sending to someone by searching by name or email, and the list of
 * other accounts. It only reads WhoToPayState and reports each choice through the callbacks. Each
 * block is shown or hidden by a flag or by blank and empty checks on the loaded content, so the
 * same composable covers partial data.
 */
package com.evsara.shared.presentation.ui.brasavio.whotopay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import com.evsara.shared.presentation.ui.customer.common.views.CustomerItemLayout
import whotopaystate.WhoToPayState
import whotopaystate.WhoToPayContent as WhoToPayContentData

/**
 * Whom to pay: the golf course (when paying it is offered), searching someone by name or email,
 * and the recent payees with the gift offer.
 */
@Composable
fun WhoToPayContent(
    uiData: WhoToPayState,
    onPayFacility: () -> Unit,
    onSearchByName: () -> Unit,
    onSearchByEmail: () -> Unit,
    onRecentPayeeClick: (WhoToPayContentData.WhoToPayContact) -> Unit,
) {
    // Any state other than loaded leaves the area below the toolbar empty.
    ScrollableToolbarScreen(title = stringResource(R.string.WhoToPay_Title)) { contentPadding ->
        val loaded = uiData as? WhoToPayState.WhoToPayLoaded ?: return@ScrollableToolbarScreen
        // The content padding is applied before the scroll, so the toolbar's space stays outside
        // the scrolling area. The horizontal padding goes inside it.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = MaterialTheme.sharedSpacing.medium)
        ) {
            // isPayVisible alone decides whether the golf course block appears; it does not depend
            // on content.
            if (loaded.isPayVisible) {
                SectionTitle(stringResource(R.string.WhoToPay_PayGolfCourseTitle))
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onPayFacility,
                    text = stringResource(R.string.BrasaVio_PayBtn),
                    buttonStyle = MaterialTheme.sharedButtonColors.primary,
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            }
            // With no content, only the pay block (if visible) is shown; the search buttons appear
            // only when content exists.
            val content = loaded.content ?: return@Column
            // A blank title falls back to the default send-to-someone text.
            SectionTitle(content.title.ifBlank { stringResource(R.string.WhoToPay_SendToSomeoneTitle) })
            // The gift amount line is drawn only when its text isn't blank.
            if (content.giftAmount.isNotBlank()) {
                Text(
                    text = content.giftAmount,
                    style = MaterialTheme.sharedTypography.bodyMedium,
                    color = MaterialTheme.appColors.textSecondary,
                )
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
            }
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSearchByName,
                text = stringResource(R.string.WhoToPay_SearchByNameBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSearchByEmail,
                text = stringResource(R.string.WhoToPay_SearchByEmailBtn),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
            // The other accounts header appears only when there is at least one contact.
            if (content.contacts.isNotEmpty()) {
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
                SectionTitle(stringResource(R.string.WhoToPay_OtherAccountsTitle))
                content.contacts.forEach { contact ->
                    CustomerItemLayout(
                        item = contact.customer,
                        onClick = { onRecentPayeeClick(contact) },
                    ) {
                        // Contacts flagged isContact get the buddy label in the row's extra slot;
                        // for the others the slot stays empty.
                        if (contact.isContact) {
                            Text(
                                text = stringResource(R.string.WhoToPay_YourBuddyLabel),
                                style = MaterialTheme.sharedTypography.bodySmall,
                                color = MaterialTheme.appColors.textSecondary,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Gives every section header on this screen the same title style.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = MaterialTheme.sharedSpacing.small),
        style = MaterialTheme.sharedTypography.titleMedium,
        color = MaterialTheme.appColors.textPrimary,
    )
}
