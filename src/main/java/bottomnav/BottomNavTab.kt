package bottomnav

/**
 * What a detail or feedback screen is about: the app itself or the course. Its ordinal is passed
 * in routes.
 */
enum class BottomNavTab {
    APPLICATION,
    COURSE,
}
