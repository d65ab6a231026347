/*
 * Per-account feature check that hands its answer to a callback instead of returning it.
 */
package com.norletix.go_app.util.feature_flag

import com.norletix.go_app.models.account.Account

interface FeatureFlag {
    fun isFeatureEnabled(account: Account, then: (isEnabled: Boolean) -> Unit)
}
