/*
 * Serves the home feed either from the API or from a disk cache entry scoped to the current
 * account and user. The cache is read only when caching is enabled, an option other than None is
 * given and a user is present. Otherwise, or on a miss, the API is queried. Fresh API results are
 * passed to setValue, except when no user exists.
 */
package com.norletix.go_app.repositories.home

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.api.HomeApi
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.models.home.HomeResult
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import com.norletix.go_app.extensions.addMillis
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class HomeRepository @Inject constructor(private val api: HomeApi, private val cacheRepository: CacheRepository) {
    suspend fun getRecent(cacheOption: CacheOption = CacheOption.None): HomeResult {
        val key = CacheKey.Keys.GetHomeResult.key
        return coroutineScope {
            // With caching off or CacheOption.None, the cache is never read, but the fresh result
            // is still handed to setValue.
            if (!cacheRepository.isEnabled || cacheOption == CacheOption.None) {
                return@coroutineScope api.query().also { value ->
                    cacheRepository.setValue(key = key, value = value)
                }
            }

            val account = cacheRepository.sessionService.account
            cacheRepository.sessionService.user?.let { user ->
                // Cached entries are read under a key scoped to the current account and user
                val actableKey = with(cacheRepository) { key.withAccountUser(account = account, user = user) }
                // The anonymous subclass keeps the generic argument so Gson can build a CacheValue
                // of HomeResult.
                val type = object : TypeToken<CacheRepository.CacheValue<HomeResult>>() {}.type
                val serJson = withContext(Dispatchers.IO) {
                    // A failing disk read is logged and treated as a miss.
                    kotlin.runCatching {
                        cacheRepository.diskLruCache.get(actableKey)?.getString(0)
                    }.onFailure {
                        Timber.e(it)
                    }.getOrNull()
                }
                val cacheValue: CacheRepository.CacheValue<HomeResult>? = serJson?.let {
                    // Malformed JSON is dropped without logging, which also counts as a miss.
                    kotlin.runCatching {
                        gson().fromJson<CacheRepository.CacheValue<HomeResult>>(it, type)
                    }.getOrNull()
                }
                val lastUpdated = cacheValue?.timeStamp?.parseTimeStamp()

                if (cacheValue != null && lastUpdated != null) {
                    val duration = cacheOption.duration
                    // An option with no duration never produces a hit, so the API is queried.
                    if (duration != null) {
                        val expiresAt = lastUpdated.addMillis(duration.toMillis())
                        // The bound is inclusive: an entry stored at 10:00 with a 5-minute
                        // duration still hits at exactly 10:05.
                        if (Date() <= expiresAt) {
                            cacheRepository.analyticsService.track("cache_hit", mapOf("key" to key, "duration" to duration.toMillis()))
                            Timber.tag(CacheRepository::class.java.simpleName).d("Cache Hit: $key")
                            // A hit whose data is null falls through to a network fetch.
                            cacheValue.data?.let {
                                return@coroutineScope it
                            }
                        }
                    }
                }

                return@coroutineScope api.query().also { value ->
                    cacheRepository.setValue(key = key, value = value)
                }
            }

            // Reached only when no user is present, and the result is returned without being
            // cached.
            return@coroutineScope api.query()
        }
    }
}
