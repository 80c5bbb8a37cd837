package scoring

import androidx.navigation.NavController
import com.evsara.golfapp.presentation.ui.commons.navigation.NavRoutes
import com.evsara.shared.presentation.ui.scoring.selector.models.ScoreType

/** Moves between the scoring screens. */
interface ScoringNavigator {
    fun navigateUp()

    fun navigateToRoute(route: NavRoutes)

    /** Starts a GPS round on the course: tee box and holes are chosen next. */
    fun navigateToGpsScoring(courseId: Int)

    /**
     * MANUAL posts a score for the course. GPS resumes the round when there is one (played from
     * teeBoxId), otherwise starts a new one on the course.
     */
    fun navigateToScoring(roundId: Int?, courseId: Int, scoreType: ScoreType, teeBoxId: Int? = null)

    /** Opens the GPS round being played on the course from the tee box. */
    fun openRound(roundId: Int, courseId: Int, teeBoxId: Int)
}

class ScoringNavigatorImpl(private val navController: NavController) : ScoringNavigator {
    override fun navigateUp() {
        navController.navigateUp()
    }

    override fun navigateToRoute(route: NavRoutes) {
        navController.navigate(route.route)
    }

    override fun navigateToGpsScoring(courseId: Int) {
        navigateToRoute(NavRoutes.ScoringStart(courseId))
    }

    override fun navigateToScoring(roundId: Int?, courseId: Int, scoreType: ScoreType, teeBoxId: Int?) {
        when {
            scoreType == ScoreType.MANUAL -> navigateToRoute(NavRoutes.ScoringPost(courseId.toString()))
            roundId != null && teeBoxId != null -> navController.navigate(
                NavRoutes.ScoringRound(roundId.toString(), courseId.toString(), teeBoxId.toString()).route
            )
            else -> navigateToGpsScoring(courseId)
        }
    }

    override fun openRound(roundId: Int, courseId: Int, teeBoxId: Int) {
        // The start screen is left behind, so back from the round returns to where scoring began.
        navController.navigate(NavRoutes.ScoringRound(roundId.toString(), courseId.toString(), teeBoxId.toString()).route) {
            popUpTo(NavRoutes.ScoringStart().route) { inclusive = true }
        }
    }
}
