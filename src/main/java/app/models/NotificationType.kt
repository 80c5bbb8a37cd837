/*
 * Maps string values to the local and remote notification kinds.
 */
package app.models

enum class NotificationType(val value:String) {
    LOCAL("local"),
    REMOTE("remote");

    companion object {
        /**
         * Returns null for a null or unknown string.
         */
        fun fromValue(value:String?): NotificationType? =
             entries.find { it.value == value }
    }
}
