package redirect

/**
 * Where the app goes after it is opened from a local reminder notification.
 */
enum class RedirectTarget {
    WHEEL_OF_LUCK,
    YARDS,
}
