package com.evsara.shared.presentation.ui.brasavio.expiring

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.balance.BalanceState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen

/**
 * The balance and, under it, each expiring amount with its expiry time.
 */
@Composable
fun ExpiringBrasaVioContent(balance: BalanceState) {
    ScrollableToolbarScreen(title = stringResource(R.string.BrasaVio_ExpiringAmountLabel)) { contentPadding ->
        val data = balance as? BalanceState.Data ?: return@ScrollableToolbarScreen
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = MaterialTheme.sharedSpacing.medium)
        ) {
            Text(
                text = stringResource(R.string.BrasaVio_BalanceLabel, data.amount),
                style = MaterialTheme.sharedTypography.titleMedium,
                color = MaterialTheme.appColors.textPrimary,
            )
            data.balances.forEach { item ->
                Spacer(Modifier.height(MaterialTheme.sharedSpacing.medium))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        text = item.expiringDate,
                        style = MaterialTheme.sharedTypography.bodyMedium,
                        color = MaterialTheme.appColors.textSecondary,
                    )
                    Text(
                        text = item.amount,
                        style = MaterialTheme.sharedTypography.bodyMedium,
                        color = MaterialTheme.appColors.textPrimary,
                    )
                }
            }
        }
    }
}
