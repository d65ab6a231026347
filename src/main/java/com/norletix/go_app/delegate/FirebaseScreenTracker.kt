/*
 * Logs screen views to Firebase Analytics as SCREEN_VIEW events, looking up the analytics instance
 * from the application context on each call; ending a screen logs nothing.
 */
package com.norletix.go_app.delegate

import android.os.Bundle
import com.norletix.go_app.AlviVioApplication
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseScreenTracker : ScreenTracker {
    override fun logScreenView(screenName: String?, screenClass: String?) {
        FirebaseAnalytics.getInstance(AlviVioApplication.applicationContext()).logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                // A null name or class is left out of the bundle rather than stored.
                screenName?.let { putString(FirebaseAnalytics.Param.SCREEN_NAME, it) }
                screenClass?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it) }
            }
        )
    }

    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        // Only screen views are logged to Firebase
    }
}
