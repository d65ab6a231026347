/*
 * Logs the Firebase screen-view event when a screen starts; the end of a view sends nothing, so
 * this tracker reports only starts.
 */
package com.norletix.go.common.session.tracker.delegate

import android.os.Bundle
import com.norletix.go.common.session.SessionLibrary
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseScreenTracker : ScreenTracker {
    override fun logEndScreenView(screenName: String?, screenClass: String?) {
        // no-op
    }

    override fun logScreenView(screenName: String?, screenClass: String?) {
        // The analytics instance is fetched on every call, using the context held by
        // SessionLibrary.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(SessionLibrary.context)
        val params = Bundle().apply {
            screenName?.let { putString(FirebaseAnalytics.Param.SCREEN_NAME, it) }
            screenClass?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it) }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
