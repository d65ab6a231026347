/*
 * Connects the app to the Sprig survey SDK: it configures Sprig once, sets visitor details and
 * tracks events that may show a survey. enabled and configured live in the companion, so every
 * instance shares them, and the other calls do nothing until configure has run with enabled true.
 * track registers the instance as a survey-closed listener. onSurveyClosed then runs when the
 * survey closes, when no survey is ready, or right away when Sprig is off.
 */
package com.norletix.go.common.services

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService
import com.norletix.go.common.global.utils.Environment
import com.userleap.EventListener
import com.userleap.EventName
import com.userleap.EventPayload
import com.userleap.Sprig
import com.userleap.SprigEvent
import com.userleap.SurveyState

class SprigService(
    private val context: Context,
    private val onSurveyClosed: () -> Unit = {},
) : EventListener {
    companion object : StatusableService {
        const val name = "Sprig"

        private var configured = false

        private var enabled = false

        override val operationalStatus: ServiceOperationalStatus
            get() = getOperationalStatus(enabled, Sprig::visitorIdentifier)

        /**
         * For example, a visitor id of 7 with enabled false gives PARTIAL, and no visitor id with
         * enabled false gives NONE. FULL needs both an id and enabled. The provider is read once
         * per call.
         */
        fun getOperationalStatus(
            enabled: Boolean,
            visitorIdProvider: () -> Int?,
        ): ServiceOperationalStatus {
            val visitorId = visitorIdProvider()
            return if (visitorId != null) {
                if (enabled) {
                    ServiceOperationalStatus(
                        name,
                        OperationalStatusType.FULL,
                        "Sprig is enabled and configured for visitor id: $visitorId",
                    )
                } else {
                    ServiceOperationalStatus(
                        name,
                        OperationalStatusType.PARTIAL,
                        "Sprig is not enabled but is configured for visitor id: $visitorId.",
                    )
                }
            } else {
                if (enabled) {
                    ServiceOperationalStatus(
                        name,
                        OperationalStatusType.PARTIAL,
                        "Sprig is enabled but has no visitor id.",
                    )
                } else {
                    ServiceOperationalStatus(
                        name,
                        OperationalStatusType.NONE,
                        "Sprig is not enabled and has no visitor id.",
                    )
                }
            }
        }
    }

    // Only the first call with enabled true configures the SDK and sets configured. A call with
    // false records enabled as false but leaves configured unset, so a later call can still turn
    // Sprig on. Once configured, later calls change nothing, not even enabled.
    fun configure(enabled: Boolean = true) {
        if (!configured) {
            Companion.enabled = enabled
            if (enabled) {
                Sprig.apply {
                    configure(context, Environment.getInstance(context).sprigId)
                    setVisitorAttribute("platform", "Android")
                }
                configured = true
            }
        }
    }

    fun logout() {
        if (enabled && configured) {
            Sprig.logout()
        }
    }

    override fun onEvent(event: SprigEvent) {
        // The listener removes itself on close, so a later survey does not run this instance's
        // callback again.
        if (event.name == EventName.SURVEY_CLOSED) {
            Sprig.removeEventListener(EventName.SURVEY_CLOSED, this)
            onSurveyClosed()
        }
    }

    fun setAccountId(accountId: Int) {
        if (enabled && configured) {
            Sprig.setVisitorAttribute(SpringAttribute.ACCOUNT_ID, accountId)
        }
    }

    fun setLocale(language: String) {
        if (enabled && configured) {
            Sprig.setLocale(language)
        }
    }

    fun setUserId(userId: String) {
        if (enabled && configured) {
            Sprig.setUserIdentifier(userId)
        }
    }

    fun track(
        event: SprigEventType,
        activity: FragmentActivity,
        properties: Map<String, String> = emptyMap(),
    ) {
        if (enabled && configured) {
            Sprig.apply {
                // The listener is registered before tracking, so a survey shown by presentSurvey
                // reports its close to onEvent.
                addEventListener(EventName.SURVEY_CLOSED, this@SprigService)
                track(
                    EventPayload(
                        name = event.key,
                        properties = properties,
                        completion = { state ->
                            when (state) {
                                SurveyState.READY -> presentSurvey(activity)
                                else -> {
                                    // No survey will be shown, so the listener added above is
                                    // removed and the caller continues at once.
                                    removeEventListener(EventName.SURVEY_CLOSED, this@SprigService)
                                    onSurveyClosed()
                                }
                            }
                        },
                    ),
                )
            }
        } else {
            // The callback runs even when Sprig is off or not configured, so callers waiting on it
            // still continue.
            onSurveyClosed()
        }
    }
}
