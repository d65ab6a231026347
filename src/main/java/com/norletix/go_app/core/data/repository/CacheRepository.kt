/*
 * Caches remote results on disk as JSON, one entry per cache key per account and user, and decides
 * freshness from a timestamp stored with the data. getValue reads the DiskLruCache entry on the IO
 * dispatcher and parses it into a CacheValue. If the entry is still within the option's duration,
 * it returns the cached data; otherwise it calls fromRemote and stores the result through
 * setValue. getValueFlow wraps this as a Loading emission followed by the remote outcome. Reading
 * and writing both need the session's user to build the key.
 */
package com.norletix.go_app.core.data.repository

import javax.inject.Named

import dagger.hilt.android.qualifiers.ApplicationContext

import com.norletix.go_app.di.FeatureFlagModules

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.User
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.core.data.cache.CacheKey
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import com.jakewharton.disklrucache.DiskLruCache
import com.norletix.go_app.extensions.addMillis
import timber.log.Timber
import android.content.Context
import java.io.File
import java.util.Date
import javax.inject.Inject

class CacheRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    val analyticsService: AnalyticsService,
    val sessionService: SessionService,
    @Named(FeatureFlagModules.FEATURE_FLAG_USE_CACHE) val isEnabled: Boolean,
) {
    /**
     * Opened with app version 1 and one value per entry, so index 0 is the only slot, used by
     * getString(0) and editor[0]. The size cap is 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    val diskLruCache: DiskLruCache = DiskLruCache.open(
        File(context.cacheDir, "norletix_cache"),
        1,
        1,
        10L * 1024 * 1024,
    )

    /**
     * timeStamp is written with formatToServerTimestamp and read back with parseTimeStamp, so both
     * must use the same format.
     */
    data class CacheValue<T>(
        val timeStamp: String,
        val data: T,
    )

    /**
     * Without a remote source, a miss, an expired entry or a disabled cache all return null.
     */
    suspend inline fun <reified T> getValue(
        key: CacheKey,
        cacheOption: CacheOption,
    ): T? = coroutineScope { getValue(key, cacheOption) { null } }

    suspend inline fun <reified T> getValue(
        key: CacheKey,
        cacheOption: CacheOption,
        noinline fromRemote: suspend () -> T?,
    ): T? = coroutineScope {
        // With caching off, the remote result is still written, so entries stay current if the
        // flag is turned on later.
        if (!isEnabled) {
            return@coroutineScope fromRemote().also { setValue(key, it) }
        }

        if (cacheOption == CacheOption.None) {
            // fetch latest data from remote and save to cache
            return@coroutineScope fromRemote().also { setValue(key, it) }
        }

        val account = sessionService.account
        // With no user, no key can be built, so the remote result is returned without being
        // stored.
        val user = sessionService.user ?: return@coroutineScope fromRemote()

        // For example, account id 7, user id 42 and a key whose string is "profile" give
        // "7-42-profile".
        val cacheKey = key.withAccountUser(account, user)
        // The reified T lets the TypeToken keep the full generic type, so Gson can rebuild T
        // inside CacheValue.
        val cachedDataType = object : TypeToken<CacheValue<T>>() {}.type
        val stringData = withContext(Dispatchers.IO) {
            // Read errors are logged and treated as a miss.
            runCatching { diskLruCache[cacheKey]?.getString(0) }
                .onFailure { Timber.e(it) }
                .getOrNull()
        }

        if (stringData != null) {
            // Unparseable JSON becomes null and falls through to the remote fetch.
            val cacheValue = runCatching {
                gson().fromJson<CacheValue<T>>(stringData, cachedDataType)
            }.getOrNull()

            val cacheValueTimestamp = cacheValue?.timeStamp

            if (cacheValue != null && cacheValueTimestamp != null) {
                val date = cacheValueTimestamp.parseTimeStamp()

                if (date != null) {
                    val duration = cacheOption.duration

                    // A null duration never hits. For an entry stored at 10:00 with a 5-minute
                    // duration, reads hit up to and including 10:05:00.
                    if (duration != null && Date() <= date.addMillis(duration.toMillis())) {
                        analyticsService.track(
                            "cache_hit",
                            mapOf(
                                "key" to key,
                                "duration" to duration.toMillis(),
                            ),
                        )
                        Timber.tag(CacheRepository::class.java.simpleName).d("Cache Hit: $key")
                        // Cached null data does not return here and falls through to the remote
                        // fetch.
                        cacheValue.data?.let { return@coroutineScope it }
                    }
                }
            }
        }

        // fetch latest data from remote and save to cache
        fromRemote()?.also { setValue(key, it) }
    }

    /**
     * Loading carries whatever getValue returns: fresh cached data or, on a miss, a remote result
     * it already stored. getFromRemote then calls the remote source again.
     */
    inline fun <reified T> getValueFlow(
        key: CacheKey,
        cacheOption: CacheOption,
        noinline fromRemote: suspend () -> T?,
    ): Flow<Resource<T>> = flow {
        /**
         * Tries to fetch data from a remote source and emits the result or error as [Resource].
         *
         * - If the remote call returns a successful **non-null** value, it emits [Resource.Success].
         * - If the call fails (throws), it emits [Resource.Error].
         * - If the call returns a **null** value, nothing is emitted.
         */
        val getFromRemote: suspend () -> Unit = {
            val result = runCatching { fromRemote() }
            result.exceptionOrNull()?.let { emit(Resource.Error(it)) }
            result.getOrNull()?.let {
                setValue(key, it)
                if (result.isSuccess) emit(Resource.Success(it))
            }
        }

        if (!isEnabled) {
            emit(Resource.Loading(null))
            getFromRemote()
            return@flow
        }

        if (cacheOption == CacheOption.None) {
            emit(Resource.Loading(null))
            getFromRemote()
            return@flow
        }

        val cacheValue = getValue<T>(key, cacheOption)
        emit(Resource.Loading(cacheValue))
        getFromRemote()
    }

    /**
     * Each write replaces the whole entry with a new timestamp. Any failure, including a missing
     * user, is logged and not rethrown. If edit returns null, nothing is written.
     */
    suspend fun <T> setValue(key: CacheKey, value: T) = withContext(Dispatchers.IO) {
        runCatching {
            val account = sessionService.account
            val user = sessionService.user ?: error("user is null")

            val _cacheValue = CacheValue(timeStamp = Date().formatToServerTimestamp(), data = value)

            val key = key.withAccountUser(account, user)
            diskLruCache.edit(key)?.also { editor ->
                editor[0] = gson().toJson(_cacheValue)
                editor.commit()
            }
        }.onFailure { Timber.e(it) }
    }

    /**
     * The account and user ids prefix every key, so data cached for one session is never read in
     * another.
     */
    fun CacheKey.withAccountUser(
        account: Account,
        user: User,
    ) = "${account.id}-${user.id}-$this"
}
