/*
 * Builds string cache keys from a root name followed by "-" and the hashCode of each variable, and
 * exposes them only through toString. Keys gives each cached call a root, so
 * Keys.GetAccount.with(7) yields "GetAccount-7", because an Int's hashCode is its own value.
 */
package com.norletix.go_app.core.data.cache

class CacheKey private constructor() {
    private var parts: String = ""

    companion object {
        fun from(root: String, vararg variables: Any): CacheKey {
            return CacheKey().apply {
                parts = root
                variables.forEach { variable ->
                    parts += "-${variable.hashCode()}"
                }
            }
        }
    }

    override fun toString(): String {
        return parts
    }

    enum class Keys {
        GetVehicles,
        GetAccount,
        GetAccounts,
        GetNearbyShops,
        GetHomeResult,
        GetIssuedCard,
        GetAccountLimits,
        GetServiceEntries,
        GetIssuesThatNeedReview;

        val key: CacheKey
            get() {
                return CacheKey.from(name)
            }

        fun with(vararg variables: Any): CacheKey {
            return CacheKey.from(name, *variables)
        }
    }
}
