/*
 * Returns an account's limits, served from a disk cache while the stored entry is younger than the
 * caller's cache option duration, and otherwise fetched from the API. Each remote fetch writes its
 * result back through the cache repository, except when no user is present. A cached entry is read
 * on the IO dispatcher, parsed with Gson as a timestamped nested map, and checked for age before
 * use. Both paths yield the same map shape, which is turned into an AccountLimits.
 */
package com.norletix.go_app.features.accounts.limits

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.api.AccountApi
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.serialization.gson
import com.norletix.go_app.extensions.addMillis
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class AccountLimitsRepositoryImpl @Inject constructor(
    private val api: AccountApi,
    private val cacheRepository: CacheRepository
) : AccountLimitsRepository {

    override suspend fun getLimits(
        accountId: Int,
        cacheOption: CacheOption
    ): AccountLimits {
        // This per-account key feeds analytics and the write in fetchRemote, while the read below
        // uses a key further scoped by account and user.
        val cacheKey = CacheKey.Keys.GetAccountLimits.with(accountId)

        // Wrapped as a suspend lambda so every miss path shares one fetch-and-store step.
        val fetchRemote = suspend {
            api.getLimits(accountId).also {
                cacheRepository.setValue(cacheKey, it)
            }
        }

        // The scope lets the no-user branch return early with a labeled return, skipping the cache
        // entirely.
        return coroutineScope {
            (if (cacheRepository.isEnabled) {
                when (cacheOption) {
                    CacheOption.None -> fetchRemote()
                    else -> {
                        val account = cacheRepository.sessionService.account
                        // Without a user there is no per-user cache entry, so the result is not stored.
                        val user = cacheRepository.sessionService.user
                            ?: return@coroutineScope api.getLimits(accountId)

                        val accountKey =
                            with(cacheRepository) { cacheKey.withAccountUser(account, user) }
                        // The TypeToken keeps the nested generic map type, which Gson would
                        // otherwise lose to erasure.
                        val cacheValueType = LimitsCacheValueType().type

                        var jsonString: String? = null
                        // A read failure is only logged and leaves jsonString null, so the call
                        // falls through to a remote fetch.
                        withContext(Dispatchers.IO) {
                            try {
                                jsonString = cacheRepository.diskLruCache[accountKey]?.getString(0)
                            } catch (e: Throwable) {
                                Timber.e(e)
                            }
                        }
                        jsonString?.let {
                            // Malformed JSON becomes null here and is handled like a missing
                            // entry.
                            runCatching {
                                gson().fromJson<CacheRepository.CacheValue<HashMap<String, HashMap<String, Long>>>?>(
                                    it,
                                    cacheValueType
                                )
                            }.getOrNull().let { cacheValue ->
                                val date = cacheValue?.timeStamp?.parseTimeStamp()

                                if (cacheValue == null || date == null) {
                                    fetchRemote()
                                } else {
                                    val duration = cacheOption.duration
                                    // A cache option without a duration never accepts a cached
                                    // value.
                                    if (duration == null) {
                                        fetchRemote()
                                    } else {
                                        val addMillis = date.addMillis(duration.toMillis())
                                        // For example, an entry stored at 10:00 with a five-minute
                                        // duration is served until 10:05 and refetched after that.
                                        if (Date() > addMillis) {
                                            fetchRemote()
                                        } else {
                                            cacheRepository.analyticsService.track(
                                                "cache_hit",
                                                hashMapOf(
                                                    "key" to cacheKey,
                                                    "duration" to duration.toMillis()
                                                )
                                            )
                                            timber.log.Timber.tag(CacheRepository::class.java.simpleName)
                                                .d("Cache Hit: $cacheKey")
                                            // An entry that parsed but holds no data still
                                            // triggers a fetch.
                                            cacheValue.data ?: fetchRemote()
                                        }
                                    }
                                }
                            }
                        } ?: fetchRemote()
                    }
                }
            } else {
                fetchRemote()
            })
        }.let { AccountLimits.build(it) }
    }
}
