package com.norletix.go_app.repositories.vehicle

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.serialization.gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date

/**
 * Returns the vehicle list stored under [key] in the disk cache when caching is enabled, a user is
 * signed in, and the cached entry is still within [cacheOption]'s duration. Otherwise fetches from
 * [fromRemote], saves the result under [key], and returns it. Falls back to remote if any cache step fails.
 * When no user is signed in, the remote result is returned without being saved.
 *
 * @param fromRemote Suspend callback that fetches the vehicle list.
 * @param cacheOption Duration and settings for cache validity; if duration is null, always fetch from remote.
 * @param key The [CacheKey] under which data is or will be stored.
 * @return The vehicle list from cache or from the remote result.
 */
internal suspend fun getVehiclesGetValue(
    repository: CacheRepository,
    fromRemote: suspend () -> List<Vehicle>?,
    cacheOption: CacheOption,
    key: CacheKey,
): List<Vehicle>? {
    // With caching disabled or CacheOption.None, the remote result is still passed to setValue
    // below.
    if (repository.isEnabled && cacheOption != CacheOption.None) {
        val account = repository.sessionService.account
        val user = repository.sessionService.user ?: return fromRemote()
        val cacheKey = repository.withAccountUser(key, account, user)
        val type = VehicleCacheValueTypeToken().type

        // Read the raw cached JSON off the main thread; read errors are logged and treated as a miss.
        val stringData = withContext(Dispatchers.IO) {
            runCatching { repository.diskLruCache.get(cacheKey)?.getString(0) }
                .onFailure { Timber.e(it) }
                .getOrNull()
        }

        // Malformed or mismatched JSON yields null here, so it is treated as a cache miss.
        val value = stringData?.let {
            runCatching { gson().fromJson<CacheRepository.CacheValue<List<Vehicle>>>(it, type) }.getOrNull()
        }
        // An unparseable timestamp also counts as a miss.
        val date = value?.timeStamp?.parseTimeStamp()
        if (value != null && date != null) {
            val duration = cacheOption.duration
            // Served only while now is not after sb.b_2.a of the stamp and duration in
            // milliseconds; a null duration always misses.
            if (duration != null && Date() <= sb.b_2.a(date, duration.toMillis())) {
                repository.analyticsService.track(
                    "cache_hit",
                    mapOf("key" to key, "duration" to duration.toMillis()),
                )
                Timber.tag(CacheRepository::class.java.simpleName).d("Cache Hit: $key")
                // The hit is tracked before this check; null cached data falls through to a remote
                // fetch.
                value.data?.let { return it }
            }
        }
    }

    // Remote errors propagate from here, unlike cache read errors; a null result is still saved.
    val result = fromRemote()
    repository.setValue(key, result)
    return result
}
