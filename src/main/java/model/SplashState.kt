package model

/**
 * What the splash screen shows while the app's data loads: nothing yet, or a loading message.
 */
sealed class SplashState {
    data object Loading : SplashState()

    data class Message(val text: String) : SplashState()
}
