package tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evsara.golfapp.presentation.R
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes

/**
 * A tab of the main screen's bottom bar. route is the route of the tab's nested graph (selecting
 * the tab navigates there), startRoute the graph's start destination, where the bar shows.
 */
sealed class TabScreen(
    val route: String,
    val startRoute: String,
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
) {
    object Home : TabScreen(NavRoutes.Home.route, NavRoutes.Home.Tab.route, R.string.CourseDetails_CoursesTitle, R.drawable.facility)

    object Feed : TabScreen(NavRoutes.Feed.route, NavRoutes.Feed.Tab.route, R.string.Feed_Title, R.drawable.friends)

    object VelleVex : TabScreen(NavRoutes.VelleVex.route, NavRoutes.VelleVex.Tab.route, R.string.VelleVex_Title, R.drawable.ic_golf_tee)

    object BrasaVio : TabScreen(NavRoutes.BrasaVioRoutes.route, NavRoutes.BrasaVioRoutes.TabRoute.route, R.string.SelectPaymentMethod_BrasaVioTitle, R.drawable.ic_brasavio)

    object Profile : TabScreen(NavRoutes.Profile.route, NavRoutes.Profile.Tab.route, R.string.MyAccount_Title, R.drawable.ic_profile)
}
