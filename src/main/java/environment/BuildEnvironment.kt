package environment

import build.BuildConfig

/**
 * The backend environment this build talks to.
 */
object BuildEnvironment {
    val isStaging: Boolean
        get() = BuildConfig.ENVIRONMENT == "staging"
}
