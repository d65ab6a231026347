/*
 * Read-only list flag built from a comma-separated provider string; writes are only logged.
 */
package com.norletix.go.common.featureflag.types

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.featureflag.Flag
import com.norletix.go.common.featureflag.FlagConfig
import com.norletix.go.common.featureflag.provider.FlagProvider
import timber.log.Timber

@StabilityInferred(parameters = 1)
class CommaDelimitedStringFlag(config: FlagConfig, provider: FlagProvider) :
    Flag<List<String>>(config, provider) {

    override fun setValue(value: List<String>) {
        Timber.w("Not supported")
    }

    override fun getValue(): List<String> {
        // Example: " a, b" gives ["a", "b"], while a missing value falls back to "" and gives a
        // list holding one empty string.
        return provider.get(config, "").split(",").map { it.trim() }
    }

    override fun toString(): String {
        return "CommaDelimitedStringFlag(key=${config.key}, value=${getValue()}, source=${source})"
    }
}
