/*
 * Holds a composable lambda that shows the weekly yards section padded at the top by the shared
 * section spacing. It uses the first item list from FakeBranchList, with no selected branch, no
 * update in progress and callbacks that do nothing.
 */
package com.evsara.golfapp.presentation.ui.home.tab

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evsara.shared.presentation.ui.common.styles.getSharedSpacing
import com.evsara.shared.presentation.ui.yards.weekly.FakeBranchList
import com.evsara.shared.presentation.ui.yards.weekly.WeeklyYardsSection

val `lambda-1`: @Composable () -> Unit = {
    WeeklyYardsSection(
        modifier = Modifier.padding(
            top = MaterialTheme.getSharedSpacing().sectionSpacing
        ),
        items = FakeBranchList().values.first(),
        sessionUpdateInProgress = false,
        selectedBranch = null,
        onBranchSelected = NoOpCallbackOne::noOp,
        onNearGolfCourseClick = NoOpCallbackTwo::noOp,
        onSeeAll = NoOpCallbackThree::noOp,
    )
}
