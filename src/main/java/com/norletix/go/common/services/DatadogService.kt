package com.norletix.go.common.services

import U1.l_2
import W0.a_2
import android.content.Context
import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.model.User
import e1.e
import io.opentracing.util.GlobalTracer
import okhttp3.OkHttpClient
import q2.i
import u2.b_2
import u2.c
import u2.d

/**
 * startView and stopView pass the same key, so a stop matches the view started under it.
 */
private const val VIEW_NAME_KEY = "View.name"

/**
 * Used both in the init config and as the only traced host, so changing it changes both.
 */
private const val host = "acme.example"

private const val ACCOUNT_ID = "Account.id"
private const val APP_VERSION = "appVersion"
private const val SYSTEM_DEVICE_LANGUAGE = "systemDeviceLanguage"
private const val USER_DEFINED_LANGUAGE = "userDefinedLanguage"
private const val USER_ID = "User.id"

object DatadogService : StatusableService {
    const val name = "Datadog"

    // Hidden vars for operational status
    private var sessionId: String? = null

    /**
     * sessionId and wasDiscarded are only set by the session-started callback in init. Until that
     * callback runs, the status is NONE.
     */
    private var wasDiscarded = false

    override val operationalStatus: ServiceOperationalStatus
        get() = getOperationalStatus(wasDiscarded, sessionId)

    /**
     * FULL needs a session id that was not discarded. A discarded session gives PARTIAL. With no
     * session id the result is NONE whatever wasDiscarded is.
     */
    fun getOperationalStatus(
        wasDiscarded: Boolean,
        sessionId: String?,
    ): ServiceOperationalStatus {
        val statusType =
            if (sessionId != null) {
                (if (wasDiscarded) OperationalStatusType.PARTIAL else OperationalStatusType.FULL)
            } else {
                OperationalStatusType.NONE
            }
        val statusMessage =
            when (statusType) {
                OperationalStatusType.FULL -> "Datadog RUM session $sessionId started."
                OperationalStatusType.PARTIAL -> "Datadog was init but the session was discarded."
                OperationalStatusType.NONE -> "Datadog service has not been initialized."
            }
        return ServiceOperationalStatus(name, statusType, statusMessage)
    }

    fun startView(
        viewName: String,
        attributes: Map<String, Any?> = emptyMap(),
    ) {
        if (a_2.i()) {
            if (U1.a_2.d()) {
                U1.a_2.b().p(
                    VIEW_NAME_KEY,
                    viewName,
                    attributes,
                )
            }
        }
    }

    fun stopView(attributes: Map<String, Any?> = emptyMap()) {
        if (a_2.i()) {
            if (U1.a_2.d()) {
                U1.a_2.b().j(VIEW_NAME_KEY, attributes)
            }
        }
    }

    private fun tracedHostsWithHeaderType() = mapOf(host to tracingHeaderTypes())

    private fun tracingHeaderTypes() = setOf(d.DATADOG, d.TRACECONTEXT)

    /**
     * The interceptor is added only for release builds when a_2.i() holds. isRelease is set in
     * init, so calling this before init returns the builder unchanged.
     */
    fun OkHttpClient.Builder.addDatadogInterceptors(): OkHttpClient.Builder {
        return if (isRelease && a_2.i()) {
            addInterceptor(
                O1.a_2.a_3(tracedHostsWithHeaderType()).h(),
            )
        } else {
            this
        }
    }

    /**
     * Stays false until init runs.
     */
    private var isRelease = false

    fun configureTracing() {
        b_2.b(
            c.a_2()
                .b(true)
                .a(),
        )

        GlobalTracer.b(
            u2.a_2
                .b_2()
                .e(100.0)
                .f(tracingHeaderTypes())
                .a(),
        )
    }

    fun init(
        ctx: Context,
        buildType: String,
        navigationViewId: Int,
        environment: Environment,
        mobileDevice: MobileDevice,
    ) {
        // Only the exact build type "release" counts. It selects "production" and GRANTED, and
        // every other build gets "debug" and NOT_GRANTED.
        isRelease = buildType == "release"
        val initConfig =
            e.a_2(
                environment.datadogToken,
                if (isRelease) "production" else "debug",
                buildType,
            ).b(true)
                .c(setOf(host))
                .a()

        a_2.f(
            ctx,
            initConfig,
            if (isRelease) T1.a_2.GRANTED else T1.a_2.NOT_GRANTED,
        )

        // App version and system language are attached once here. The user-chosen language is
        // added later by trackUserDefinedLanguage.
        val globalRumAttributes =
            U1.a_2.b().apply {
                i(APP_VERSION, mobileDevice.goAppVersion)
                i(SYSTEM_DEVICE_LANGUAGE, mobileDevice.currentDeviceLanguage)
            }

        val rumConfig =
            U1.e
                .a_2(environment.datadogAppId)
                .b(
                    object : l_2 {
                        override fun onSessionStarted(
                            sessionId: String,
                            isDiscarded: Boolean,
                        ) {
                            // Qualified because the callback parameter sessionId shadows the
                            // property. Without the qualifier the assignment would target the
                            // parameter.
                            DatadogService.sessionId = sessionId
                            wasDiscarded = isDiscarded
                        }
                    },
                ).c(100.0f)
                .h()
                .f()
                .d(true)
                .i(i(navigationViewId, false))
                .a()
        U1.c.c(rumConfig)

        configureTracing()
    }

    fun resetAccountProperties() {
        if (U1.a_2.d()) {
            U1.a_2.b().o(ACCOUNT_ID)
        }
    }

    /**
     * Besides a_2.b() when a_2.i() holds, this also removes the account and user attributes.
     */
    fun resetSessionProperties() {
        if (a_2.i()) {
            a_2.b()
        }

        resetAccountProperties()
        resetUserProperties()
    }

    fun resetUserProperties() {
        if (U1.a_2.d()) {
            U1.a_2.b().o(USER_ID)
        }
    }

    /**
     * The old account id is removed before the new one is set.
     */
    fun trackAccountProperties(account: Account) {
        if (U1.a_2.d()) {
            resetAccountProperties()
            U1.a_2.b().i(ACCOUNT_ID, account.id)
        }
    }

    fun trackUserDefinedLanguage(selectedLanguage: String) {
        if (a_2.i()) {
            if (U1.a_2.d()) {
                U1.a_2.b().i(
                    USER_DEFINED_LANGUAGE,
                    selectedLanguage,
                )
            }
        }
    }

    /**
     * The previous user id is removed first. A user with no id passes a null string to the call
     * below.
     */
    fun trackUserProperties(user: User) {
        if (U1.a_2.d()) {
            resetUserProperties()
            X0.b_2.a_2.a(
                a_2.d(),
                user.id?.toString(),
                null,
                null,
                null,
                14,
                null,
            )
            U1.a_2.b().i(USER_ID, user.id)
        }
    }
}
