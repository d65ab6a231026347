/*
 * Contract for checking a feature per account, answered through a callback.
 */
package com.norletix.go.common.featureflag

import com.norletix.go.common.model.Account

interface FeatureFlag {

    fun isFeatureEnabled(
        account: Account,
        then: (isEnabled: Boolean) -> Unit
    )
}
