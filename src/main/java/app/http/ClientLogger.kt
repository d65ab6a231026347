/*
 * Adapts Ktor client logging to Kermit: debuggable builds get full Ktor logging written at debug
 * level, and other builds get info-level logging written at info.
 */
package app.http

import app.build.BuildType
import app.build.BuildTypeHolder
import co.touchlab.kermit.Logger as KermitLogger
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger

class ClientLogger(private val tag: String) : Logger {

    companion object LogLevelPolicy {
        fun logLevel(): LogLevel {
            return if (BuildTypeHolder.currentBuildType == BuildType.DEBUGGABLE) {
                LogLevel.ALL
            } else {
                LogLevel.INFO
            }
        }
    }

    /**
     * The build type is checked on each message rather than fixed when the logger is built.
     */
    override fun log(message: String) {
        if (BuildTypeHolder.currentBuildType == BuildType.DEBUGGABLE) {
            KermitLogger.d(tag) { message }
        } else {
            KermitLogger.i(tag) { message }
        }
    }
}
