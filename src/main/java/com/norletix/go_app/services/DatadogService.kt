/*
 * Sets up the Datadog SDK with crash reports, RUM and tracing, then attaches app, account and user
 * attributes to the global RUM monitor. init must run first, because every other method is guarded
 * by Datadog.isInitialized or GlobalRumMonitor.isRegistered and does nothing before setup.
 * Likewise, addDatadogInterceptors returns the builder unchanged until then. Tracking consent
 * starts as pending in release builds and is settled by grantTrackingPermission or
 * revokeTrackingPermission. resetSessionProperties wipes stored data and the identity attributes.
 */
package com.norletix.go_app.services

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.datadog.android.okhttp.trace.TracingInterceptor
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumSessionListener
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.norletix.go_app.Environment
import com.norletix.go_app.di.RemoteConfigModule
import com.norletix.go_app.models.account.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.extensions.currentMobileDevice
import com.norletix.go_app.models.user.User
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Service to integrate Datadog analytics.
 */
object DatadogService {

    fun init(
        ctx: Context,
        environment: Environment,
        remoteConfigRepository: RemoteConfigRepository,
    ) {
        val credentials = Configuration.Builder(
            environment.datadogToken,
            ENV_NAME,
            "release",
        ).setCrashReportsEnabled(true)
        // Debug builds start with NOT_GRANTED, so they collect nothing unless
        // grantTrackingPermission is called. Release builds hold data under PENDING until a
        // consent decision is made.
        Datadog.initialize(
            ctx, credentials.build(),
            if (isRelease) TrackingConsent.PENDING else TrackingConsent.NOT_GRANTED,
        )
        // Skipped when a RUM monitor is already registered, so repeated init calls do not enable
        // RUM twice. The session sample rate comes from remote config.
        if (!GlobalRumMonitor.isRegistered()) Rum.enable(
            config(environment.datadogAppId).setSessionSampleRate(remoteConfigRepository.getDatadogSampleRate()).setSessionListener(object : RumSessionListener {
                override fun onSessionStarted(sessionId: String, isDiscarded: Boolean) {
                    Timber.d("Datadog RUM session $sessionId started.")
                }
            }).build(),
        )
        Trace.enable(TraceConfiguration.Builder().build())
        // Reads the global monitor without an isRegistered check, so RUM must already be enabled
        // at this point.
        GlobalRumMonitor.get().addAttribute(APP_VERSION, MobileDevice.currentMobileDevice(ctx).goAppVersion)
    }

    fun grantTrackingPermission() {
        if (Datadog.isInitialized()) {
            Datadog.setTrackingConsent(TrackingConsent.GRANTED)
        }
    }

    fun revokeTrackingPermission() {
        if (Datadog.isInitialized()) {
            Datadog.setTrackingConsent(TrackingConsent.NOT_GRANTED)
        }
    }

    /**
     * Removes the previous account id before adding the new one, so switching accounts leaves a
     * single value.
     */
    fun trackAccountProperties(account: Account) {
        if (GlobalRumMonitor.isRegistered()) {
            resetAccountProperties()

            GlobalRumMonitor.get().addAttribute(ACCOUNT_ID, account.id)
        }
    }

    fun resetAccountProperties() {
        if (GlobalRumMonitor.isRegistered()) {
            GlobalRumMonitor.get().removeAttribute(ACCOUNT_ID)
        }
    }

    fun trackUserProperties(user: User) {
        if (GlobalRumMonitor.isRegistered()) {
            resetUserProperties()

            // A null user id is passed as a null string rather than as the text "null".
            Datadog.setUserInfo(user.id?.toString(), user.name, user.email)
            GlobalRumMonitor.get().addAttribute(USER_ID, user.id)
            GlobalRumMonitor.get().addAttribute(USER_EMAIL, user.email)
        }
    }

    fun resetUserProperties() {
        if (GlobalRumMonitor.isRegistered()) {
            GlobalRumMonitor.get().removeAttribute(USER_ID)
            GlobalRumMonitor.get().removeAttribute(USER_EMAIL)
        }
    }

    /**
     * Clears the SDK's stored data only when it is initialized, but always goes on to the
     * attribute resets, which carry their own guards.
     */
    fun resetSessionProperties() {
        if (Datadog.isInitialized()) {
            Datadog.clearAllData()
        }
        resetAccountProperties()
        resetUserProperties()
    }

    /**
     * All views share VIEW_NAME_KEY as their key, which is why stopView takes no view name.
     */
    fun startView(viewName: String, attributes: Map<String, Any?> = emptyMap()) {
        if (Datadog.isInitialized()) {
            if (GlobalRumMonitor.isRegistered()) {
                GlobalRumMonitor.get().startView(VIEW_NAME_KEY, viewName, attributes)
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
     * The default argument fetches the repository at call time. Interceptors, an event listener
     * and the remote trace sample rate are added only in release builds with an initialized SDK.
     */
    fun OkHttpClient.Builder.addDatadogInterceptors(
        remoteConfigRepository: RemoteConfigRepository = RemoteConfigModule.provideRemoteConfigRepository(),
    ): OkHttpClient.Builder {
        return when {
            isRelease && Datadog.isInitialized() -> {
                this.addInterceptor(DatadogInterceptor.Builder(tracedHosts).setTraceSampleRate(remoteConfigRepository.getDatadogTraceSampleRate()).build())
                    .addNetworkInterceptor(TracingInterceptor.Builder(tracedHosts).build())
                    .eventListenerFactory(DatadogEventListener.Factory())
            }
            else -> this
        }
    }
}
