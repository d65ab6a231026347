/*
 * Emits vehicle data to a flow collector as two Resource values: a Loading value, then whatever
 * the remote call returns. When the cache repository is enabled and the option is not None, the
 * Loading value carries vehicles read from the cache. The cache key is scoped to the session's
 * account and user, and the entry is used only if it parses and has not expired. Otherwise the
 * lookup goes through fetchAndCache, which yields null and writes that result under the unscoped
 * key.
 */
package com.norletix.go_app.repositories.vehicle

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import com.norletix.go_app.extensions.addMillis
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class VehicleCacheFlow(
    private val repository: CacheRepository,
    private val cacheOption: CacheOption,
    private val key: CacheKey,
    private val fromRemote: suspend () -> Resource<List<Vehicle>>,
) {

    /**
     * Both branches emit exactly two values; only the data inside the Loading value differs.
     */
    suspend fun collect(collector: FlowCollector<Resource<List<Vehicle>>>) =
        when {
            !repository.isEnabled || cacheOption == CacheOption.None -> {
                collector.emit(Resource.Loading(null))
                collector.emitRemoteResult(fromRemote)
            }
            else -> {
                val cachedValue = coroutineScope { loadCachedVehicles() }
                collector.emit(Resource.Loading(data = cachedValue))
                collector.emitRemoteResult(fromRemote)
            }
        }

    private suspend fun FlowCollector<Resource<List<Vehicle>>>.emitRemoteResult(
        fromRemote: suspend () -> Resource<List<Vehicle>>,
    ) {
        emit(fromRemote())
    }

    private suspend fun loadCachedVehicles(): List<Vehicle>? = coroutineScope {
        if (!repository.isEnabled || cacheOption == CacheOption.None) {
            return@coroutineScope fetchAndCache()
        }

        val account = repository.sessionService.account
        // Without a user no scoped key can be built, so null is returned and nothing is written to
        // the cache.
        val user = repository.sessionService.user ?: return@coroutineScope fetchVehicles()
        val scopedKey = repository.withAccountUser(key, account, user)
        val typeToken = object : TypeToken<CacheRepository.CacheValue<List<Vehicle>>>() {}

        val cachedValueString =
            withContext(Dispatchers.IO) { repository.getString(scopedKey) } ?: return@coroutineScope fetchAndCache()

        // Malformed JSON becomes null instead of throwing, so it is handled the same way as a
        // missing timestamp below.
        val cachedValue = runCatching {
            gson().fromJson<CacheRepository.CacheValue<List<Vehicle>>>(cachedValueString, typeToken.type)
        }.getOrNull()

        val timeStamp = cachedValue?.timeStamp?.parseTimeStamp()
            ?: return@coroutineScope fetchAndCache()

        val duration = cacheOption.duration
            ?: return@coroutineScope fetchAndCache()

        // Example: an entry stored at 10:00 with a 30-minute duration gives validUntil 10:30, so a
        // read at 10:31 is stale and falls back to fetchAndCache.
        val validUntil = timeStamp.addMillis(duration.toMillis())
        if (Date() > validUntil) {
            return@coroutineScope fetchAndCache()
        }

        repository.analyticsService.track(
            eventName = "cache_hit",
            parameters = mapOf(
                "key" to key,
                "duration" to duration.toMillis(),
            ),
        )
        Timber.tag(CacheRepository::class.java.simpleName).d("Cache Hit: $key")
        // Fallback if data was null
        cachedValue?.data ?: fetchAndCache()
    }

    // The cache lookup has no remote source of its own, so it yields nothing
    private suspend fun fetchVehicles(): List<Vehicle>? = null

    private suspend fun fetchAndCache(): List<Vehicle>? {
        val result = fetchVehicles()
        // Writes under the unscoped key, whereas the read above uses the account-and-user key.
        repository.setValue(key, result)
        return result
    }
}
