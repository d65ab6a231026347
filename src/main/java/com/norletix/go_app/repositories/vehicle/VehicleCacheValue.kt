/*
 * Resolves a Vehicle through a disk-backed cache, falling back to fromRemote when the cache is
 * disabled, bypassed, empty, unreadable or stale, and storing most remote results via setValue. A
 * usable entry is read from diskLruCache under a key scoped to the session account and user,
 * checked against the option's duration, tracked as a cache hit and returned.
 */
package com.norletix.go_app.repositories.vehicle

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import com.norletix.go_app.extensions.addMillis
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun CacheRepository.getVehicleFromCache(
    cacheOption: CacheOption,
    key: CacheKey,
    fromRemote: suspend () -> Vehicle?,
): Vehicle? {
    // With caching disabled, the remote result is still handed to setValue before returning.
    if (!isEnabled) {
        return fromRemote().also {
            setValue(key, it)
            return@getVehicleFromCache it
        }
    }

    if (cacheOption == CacheOption.None) {
        return fromRemote().also {
            setValue(key, it)
        }
    }

    val account = sessionService.account
    // Without a session user, the remote value is returned and setValue is skipped.
    val user = sessionService.user ?: return fromRemote()
    val cacheKey = key.withAccountUser(account, user)

    val type = object : TypeToken<CacheRepository.CacheValue<Vehicle>>() {}.type
    // Read the raw cached entry off the main thread; read errors are logged and treated as a miss
    val rawValue = withContext(Dispatchers.IO) {
        runCatching { diskLruCache.get(cacheKey)?.getString(0) }
            .onFailure(Timber::e)
            .getOrNull()
    }

    if (rawValue == null) {
        return fromRemote().also {
            setValue(key, it)
        }
    }

    val cacheValue = runCatching {
        gson().fromJson<CacheRepository.CacheValue<Vehicle>>(rawValue, type)
    }.getOrNull()

    val timeStamp = cacheValue?.timeStamp?.parseTimeStamp()

    // Corrupt JSON or an unparsable timestamp counts as a miss, so the entry is refetched and
    // overwritten.
    if (timeStamp == null || cacheValue == null) {
        return fromRemote().also {
            setValue(key, it)
        }
    }

    // The duration is the freshness window: stored at 10:00 with five minutes, the entry is a hit
    // until 10:05.
    val dur = cacheOption.duration

    if (dur == null) {
        return fromRemote().also {
            setValue(key, it)
        }
    }

    // Entry has expired
    if (Date() > timeStamp.addMillis(dur.toMillis())) {
        return fromRemote().also {
            setValue(key, it)
        }
    }

    analyticsService.track(
        "cache_hit",
        mapOf(
            "key" to key,
            "duration" to dur.toMillis(),
        ),
    )
    val tag = CacheRepository::class.java.simpleName
    Timber.tag(tag).d("Cache Hit: $key")

    // A hit whose data is null still falls back to the remote call.
    return cacheValue.data ?: return fromRemote().also {
        setValue(key, it)
    }
}
