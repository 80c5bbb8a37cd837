package teebox

/** A tee box as the tee box pickers list it, e.g. "White Tee", "72 Par", "6932 Yds", "74.1 / 135". */
data class TeeBoxViewData(
    val name: String,
    val id: Int,
    val par: String,
    val yards: String,
    val rating: String,
)
