package app.models

/** The lengths a round of golf can have, by number of holes played. */
enum class HoleType(val holeCount: Int) {
    NINE_HOLES(9),
    EIGHTEEN_HOLES(18),
}
