/*
 * Base for named modules whose settings are read from the account's moduleSettings. That data is
 * looked up by module name, and each module's entry maps feature keys to on/off flags.
 */
package com.norletix.go_app.models.module

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go.common.model.Account

@StabilityInferred(parameters = 1)
abstract class Module(
    val name: String,
) {
    @StabilityInferred(parameters = 1)
    open class Feature(
        val key: String,
    )

    /**
     * Access needs at least one true flag. Missing settings, an empty map or all-false flags give
     * false; for example {"tracking": false, "calendar": true} gives true.
     */
    open fun hasAccess(account: Account): Boolean {
        val settings = account.moduleSettings?.get(name) ?: return false
        if (settings.isEmpty()) return false

        settings.forEach { (_, value) ->
            if (value) return true
        }

        return false
    }

    open fun hasFeature(
        account: Account,
        feature: Feature,
    ): Boolean {
        // A missing module entry or feature key counts as disabled.
        return account.moduleSettings?.get(name)?.get(feature.key) ?: false
    }
}
