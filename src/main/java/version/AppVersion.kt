package version

/**
 * The installed app's version name and build number.
 */
data class AppVersion(
    val versionName: String,
    val buildNumber: Int,
)
