/*
 * Read-only text flag that asks the provider on every getValue call, with an empty string as
 * fallback; setValue only logs a warning and changes nothing.
 */
package com.norletix.go.common.featureflag.types

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.featureflag.Flag
import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.provider.FlagProvider
import timber.log.Timber

@StabilityInferred(parameters = 1)
class StringFlag(config: FlagConfig, provider: FlagProvider) : Flag<String>(config, provider) {

    override fun setValue(value: String) {
        Timber.w("Not supported")
    }

    override fun getValue(): String {
        return provider.get(config, "")
    }

    override fun toString(): String {
        return "StringFlag(key=${config.key}, value=${getValue()}, source=${source})"
    }
}
