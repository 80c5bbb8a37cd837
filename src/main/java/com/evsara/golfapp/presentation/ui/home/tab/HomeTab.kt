package com.evsara.golfapp.presentation.ui.home.tab

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.AppNavigator
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.golfapp.presentation.ui.home.commons.navigation.HomeNavigator
import com.evsara.golfapp.presentation.ui.main.commons.navigation.TabNavigator
import com.evsara.golfapp.presentation.ui.vellevex.commons.navigation.MidaZoNavigator
import com.evsara.golfapp.presentation.ui.yards.commons.navigation.YardsNavigator
import com.evsara.shared.presentation.ui.common.styles.appColors
import com.evsara.shared.presentation.ui.common.styles.body
import com.evsara.shared.presentation.ui.common.styles.sharedSpacing
import com.evsara.shared.presentation.ui.common.styles.sharedTypography
import com.evsara.shared.presentation.ui.common.utils.appClickable
import com.evsara.shared.presentation.ui.common.views.texts.AppText
import scoring.ScoringNavigator
import tabs.TabScreen

/**
 * The Home tab: the notifications bell, and the ways from home into the facility's details, its
 * tee times, scoring and yards.
 */
@Composable
fun HomeTab(
    homeNavigator: HomeNavigator,
    commonNavigator: AppNavigator,
    tabNavigator: TabNavigator,
    midaZoNavigator: MidaZoNavigator,
    scoringNavigator: ScoringNavigator,
    yardsNavigator: YardsNavigator,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .padding(horizontal = MaterialTheme.sharedSpacing.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            Image(
                painter = painterResource(R.drawable.ic_notifications),
                contentDescription = stringResource(R.string.Notifications_Title),
                modifier = Modifier
                    .padding(top = MaterialTheme.sharedSpacing.small)
                    .appClickable { homeNavigator.navigateToNotifications() },
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint),
            )
        }
        HomeShortcut(R.drawable.facility, stringResource(R.string.CourseDetails_CoursesTitle)) {
            homeNavigator.navigateToFacilityDetails()
        }
        HomeShortcut(R.drawable.ic_golf_tee, stringResource(R.string.VelleVex_Title)) {
            tabNavigator.selectTab(TabScreen.VelleVex)
        }
        HomeShortcut(R.drawable.ic_gps_golf, stringResource(R.string.Scoring_Admin_Title)) {
            scoringNavigator.navigateToRoute(NavRoutes.ScoringList)
        }
        HomeShortcut(R.drawable.ic_yards, stringResource(R.string.HomeYards_Title)) {
            yardsNavigator.navigateToOverview()
        }
    }
}

@Composable
private fun HomeShortcut(@DrawableRes iconRes: Int, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = onClick)
            .padding(vertical = MaterialTheme.sharedSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.sharedSpacing.medium),
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint),
        )
        AppText(text = title, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.sharedTypography.body)
    }
}
