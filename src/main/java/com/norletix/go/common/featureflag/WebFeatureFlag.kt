/*
 * Enables a feature when the account itself has it, calling the callback immediately, before
 * returning.
 */
package com.norletix.go.common.featureflag

import com.norletix.go.common.model.Account

class WebFeatureFlag(val feature: Account.GoFeature) : FeatureFlag {
    override fun isFeatureEnabled(account: Account, then: (enabled: Boolean) -> Unit) {
        then(account.hasFeature(feature))
    }
}
