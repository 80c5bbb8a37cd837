/*
 * Lays out a screen whose main content sits under a bottom sheet holding a round's hole
 * navigation. The sheet starts collapsed at a 100 dp peek. It opens through its expand control, or
 * on start when expandOnStart is true. Picking a hole or confirming asks the sheet to collapse and
 * then calls the caller's callback, and previous and next pass straight through. One expansion
 * fraction, read from the sheet state on each recomposition, drives the sheet's top corner radius,
 * the navigation layout's alpha and the scrim's alpha.
 */
package com.evsara.shared.presentation.ui.scoring.common.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.shared.presentation.ui.common.styles.dimens
import com.evsara.shared.presentation.ui.common.styles.appDimens
import com.evsara.shared.presentation.ui.common.theme.colorSurfaceDark
import com.evsara.shared.presentation.ui.common.views.utils.ScrimBackgroundLayout
import com.evsara.shared.presentation.ui.scoring.round.views.RoundNavigationLayout
import scorecard.HoleNavigationViewData
import kotlinx.coroutines.launch

/**
 * Opt-in is needed because BottomSheetScaffold and its state APIs are experimental in Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HolesNavigationScreen(
    data: HoleNavigationViewData,
    buttonTitle: String,
    expandOnStart: Boolean,
    onPreviousHoleClick: () -> Unit,
    onNextHoleClick: () -> Unit,
    onHoleClick: (HoleNavigationViewData.Hole) -> Unit,
    onConfirmButtonClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The sheet starts collapsed, so only its peek shows until something expands it.
    val bottomSheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    // The scaffold is given this same state object, so expand and collapse calls on
    // bottomSheetState move the scaffold's sheet.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    // Coroutines launched here are tied to this composition and are cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // collapse is a suspending animation, so it is launched and the caller continues at once
    // without waiting for it to finish.
    val hideSheet: () -> Unit = { scope.launch { bottomSheetState.collapse() } }
    // This is recomputed on every recomposition, so the corners, layout alpha and scrim track the
    // sheet while it moves.
    val expansionFraction = bottomSheetState.sheetExpansionFraction()

    // Keyed on the flag, this runs on first composition and again only when expandOnStart changes;
    // a false value does nothing and never collapses the sheet.
    LaunchedEffect(key1 = expandOnStart) {
        if (expandOnStart) {
            // This is launched in the composition scope rather than the effect's own coroutine, so
            // a key change does not cancel an expansion already under way.
            scope.launch { bottomSheetState.expand() }
        }
    }

    // The radius scales with the fraction: square at 0, half the theme radius at 0.5 and the full
    // radius at 1.
    val roundedCornerSize =
        MaterialTheme.dimens.cornerRadius * expansionFraction

    // sheetPeekHeight is the part of the sheet that stays visible while it is collapsed.
    BottomSheetScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(topStart = roundedCornerSize, topEnd = roundedCornerSize),
        sheetPeekHeight = 100.dp,
        // Dark, as the hole label, flag and par are drawn in white on it.
        sheetBackgroundColor = colorSurfaceDark,
        sheetContent = {
            RoundNavigationLayout(
                data = data,
                alpha = expansionFraction,
                onNextClick = onNextHoleClick,
                onPreviousClick = onPreviousHoleClick,
                onHoleClick = {
                    hideSheet()
                    onHoleClick(it)
                },
                onConfirmButtonClick = {
                    hideSheet()
                    onConfirmButtonClick()
                },
                confirmButtonTitle = buttonTitle,
                onExpandClick = {
                    scope.launch {
                        // expand suspends while it animates, so it runs in a launched coroutine.
                        bottomSheetState.expand()
                    }
                },
            )
        },
        content = {
            Box(modifier = Modifier) {
                // The caller's content receives the scaffold's padding values unchanged.
                content(it)
                // The scrim is placed after the content in the Box, so it draws on top of it. It
                // shows only while the sheet is expanded, fades with the fraction, and collapses
                // the sheet on tap.
                ScrimBackgroundLayout(
                    alpha = expansionFraction,
                    visible = bottomSheetState.isExpanded,
                    onTap = hideSheet
                )
            }
        }
    )
}

/**
 * Maps the sheet's drag state to a value from 0 to 1, used for the sheet's corner radius and the scrim.
 */
@OptIn(ExperimentalMaterialApi::class)
fun BottomSheetState.sheetExpansionFraction(): Float {
    return when {
        // A settled Expanded sheet returns 1 whichever end progress holds. Without this branch, a
        // progress of 0 with target Expanded would fall to the branch below and give 0.
        currentValue == BottomSheetValue.Expanded && targetValue == BottomSheetValue.Expanded && (progress == 1f || progress == 0f) -> 1f
        // A settled Collapsed sheet returns 0. Without this branch, a progress of 0 would reach
        // the else branch and give 1 - 0 = 1.
        currentValue == BottomSheetValue.Collapsed && targetValue == BottomSheetValue.Collapsed && (progress == 1f || progress == 0f) -> 0f
        // progress runs from the current value to the target: heading to Expanded it is the
        // fraction itself (0.25 stays 0.25), heading to Collapsed its complement (0.25 gives 0.75).
        targetValue == BottomSheetValue.Expanded -> progress
        else -> 1f - progress
    }
}

@Preview
@Composable
private fun HolesNavigationScreenPreview() {
    // This value is passed as par below.
    val playableHolesLeft = 4
    // The preview shows nine completed holes with hole 8 selected. Previous is off and next is on,
    // and the sheet starts collapsed because expandOnStart is false.
    HolesNavigationScreen(
        data = HoleNavigationViewData(
            isPrevious = false,
            isNext = true,
            hole = 1,
            par = playableHolesLeft,
            holes = listOf(
                HoleNavigationViewData.Hole(
                    index = 1,
                    number = 1,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    index = 2,
                    number = 2,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    index = 3,
                    number = 3,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    index = 4,
                    number = 4,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    index = 5,
                    number = 5,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    index = 6,
                    number = 6,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    index = 7,
                    number = 7,
                    isCompleted = true,
                    isSelected = false,
                ),
                HoleNavigationViewData.Hole(
                    index = 8,
                    number = 8,
                    isCompleted = true,
                    isSelected = true,
                ),
                HoleNavigationViewData.Hole(
                    index = 9,
                    number = 9,
                    isCompleted = true,
                    isSelected = false,
                ),
            )
        ),
        onHoleClick = { },
        expandOnStart = false,
        onConfirmButtonClick = {},
        onPreviousHoleClick = {},
        onNextHoleClick = {},
        buttonTitle = "End Round",
        content = {}
    )
}
