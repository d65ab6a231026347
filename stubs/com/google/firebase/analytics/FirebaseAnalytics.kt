// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which Maven Central
// does not serve. Events are written to the log only; nothing leaves the device.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    @Volatile var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name $params")
    }

    fun setUserId(id: String?) { userId = id }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
        const val CONTENT_TYPE = "content_type"
    }

    companion object {
        private val instance = FirebaseAnalytics()
        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
        internal fun shared(): FirebaseAnalytics = instance
    }
}
