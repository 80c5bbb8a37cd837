package range

import app.models.GeoPoint
import status.ConditionStatus

/** The driving range's targets and how good the GPS fix is (null until a position comes). */
data class DrivingRangeViewState(
    val items: List<DrivingRangeItemUiState> = emptyList(),
    val conditionStatus: ConditionStatus? = null,
)

/**
 * One target: its distance from the player (title, "-" without a position), the unit (subtitle),
 * its name (detail) and its flag colour as ARGB (accentColor, null without one).
 */
data class DrivingRangeItemUiState(
    val subtitle: String,
    val title: String,
    val detail: String,
    val accentColor: Long?,
    val location: GeoPoint,
)
