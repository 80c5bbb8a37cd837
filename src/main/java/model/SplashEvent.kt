package model

/**
 * A one-off outcome of the splash screen's loading, acknowledged once the screen has acted on it.
 */
sealed class SplashEvent {
    /** Nothing pending; the initial value and the value after acknowledging. */
    data object Acknowledged : SplashEvent()

    /** The facility is loaded and Branch has started its session: the app may go on. */
    data object DataReady : SplashEvent()

    /** The device lost its connection before the data was loaded. */
    data object NoNetwork : SplashEvent()

    /** The loading starts again after the user asked to retry. */
    data object Retry : SplashEvent()
}
