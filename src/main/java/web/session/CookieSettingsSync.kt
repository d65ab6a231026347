package web.session

import android.os.Handler
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.ValueCallback
import heap.contextinfo.ProtoConverters
import heapjs.HeapJsSettings
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * Standalone helper class to synchronize the [HeapJsSettings] associated with the state of a
 * [CookieManager] instance.
 *
 * Keeps track of the number of times each [HeapJsSettings] (represents a single cookie) has to be
 * replayed.
 *
 * This implementation uses a [LinkedHashMap] to store the value of count. [LinkedHashMap]
 * preserves order which would help in replaying the settings in the same order they were observed.
 */
internal class CookieSettingsSync {
    /**
     * A fair lock, so waiting threads acquire it in arrival order.
     */
    private val lock = ReentrantLock(true)

    /**
     * Keyed by HeapJsSettings equality, so equal settings share one counter. Incrementing an
     * existing key keeps its original position in the iteration order.
     */
    private val counts = LinkedHashMap<HeapJsSettings, Int>()

    /**
     * Gets a snapshot of the [HeapJsSettings] available when call to method. Once returns, the
     * result is not associated with the `CookieSettingsSync` instance and will only include a
     * snapshot of the state.
     */
    val settings: Set<HeapJsSettings>
        get() = runLocked { this.counts.keys.toSet() }

    /**
     * Increments the count associated with [settings] and writes the environment cookie
     * asynchronously. A null [environment] value writes no cookie and reports `false` to
     * [callback].
     * @param environment optional populated [EnvironmentState], or null if no cookie should be
     * written.
     * @param timestamp current date for setting the expiration time of environment cookie.
     * @param callback a callback receiving whether the cookie was set.
     * @see setCookieAsync
     */
    fun recordAndSync(
        settings: HeapJsSettings,
        environment: EnvironmentState?,
        timestamp: Date,
        callback: ValueCallback<Boolean>? = null
    ) {
        // Only the counter update holds the lock; the cookie write happens outside it.
        runLocked {
            counts[settings] = (counts[settings] ?: 0) + 1
        }
        if (environment != null) {
            CookieWriter.saveEnvironmentCookie(settings, environment, timestamp, callback)
        } else {
            // With no environment, the callback runs synchronously on the caller's thread.
            callback?.onReceiveValue(false)
        }
    }

    /**
     * Gets a snapshot of the count, in the form of a [Map], and drains the count by clearing up
     * the internal counters map and returning that count.
     */
    fun drainCounts(): Map<HeapJsSettings, Int> =
        runLocked {
            // The copy and the clear happen under one lock, so a concurrent record lands either in
            // this snapshot or in the next one, never in both and never lost.
            val drained = counts.toMap()
            counts.clear()
            drained
        }

    /**
     * Writes the environment cookie for every recorded [HeapJsSettings] and reports to
     * [completion] whether all of them were set.
     */
    fun updateAllCookies(
        environment: EnvironmentState,
        timestamp: Date,
        completion: ValueCallback<Boolean>?
    ) {
        // Uses a snapshot, so settings recorded after this point are not written. With no recorded
        // settings, nothing is written and completion is never invoked.
        val settings = settings
        val cookiesLeft = Ref.IntRef().apply { element = settings.size }
        val success = Ref.BooleanRef().apply { element = true }
        settings.forEach { heapJsSettings: HeapJsSettings ->
            CookieWriter.saveEnvironmentCookie(
                heapJsSettings,
                environment,
                timestamp,
                ValueCallback { updated: Boolean ->
                    onCookieResult(success, cookiesLeft, completion, updated)
                })
        }
    }

    /**
     * All callbacks from one updateAllCookies call share these refs. Completion fires once, after
     * the last result, with false if any write failed or was skipped.
     */
    private fun onCookieResult(
        success: Ref.BooleanRef,
        remaining: Ref.IntRef,
        completion: ValueCallback<Boolean>?,
        updated: Boolean
    ) {
        success.element = success.element && updated
        remaining.element -= 1
        if (remaining.element == 0) {
            completion?.onReceiveValue(success.element)
        }
    }

    private fun <T> runLocked(block: () -> T): T {
        lock.withLock {
            // withLock releases the lock in a finally block, so returning from inside it is fine.
            return block()
        }
    }

