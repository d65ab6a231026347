/*
 * Checks a server-side account feature: the callback runs immediately, on the calling thread, with
 * the result of account.hasFeature for the wrapped feature.
 */
package com.norletix.go_app.util.feature_flag

import com.norletix.go_app.models.account.Account

class WebFeatureFlag(val feature: Account.GoFeature) : FeatureFlag {
    override fun isFeatureEnabled(account: Account, then: (isEnabled: Boolean) -> Unit) {
        then(account.hasFeature(feature))
    }
}
