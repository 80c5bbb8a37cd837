/*
 * The screen that shows the yards history. It reads uiState from BaseSolbeZoViewModel as Compose
 * state and switches on it. Loading shows a centred indicator, Empty shows an empty centred box,
 * and Data shows one SolbeZoRow per item. Rows appear in the order the view model gives them.
 */
package com.evsara.shared.presentation.ui.yards.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.solbezo.ui.SolbeZoItemViewData
import app.solbezo.ui.SolbeZoUiState
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.caption
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.views.indicators.LoadingIndicator
import com.evsara.shared.presentation.ui.common.views.screens.ScrollableToolbarScreen
import giveaway.model.EntryType

/** The yards history: one row per entry, newest first, with its signed amount. */
@Composable
fun SolbeZoContent(viewModel: BaseSolbeZoViewModel) {
    // collectAsState starts from the flow's current value, so the first frame already reflects the
    // view model's state without waiting for an emission.
    val uiState = viewModel.uiState.collectAsState().value

    // The lambda's innerPadding keeps the content clear of the toolbar.
    ScrollableToolbarScreen(title = stringResource(R.string.SolbeZo_Title)) { innerPadding ->
        when (uiState) {
            // Loading and Empty share one full-size box. Empty leaves it blank, with no message.
            SolbeZoUiState.Loading, SolbeZoUiState.Empty -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                // The check inside the branch is what tells Loading apart from Empty.
                if (uiState == SolbeZoUiState.Loading) LoadingIndicator()
            }

            is SolbeZoUiState.Data -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
            ) {
                // No key is given, so items are identified by their position in the list.
                items(uiState.items) { item -> SolbeZoRow(item) }
            }
        }
    }
}

/**
 * One history entry: its texts on the left and its amount on the right.
 */
@Composable
private fun SolbeZoRow(item: SolbeZoItemViewData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) lets the texts take the free width and keeps the amount at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(item.title, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary)
            Text(item.item, style = MaterialTheme.sharedTypography.body, color = MaterialTheme.appColors.textPrimary)
            Text(item.date, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary)
            // A null status adds no line, so rows without a status are one line shorter.
            item.status?.let { Text(it, style = MaterialTheme.sharedTypography.caption, color = MaterialTheme.appColors.textSecondary) }
        }
        // Only EntryType.IN entries get the primary colour. The amount text itself is shown
        // exactly as the item provides it.
        Text(
            text = item.amount,
            style = MaterialTheme.sharedTypography.body,
            color = if (item.type == EntryType.IN) MaterialTheme.appColors.primary else MaterialTheme.appColors.textPrimary,
        )
    }
}
