package com.evsara.golfapp.presentation.ui.profile.tab

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evsara.shared.domain.buddies.Buddy
import profile.ProfileUiState

/**
 * Profile tab samples for previews: a validated customer with buddies and yards, and one still to
 * validate the account.
 */
class ProfileUiStatePreviewProvider : PreviewParameterProvider<ProfileUiState> {
    override val values: Sequence<ProfileUiState> = sequenceOf(
        ProfileUiState(
            displayName = "John Doe",
            subtitle = "john@doe.com",
            yardsBalance = "1,250 yards",
            buddies = listOf(Buddy(1, "Mark\nSmith", null, false), Buddy(2, "Anna\nLee", null, true)),
        ),
        ProfileUiState(
            displayName = "Jane Roe",
            subtitle = "jane@roe.com",
            showAccountReminder = true,
        ),
    )
}
