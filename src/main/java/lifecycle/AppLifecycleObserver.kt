package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Follows the whole app's lifecycle (the process lifecycle, not one activity's), so callers can
 * tell how long the app has been in the background.
 */
interface AppLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Milliseconds the app has been in the background since it was last stopped; 0 while it is in
     * the foreground.
     */
    fun backgroundMillis(): Long

    /**
     * The same measure as [backgroundMillis]: time elapsed since the app went to the background,
     * 0 while it is in the foreground.
     */
    fun elapsedMillis(): Long = backgroundMillis()
}
