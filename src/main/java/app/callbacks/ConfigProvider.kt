/*
 * Declares the configuration that callbacks read; reportEvent does nothing unless an
 * implementation overrides it.
 */
package app.callbacks

import app.settings.Settings

internal interface ConfigProvider {
    val isEnabled: Boolean?
    val settings: Settings
    val samplingRate: Double?
    suspend fun reportEvent() = Unit // defaults to noop
}
