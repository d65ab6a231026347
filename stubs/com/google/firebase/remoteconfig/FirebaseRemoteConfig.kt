// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which Maven Central does not
// serve. Values come only from the defaults the app sets (a defaults XML resource or a map); fetching
// from the Firebase servers is not possible here, so fetchAndActivate completes with false.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor(private val app: FirebaseApp?) {
    private val defaults = ConcurrentHashMap<String, String>()
    private val listeners = java.util.concurrent.CopyOnWriteArrayList<ConfigUpdateListener>()
    @Volatile private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun getString(key: String): String = defaults[key] ?: DEFAULT_VALUE_FOR_STRING
    /**
     * Only "true" in any case and "1" count as true here, while the SDK also accepts other
     * spellings such as "yes" and "on".
     */
    fun getBoolean(key: String): Boolean = defaults[key]?.let { it.equals("true", true) || it == "1" } ?: DEFAULT_VALUE_FOR_BOOLEAN
    fun getLong(key: String): Long = defaults[key]?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG
    fun getDouble(key: String): Double = defaults[key]?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = defaults.mapValues { FirebaseRemoteConfigValue(it.value) }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        defaults.forEach { (k, v) -> if (v != null) this.defaults[k] = v.toString() }
        return Tasks.forResult(null)
    }

    /** Reads a defaults XML (<defaultsMap><entry><key/><value/></entry>...) from the app's resources. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        // With no application context, as on the app that FirebaseApp.getInstance makes in this
        // stub, the resource is never read, yet the task still succeeds.
        val context = app?.applicationContext ?: return Tasks.forResult(null)
        val parser: XmlResourceParser = context.resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        var tag: String? = null
        var event = parser.eventType
        while (event != XmlResourceParser.END_DOCUMENT) {
            when (event) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlResourceParser.END_TAG -> {
                    if (parser.name == "entry" && key != null && value != null) defaults[key!!] = value!!
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
            event = parser.next()
        }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        // Listeners are kept but never called here, unlike the SDK, which delivers real-time
        // config updates to them.
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private val instances = ConcurrentHashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig =
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app) }
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
    fun asLong(): Long = value.toLongOrNull() ?: FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG
    fun asDouble(): Double = value.toDoubleOrNull() ?: FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE
    fun asBoolean(): Boolean = value.equals("true", true) || value == "1"
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

open class FirebaseRemoteConfigException(message: String, val code: Code = Code.UNKNOWN) : Exception(message) {
    enum class Code { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
