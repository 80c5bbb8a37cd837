/*
 * Prints messages to standard output when their level passes the adjustable threshold held in
 * level, which starts at INFO; getInstance exposes one shared instance.
 */
package logging

import logger.Logger
import logger.Logger.LogLevel

internal class ConsoleLogger : Logger {
    override var level: LogLevel = LogLevel.INFO

    override fun debug(message: String) {
        log(LogLevel.DEBUG, message)
    }

    override fun error(message: String) {
        log(LogLevel.ERROR, message)
    }

    override fun info(message: String) {
        log(LogLevel.INFO, message)
    }

    override fun warn(message: String) {
        log(LogLevel.WARN, message)
    }

    private fun log(messageLevel: LogLevel, message: String) {
        // Compares enum declaration order: a message prints when its level's ordinal is at least
        // the threshold's ordinal.
        if (level.ordinal <= messageLevel.ordinal) {
            println(message)
        }
    }
    companion object {
        private val sharedInstance = ConsoleLogger()
        fun getInstance(): ConsoleLogger = sharedInstance
    }
}
