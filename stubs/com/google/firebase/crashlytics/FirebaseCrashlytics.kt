// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which Maven Central does not
// serve. Nothing is sent anywhere: custom keys and the user id are kept in memory.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    private val customKeys = java.util.concurrent.ConcurrentHashMap<String, String>()
    @Volatile var userId: String? = null
        private set

    fun setCustomKey(key: String, value: String) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Int) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Long) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Boolean) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Double) { customKeys[key] = value.toString() }
    fun setCustomKey(key: String, value: Float) { customKeys[key] = value.toString() }
    fun setUserId(identifier: String) { userId = identifier }
    fun recordException(throwable: Throwable) {}
    fun log(message: String) {}

    companion object {
        private val instance = FirebaseCrashlytics()
        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
