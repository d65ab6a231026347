/*
 * Read-write boolean flag over a provider: enabled, getValue and setValue all go through one
 * private getter and setter, so each read asks the provider and each write stores into it. When
 * the flag originally came from remote config, isRemoteDifferent reports whether the current value
 * departs from the remote one.
 */
package com.norletix.go.common.featureflag.types

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.featureflag.Flag
import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.provider.FlagProvider

@StabilityInferred(parameters = 1)
class BooleanFlag(config: FlagConfig, provider: FlagProvider) : Flag<Boolean>(config, provider) {

    constructor(key: String, provider: FlagProvider) : this(FlagConfig(key = key), provider)

    var enabled: Boolean
        get() = getter()
        set(updated) {
            setter(updated)
        }

    override fun setValue(value: Boolean) {
        setter(value)
    }

    override fun getValue(): Boolean {
        return getter()
    }

    /**
     * Read on every access with the config's default as fallback, so provider changes show at once.
     */
    private fun getter(): Boolean {
        return provider.get(config, config.default)
    }

    private val remoteValue: Boolean
        get() = provider.getRemote(config, false)

    /**
     * Always false for flags whose original source was not remote.
     */
    val isRemoteDifferent: Boolean
        get() = originalIsRemote && remoteValue != getValue()

    private fun setter(value: Boolean) {

        // Example: remote is true and the user sets true, so reset runs and then the value is
        // still put.
        if (originalIsRemote && remoteValue == value) {
            reset()
        }

        provider.put(config, value)
    }

    fun setLabsEnabled(enabled: Boolean) {
        provider.put(config, enabled, true)
    }

    override fun toString(): String {
        return "BooleanFlag(key=${config.key}, source=${source}, originalSource=${originalSource} value=${getValue()}, " +
                "remoteValue=${remoteValue})"
    }
}
