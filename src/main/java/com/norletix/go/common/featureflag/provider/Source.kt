/*
 * Where FlagProvider resolves a flag from; source() and originalSource() return one of these.
 */
package com.norletix.go.common.featureflag.provider

enum class Source {
    ACCOUNT_FEATURE,
    ACCOUNT_GO_FEATURE,
    LABS,
    LOCAL_ONLY,
    LOCAL_OVERRIDE,
    LAUNCH_DARKLY,
    FIREBASE,
}
