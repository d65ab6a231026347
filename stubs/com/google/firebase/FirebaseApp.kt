// Stand-in for Firebase's com.google.firebase.FirebaseApp, which Maven Central does not serve (Google's
// own repository only). No google-services options exist on this machine, so initializeApp answers
// null, as the real call does when no options can be loaded, and getApps stays empty until an app is
// made. Components are kept in a plain registry.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val name: String, val applicationContext: Context?) {
    private val components = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> register(type: Class<T>, component: T) {
        components[type] = component
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(type: Class<T>): T =
        components[type] as T? ?: throw IllegalArgumentException("No component registered for ${type.name}")

    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val apps = java.util.concurrent.CopyOnWriteArrayList<FirebaseApp>()

        @JvmStatic
        fun getApps(context: Context): List<FirebaseApp> = apps.toList()

        /** No Firebase options are available on this machine, so no app is made. */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = apps.firstOrNull()

        @JvmStatic
        fun getInstance(): FirebaseApp =
            apps.firstOrNull() ?: FirebaseApp(DEFAULT_APP_NAME, null).also { apps.add(it) }
    }
}
