/*
 * Shows a bottom sheet confirming a redemption, with a tinted check icon, a headline and
 * description from the caller, a primary action button and a close button. The sheet's own header
 * text comes from a fixed string resource, while the `title` parameter only fills the headline
 * inside the content. Visibility lives in one remembered boolean state that starts as true and is
 * handed to the sheet. The close button writes false into that state, whereas the primary button
 * only runs the caller's callback and leaves the state alone.
 */
package com.evsara.shared.presentation.ui.yards.store.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.getSharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedDimens
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.styles.headline
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import com.evsara.shared.presentation.ui.common.views.screens.BottomSheetScreenWithTitle

/**
 * Preview for the design tool with sample copy; its callbacks do nothing.
 */
@Composable
@Preview
private fun RedeemSuccessPreview() {
    RedeemSuccessScreen(
        title = "You have successfully redeemed a 10% tee time discount",
        description = "The discount is automatically applied at checkout of a tee time...",
        buttonTitle = "Make a Reservation",
        onButtonClick = { },
        onDismiss = {},
    )
}

@Composable
fun RedeemSuccessScreen(
    title: String,
    description: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Created once when the composable enters composition, so recompositions keep whatever value
    // the close button set. Passing the state object itself rather than its current value lets the
    // sheet see later changes.
    val isShown = remember { mutableStateOf(true) }
    BottomSheetScreenWithTitle(
        title = stringResource(R.string.YardsStore_RedeemSuccess_Title),
        isVisible = isShown,
        onDismiss = onDismiss,
        content = {
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = MaterialTheme.getSharedSpacing().medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))
                Image(
                    painter = painterResource(R.drawable.ic_checked_big),
                    contentDescription = null,
                    modifier = Modifier.size(MaterialTheme.getSharedDimens().iconLarge),
                    colorFilter = ColorFilter.tint(MaterialTheme.getSharedColors().primary),
                )

                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().small))

                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().large),
                    color = MaterialTheme.getSharedColors().primary,
                    style = MaterialTheme.getSharedTypography().headline,
                    textAlign = TextAlign.Center,
                )

                // A fixed 4 dp gap, instead of a spacing token, keeps the headline and description
                // close together.
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = description,
                    modifier = Modifier.padding(horizontal = MaterialTheme.getSharedSpacing().large),
                    color = MaterialTheme.getSharedColors().secondary,
                    style = MaterialTheme.getSharedTypography().body,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().xLarge))

                // The button colors are passed by position after the named arguments, so they must
                // stay in this parameter slot of TextButton.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onButtonClick,
                    text = buttonTitle,
                    MaterialTheme.getSharedButtonColors().primary,
                )

                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().large))

                SecondaryButton(
                    onClick = {
                        isShown.value = false
                    },
                    text = stringResource(R.string.General_Close),
                )

                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().medium))
            }
        },
    )
}
