// Stand-in for the Sprig (UserLeap) in-app survey SDK (com.userleap), which no registry serves. There
// is no survey server here: the visitor and its attributes are kept in memory, every tracked event
// answers that no survey is ready, and no survey is ever shown.
package com.userleap

import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

enum class EventName { SURVEY_WILL_PRESENT, SURVEY_PRESENTED, SURVEY_APPEARED, SURVEY_CLOSED, SURVEY_WILL_CLOSE, VISITOR_ID_UPDATED, SDK_READY }

enum class SurveyState { READY, NO_SURVEY, DISABLED }

class SprigEvent(val name: EventName, val properties: Map<String, Any?> = emptyMap())

fun interface EventListener {
    fun onEvent(event: SprigEvent)
}

class EventPayload(
    val name: String,
    val userId: String? = null,
    val partnerAnonymousId: String? = null,
    val properties: Map<String, Any>? = null,
    val completion: ((SurveyState) -> Unit)? = null,
)

object Sprig {
    private var environmentId: String? = null
    private var nextVisitorId = 1
    private val attributes = ConcurrentHashMap<String, Any>()
    private val listeners = ConcurrentHashMap<EventName, CopyOnWriteArrayList<EventListener>>()

    /** Set once the SDK is configured; null before that and after logout. */
    var visitorIdentifier: Int? = null
        private set
    var userIdentifier: String? = null
        private set
    var locale: String? = null
        private set

    fun configure(context: Context, environmentId: String) {
        this.environmentId = environmentId
        if (visitorIdentifier == null) visitorIdentifier = nextVisitorId++
    }

    fun setVisitorAttribute(key: String, value: String) { attributes[key] = value }
    fun setVisitorAttribute(key: String, value: Int) { attributes[key] = value }
    fun setVisitorAttribute(key: String, value: Boolean) { attributes[key] = value }

    fun setUserIdentifier(identifier: String) { userIdentifier = identifier }

    fun setLocale(locale: String) { this.locale = locale }

    fun logout() {
        attributes.clear()
        userIdentifier = null
        visitorIdentifier = if (environmentId != null) nextVisitorId++ else null
    }

    fun addEventListener(name: EventName, listener: EventListener) {
        listeners.getOrPut(name) { CopyOnWriteArrayList() }.add(listener)
    }

    fun removeEventListener(name: EventName, listener: EventListener) {
        listeners[name]?.remove(listener)
    }

    fun track(payload: EventPayload) {
        payload.completion?.invoke(SurveyState.NO_SURVEY)
    }

    fun presentSurvey(activity: FragmentActivity) {}
}
