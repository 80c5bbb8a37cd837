/*
 * Supplies the header row for the rewards list: a section title from string resources, followed by
 * a spacer, both styled from the shared theme. The public lambda is the only way in. It enters the
 * private content object's scope so that the extension composable can be called from any
 * LazyItemScope.
 */
package com.evsara.shared.presentation.ui.course.rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evsara.shared.presentation.R
import com.evsara.shared.presentation.ui.common.styles.getSharedColors
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.common.styles.getSharedTypography
import com.evsara.shared.presentation.ui.common.views.texts.AppText

internal object RewardListHeaderHolder {

    /**
     * Held as a value of the lazy item content type, so it can serve as an item's content as it
     * is; it holds no state of its own.
     */
    internal val transactionsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        with(TransactionsHeaderContent) { TransactionsHeader() }
    }

    private object TransactionsHeaderContent {
        @Composable
        fun LazyItemScope.TransactionsHeader() {
            Column {
                AppText(
                    text = stringResource(R.string.RewardList_TransactionsTitle),
                    color = MaterialTheme.getSharedColors().title,
                    style = MaterialTheme.getSharedTypography().sectionTitle
                )
                // The gap below the title comes from the shared section spacing, so it matches the
                // spacing used between other sections.
                Spacer(modifier = Modifier.height(MaterialTheme.getSharedSpacing().sectionSpacing))
            }
        }
    }
}
