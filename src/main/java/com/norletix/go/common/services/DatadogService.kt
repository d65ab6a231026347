/*
 * Wraps the Datadog SDK for crash reports, RUM views and attributes, network tracing and an
 * operational status report. init must run first. It records whether the build is release,
 * initializes the SDK, adds global attributes, enables RUM with a session listener and configures
 * tracing. Most other methods check Datadog.isInitialized or GlobalRumMonitor.isRegistered and do
 * nothing otherwise. The session listener fills sessionId and wasDiscarded, which
 * operationalStatus reads, and addDatadogInterceptors reads isRelease.
 */
package com.norletix.go.common.services

import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.RumSessionListener
import com.datadog.android.rum.tracking.NavigationViewTrackingStrategy
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.datadog.android.trace.TracingHeaderType
import android.content.Context
import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.model.User
import io.opentracing.util.GlobalTracer
import okhttp3.OkHttpClient

private const val VIEW_NAME_KEY = "View.name"

/**
 * This is the single host passed as first-party to the SDK configuration and to the interceptor's
 * traced hosts.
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
     * The RUM session listener in init sets this together with sessionId. It is true when Datadog
     * reports the current session as discarded.
     */
    private var wasDiscarded = false

    override val operationalStatus: ServiceOperationalStatus
        get() = getOperationalStatus(wasDiscarded, sessionId)

    /**
     * The session id decides first. For example, sessionId "s1" with wasDiscarded false gives
     * FULL, and with true gives PARTIAL. A null sessionId gives NONE whatever the flag is.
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
        // startView and stopView both use VIEW_NAME_KEY as the view key, so stopView acts on the
        // view started under that key. The caller's viewName is passed only as the name argument.
        if (Datadog.isInitialized()) {
            if (GlobalRumMonitor.isRegistered()) {
                GlobalRumMonitor.get().startView(
                    VIEW_NAME_KEY,
                    viewName,
                    attributes,
                )
            }
        }
    }

    fun stopView(attributes: Map<String, Any?> = emptyMap()) {
        if (Datadog.isInitialized()) {
            if (GlobalRumMonitor.isRegistered()) {
                GlobalRumMonitor.get().stopView(VIEW_NAME_KEY, attributes)
            }
        }
    }

    /**
     * Maps the first-party host to both Datadog and W3C trace context header types, so traced
     * requests carry both header sets.
     */
    private fun tracedHostsWithHeaderType() = mapOf(host to tracingHeaderTypes())

    private fun tracingHeaderTypes() = setOf(TracingHeaderType.DATADOG, TracingHeaderType.TRACECONTEXT)

    /**
     * The interceptor is added only for release builds when Datadog.isInitialized() holds. isRelease is set in
     * init, so calling this before init returns the builder unchanged.
     */
    fun OkHttpClient.Builder.addDatadogInterceptors(): OkHttpClient.Builder {
        return if (isRelease && Datadog.isInitialized()) {
            addInterceptor(
                DatadogInterceptor.Builder(tracedHostsWithHeaderType()).build(),
            )
        } else {
            this
        }
    }

    /**
     * The same, for callers that pass the builder as an argument.
     */
    @JvmName("addDatadogInterceptorsTo")
    fun addDatadogInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.addDatadogInterceptors()

    private var isRelease = false

    /**
     * init calls this. registerIfAbsent keeps whichever tracer was registered first, so calling it
     * again does not replace that tracer. A sample rate of 100 keeps every trace.
     */
    fun configureTracing() {
        Trace.enable(
            TraceConfiguration.Builder()
                .setNetworkInfoEnabled(true)
                .build(),
        )

        GlobalTracer.registerIfAbsent(
            AndroidTracer
                .Builder()
                .setSampleRate(100.0)
                .setTracingHeaderTypes(tracingHeaderTypes())
                .build(),
        )
    }

    fun init(
        ctx: Context,
        buildType: String,
        navigationViewId: Int,
        environment: Environment,
        mobileDevice: MobileDevice,
    ) {
        // Any build type other than exactly "release" is treated as debug: the env is "debug",
        // consent is NOT_GRANTED and no interceptor is added.
        isRelease = buildType == "release"
        val initConfig =
            Configuration.Builder(
                environment.datadogToken,
                if (isRelease) "production" else "debug",
                buildType,
            ).setCrashReportsEnabled(true)
                .setFirstPartyHosts(listOf(host))
                .build()

        // Consent is granted only for release builds, so debug builds do not upload the data they
        // collect.
        Datadog.initialize(
            ctx,
            initConfig,
            if (isRelease) TrackingConsent.GRANTED else TrackingConsent.NOT_GRANTED,
        )

        val globalRumAttributes =
            GlobalRumMonitor.get().apply {
                // App version and device language are set as global attributes, so they go with
                // later RUM events.
                addAttribute(APP_VERSION, mobileDevice.goAppVersion)
                addAttribute(SYSTEM_DEVICE_LANGUAGE, mobileDevice.currentDeviceLanguage)
            }

        // Samples every session, tracks interactions, long tasks and background events, and names
        // views from the navigation destinations of navigationViewId.
        val rumConfig =
            RumConfiguration
                .Builder(environment.datadogAppId)
                .setSessionListener(
                    object : RumSessionListener {
                        override fun onSessionStarted(
                            sessionId: String,
                            isDiscarded: Boolean,
                        ) {
                            // The listener runs for each new RUM session, so operationalStatus
                            // reflects the most recent one.
                            DatadogService.sessionId = sessionId
                            wasDiscarded = isDiscarded
                        }
                    },
                ).setSessionSampleRate(100.0f)
                .trackUserInteractions()
                .trackLongTasks()
                .trackBackgroundEvents(true)
                .useViewTrackingStrategy(NavigationViewTrackingStrategy(navigationViewId, false))
                .build()
        Rum.enable(rumConfig)

        configureTracing()
    }

    fun resetAccountProperties() {
        if (GlobalRumMonitor.isRegistered()) {
            GlobalRumMonitor.get().removeAttribute(ACCOUNT_ID)
        }
    }

    /**
     * Besides Datadog.clearAllData() when Datadog.isInitialized() holds, this also removes the account and user attributes.
     */
    fun resetSessionProperties() {
        if (Datadog.isInitialized()) {
            Datadog.clearAllData()
        }

        resetAccountProperties()
        resetUserProperties()
    }

    fun resetUserProperties() {
        if (GlobalRumMonitor.isRegistered()) {
            GlobalRumMonitor.get().removeAttribute(USER_ID)
        }
    }

    fun trackAccountProperties(account: Account) {
        if (GlobalRumMonitor.isRegistered()) {
            // The old account id is removed first, so only the latest account is attached.
            resetAccountProperties()
            GlobalRumMonitor.get().addAttribute(ACCOUNT_ID, account.id)
        }
    }

    /**
     * This also requires Datadog.isInitialized, which trackAccountProperties and
     * trackUserProperties do not check.
     */
    fun trackUserDefinedLanguage(selectedLanguage: String) {
        if (Datadog.isInitialized()) {
            if (GlobalRumMonitor.isRegistered()) {
                GlobalRumMonitor.get().addAttribute(
                    USER_DEFINED_LANGUAGE,
                    selectedLanguage,
                )
            }
        }
    }

    fun trackUserProperties(user: User) {
        if (GlobalRumMonitor.isRegistered()) {
            resetUserProperties()
            // A null user id passes null as the SDK user id and adds a null USER_ID attribute.
            Datadog.getInstance().setUserInfo(
                user.id?.toString(),
                null,
                null,
                emptyMap(),
            )
            GlobalRumMonitor.get().addAttribute(USER_ID, user.id)
        }
    }
}
