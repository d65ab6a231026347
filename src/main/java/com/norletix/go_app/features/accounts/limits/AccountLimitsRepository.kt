/*
 * Fetches an account's limits by its id, with the cache option defaulting to CacheOption.None.
 */
package com.norletix.go_app.features.accounts.limits

import com.norletix.go_app.core.data.cache.CacheOption

interface AccountLimitsRepository {
    suspend fun getLimits(
        accountId: Int,
        cacheOption: CacheOption = CacheOption.None,
    ): AccountLimits
}
