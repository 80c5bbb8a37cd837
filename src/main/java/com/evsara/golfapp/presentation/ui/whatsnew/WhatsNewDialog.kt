/*
 * Renders a what's-new dialog as a pager over a fixed list of title and text resource pairs. Below
 * the pager sit a row of dots, a primary button and a skip button. The primary button pages
 * forward, and on the last page it tells the model and opens earning yards. Whether the dialog
 * shows comes only from the model's visible flow. The composable reports page changes, skipping
 * and learn-more, and leaves storing the shown flag to the model.
 */
package com.evsara.golfapp.presentation.ui.whatsnew

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedButtonColors
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.styles.title
import com.evsara.shared.presentation.ui.common.viewmodel.bindLifecycleOwner
import com.evsara.shared.presentation.ui.common.views.buttons.SecondaryButton
import com.evsara.shared.presentation.ui.common.views.buttons.TextButton
import kotlinx.coroutines.launch

/** The pages of the yards what's-new dialog: a title and a text each. */
private val pages = listOf(
    R.string.EarnYards_Title to R.string.EarnYards_Description,
    R.string.HomeYards_Title to R.string.HomeYards_Description,
    R.string.Spin_Title to R.string.Spin_Description,
)

/**
 * Shows once, until the user skips it or opens the ways to earn yards through "learn more"; the
 * model decides from the stored flag.
 */
@Composable
fun WhatsNewDialog(
    appNavigator: AppNavigator,
    model: WhatsNewViewModel = run {
        // The lifecycle owner is read inside the default argument, so the model is bound to the
        // owner of the composition that creates it.
        val lifecycleOwner = LocalLifecycleOwner.current
        hiltViewModel<WhatsNewViewModel>().also { it.bindLifecycleOwner(lifecycleOwner) }
    },
) {
    // The early return comes before rememberPagerState, so hiding and showing the dialog again
    // starts at page 0.
    if (!model.visible.collectAsState().value) return

    // The page count comes from the pages list, which is three pages.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    val scope = rememberCoroutineScope()
    // Keyed on the pager state, so the collector restarts only when a new pager state is created.
    LaunchedEffect(pagerState) {
        // Starts from the current page, so the first emission equals it and is not reported.
        var previous = pagerState.currentPage
        // Each change reports the page left, the page reached and the total. For example, swiping
        // from 0 to 1 reports (0, 1, 3).
        snapshotFlow { pagerState.currentPage }.collect { current ->
            if (current != previous) model.onPageChanged(previous, current, pages.size)
            previous = current
        }
    }

    // A back press or an outside tap counts as skipping.
    Dialog(onDismissRequest = { model.onSkip() }) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.appColors.surface, RoundedCornerShape(16.dp))
                .padding(MaterialTheme.sharedSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HorizontalPager(state = pagerState) { page ->
                WhatsNewPage(pages[page].first, pages[page].second)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.small)) {
                // One dot per page; the dot at currentPage uses the primary color and the rest the
                // secondary text color.
                pages.indices.forEach { index ->
                    val color = if (index == pagerState.currentPage) MaterialTheme.appColors.primary
                    else MaterialTheme.appColors.textSecondary
                    Box(Modifier.size(8.dp).background(color, CircleShape))
                }
            }
            Spacer(Modifier.height(MaterialTheme.sharedSpacing.large))
            // True on index 2, the last of the three pages.
            val lastPage = pagerState.currentPage == pages.lastIndex
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (lastPage) {
                        // The model is told before navigation, so it can record the learn-more
                        // choice.
                        model.onLearnMore()
                        appNavigator.toEarnYards()
                    } else {
                        // Scrolling suspends, so it runs in the remembered scope. The next page
                        // never passes the last, because this branch only runs when the current
                        // page is not the last.
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }
                },
                text = stringResource(if (lastPage) R.string.WhatsNew_LearnMoreBtn else R.string.General_Next),
                buttonStyle = MaterialTheme.sharedButtonColors.primary,
            )
            // Skip calls the same handler as dismissing the dialog.
            SecondaryButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                onClick = { model.onSkip() },
                text = stringResource(R.string.WhatsNew_SkipBtn),
            )
        }
    }
}

/**
 * Takes resource ids and resolves them here, so each page reads its text in the current locale.
 */
@Composable
private fun WhatsNewPage(@StringRes title: Int, @StringRes text: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = MaterialTheme.sharedSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(title),
            color = MaterialTheme.appColors.textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sharedTypography.title,
        )
        Spacer(Modifier.height(MaterialTheme.sharedSpacing.small))
        // The description goes in secondary color under the title, with a small gap between them.
        Text(
            text = stringResource(text),
            color = MaterialTheme.appColors.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.sharedTypography.body,
        )
    }
}
