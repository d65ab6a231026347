/*
 * Returns an account by id, first from one JSON entry in settings and otherwise from the data
 * source, storing each successful fetch with a millisecond timestamp. Only one account is cached
 * at a time, so fetching another id overwrites it; a stale, mismatched or unparseable entry falls
 * through to the data source.
 */
package com.norletix.fleetiomultiplatform.core.account

import com.norletix.fleetiomultiplatform.core.cache.Cache
import co.touchlab.kermit.Logger
import account.data.AccountDataSource
import account.data.AccountRepository2
import kotlinx.datetime.Clock
import kotlinx.serialization.json.Json
import com.norletix.fleetiomultiplatform.core.network.ApiResult
import org.koin.core.component.KoinComponent

class AccountRepositoryImpl(
    private val dataSource: AccountDataSource
) : AccountRepository2, KoinComponent {

    // Cached entries are valid for 15 seconds after their last sync
    private val accountCache = Cache(15000L)

    override suspend fun getAccount(accountId: Long): Account? {
        val cachedJson = accountCache.settings.getString("account_cache", "")
        val cachedAccount: Account? = if (cachedJson.isNotEmpty()) {
            try {
                // A missing or non-numeric timestamp becomes null, which counts as expired.
                val lastSync = accountCache.settings.getString("last_sync_account_cache", "").toLongOrNull()
                // With a timeout of 15000, an entry saved at 1000 and read at 15999 is used (age
                // 14999); read at 16000 it is not.
                if (lastSync != null && Clock.System.now().toEpochMilliseconds() - lastSync < accountCache.timeout) {
                    val cached = Json.decodeFromString(Account.serializer(), cachedJson)
                    // A hit leaves the timestamp as is, so the entry expires after the last fetch.
                    // An entry cached for another account id is not used.
                    if (cached.id.toLong() == accountId) {
                        Logger.d("Returning cached account ${cached.id}")
                        cached
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.w("Failed to parse cached object!")
                null
            }
        } else {
            null
        }

        if (cachedAccount != null) {
            return cachedAccount
        }

        val apiResult = dataSource.getAccount(accountId)

        // A failed result returns null and leaves any earlier entry untouched.
        if (apiResult is ApiResult.Success) {
            val dto = apiResult.data
            val account = Account.fromDto(dto = dto)
            val json = Json.encodeToString(Account.serializer(), account)
            accountCache.settings.putString("account_cache", json)
            accountCache.settings.putString(
                "last_sync_account_cache",
                Clock.System.now().toEpochMilliseconds().toString()
            )
            return account
        }

        return null
    }

    companion object
}
