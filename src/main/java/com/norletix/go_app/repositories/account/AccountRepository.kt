/*
 * Loads accounts from AccountApi through CacheRepository, passing a cache key, the caller's
 * CacheOption and a lambda that calls the API.
 */
package com.norletix.go_app.repositories.account

import com.norletix.go.common.model.Account
import com.norletix.go_app.api.AccountApi
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import javax.inject.Inject

class AccountRepository @Inject constructor(val api: AccountApi, private val cacheRepository: CacheRepository) {
    suspend fun getAccount(account: Account, cacheOption: CacheOption = CacheOption.None): Account {
        // Only the passed account's id is used, and a null id throws before any lookup.
        val accountId = account.id ?: throw IllegalStateException("Account id is null")
        val key = CacheKey.Keys.GetAccount.with(accountId)
        // The !! turns a null result from getValue into a NullPointerException.
        return cacheRepository.getValue(
            key = key,
            cacheOption = cacheOption,
        ) { api.get(accountId) }!!
    }

    suspend fun getAccounts(cacheOption: CacheOption = CacheOption.None): List<Account> {
        val key = CacheKey.Keys.GetAccounts.key
        return cacheRepository.getValue(key, cacheOption = cacheOption) {
            // Sorting runs inside the loader, so only lists fetched from the API are sorted here.
            api.query().sortedBy { it.name }
        }!!
    }
}