    companion object CookieWriter {
        /**
         * Cookie writes are posted to the main looper.
         */
        private val cookieHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * @param settings the [HeapJsSettings] associated with the cookie.
         * @param callback a [ValueCallback].
         */
        fun saveEnvironmentCookie(
            settings: HeapJsSettings,
            environment: EnvironmentState,
            timestamp: Date,
            callback: ValueCallback<Boolean>?,
        ) = setCookieAsync(buildEnvironmentCookie(settings, environment, timestamp), settings, callback)

        fun clearCookie(settings: HeapJsSettings, environmentId: String, callback: ValueCallback<Boolean>?) {
            // Reuses the cookie name with an empty value and an expiry in the past, which makes
            // the cookie manager delete it.
            setCookieAsync(expiredCookie(settings, environmentId), settings, callback)
        }

        private fun expiredCookie(settings: HeapJsSettings, environmentId: String): String {
            // Date(0) is the Unix epoch, which is always in the past.
            return buildCookie(settings, environmentId, Date(0)) { it }
        }

        fun buildUrl(settings: HeapJsSettings): String {
            val domain = settings.domain
            val scheme = if (settings.secure) {
                if (domain.startsWith(".")) {
                    "https://www"
                } else {
                    "https://"
                }
            } else {
                if (domain.startsWith(".")) {
                    "http://www"
                } else {
                    "http://"
                }
            }
            return scheme + domain + settings.path
        }

        /**
         * @param settings the [HeapJsSettings] associated with the cookie.
         * @param timestamp the date from which the expiration of the environment cookie is set.
         * @return the cookie, or null if the environment has expired.
         */
        fun buildEnvironmentCookie(settings: HeapJsSettings, environment: EnvironmentState, timestamp: Date): String? =
            if (environment.hasUserId() && environment.sessionExpirationDate >= timestamp.time) {
                // Expires one year after the timestamp.
                val expirationDate = ProtoConverters.addMillis(timestamp, 31536000000L)
                buildCookie(settings, environment.envId, expirationDate) {
                    it.appendEnvironment(environment)
                }
            } else {
                null
            }

        private fun buildCookie(
            settings: HeapJsSettings,
            environmentId: String,
            expirationDate: Date,
            valueAppender: (StringBuilder) -> StringBuilder
        ): String {
            val s = StringBuilder()
            val key = cookieName(environmentId) + "="
            s.append(key)
            valueAppender(s)

            s.append("; Domain=").append(settings.domain)
            s.append("; Path=").append(settings.path)
            // Browsers reject SameSite=None unless the cookie is also marked Secure.
            if (settings.secure) {
                s.append("; SameSite=None; Secure")
            } else {
                s.append("; SameSite=Lax")
            }

            // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps the day and month names in English on every device, and the time is
            // given in GMT as the Expires attribute requires.
            val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            s.append("; Expires=").append(sdf.format(expirationDate)).append(" GMT")
            return s.toString()
        }

        private fun cookieName(environmentId: String): String {
            // The name includes the environment id, so cookies for different environments do not
            // overwrite each other.
            return "_hp2_wv_id.$environmentId"
        }

        /**
         * Posts the cookie update to the main thread, or reports `false` to the [ValueCallback]
         * when there is no cookie or no [CookieManager].
         * @param cookieString the cookie as a string.
         * @param settings the [HeapJsSettings] associated with the cookie.
         * @param callback a [ValueCallback].
         */
        private fun setCookieAsync(
            cookieString: String?,
            settings: HeapJsSettings,
            callback: ValueCallback<Boolean>?,
        ) {
            val cookieManager = CookieManager.getInstance()
            // A null cookieString means the environment had expired.
            if (cookieString != null && cookieManager != null) {
                // The URL is built on the caller's thread; only setCookie runs on the main thread.
                val url = buildUrl(settings)
                cookieHandler.post {
                    setCookieNow(cookieManager, url, cookieString, callback)
                }
            } else {
                callback?.onReceiveValue(false)
            }
        }

        /**
         * Performs the cookie update on the given [CookieManager] and returns the completion to the
         * [ValueCallback].
         * @param cookieManager the manager instance that will do the cookie update.
         * @param url the url boundaries of the cookie.
         * @param cookieString the cookie as a string.
         * @param callback a [ValueCallback].
         */
        private fun setCookieNow(
            cookieManager: CookieManager,
            url: String,
            cookieString: String,
            callback: ValueCallback<Boolean>?,
        ) {
            cookieManager.setCookie(url, cookieString, callback)
        }
    }
}
