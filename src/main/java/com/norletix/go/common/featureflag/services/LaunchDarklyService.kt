/*
 * Wraps the LaunchDarkly Android SDK. It starts the client with a device-only context, then
 * re-identifies with a combined account, device and user context or a device context when
 * account-changed events arrive. It also reports the client's connection mode as a service status.
 * Every construction stores itself in a companion field, so the static getClient and
 * operationalStatus act through the most recently built instance. After a successful identify on
 * an initialized client, a shared all-flags listener posts RemoteConfigUpdatedEvent on the default
 * EventBus.
 */
package com.norletix.go.common.featureflag.services

import androidx.core.app.LocaleManagerCompat

import android.app.Application
import android.content.Context
import android.os.Build

import com.norletix.go.common.event_bus_events.AccountChangedEvent
import com.norletix.go.common.featureflag.FeatureFlagLibrary
import com.norletix.go.common.featureflag.LDEnvironmentCheckUseCase
import com.norletix.go.common.featureflag.repositories.RemoteConfigUpdatedEvent
import com.norletix.go.common.global.utils.Environment
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.model.User
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.ConnectionInformation
import com.launchdarkly.sdk.android.LDAllFlagsListener
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.LaunchDarklyException

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import settings.AuthSettingsStore

import timber.log.Timber
import javax.inject.Inject

/**
 * clientProvider defaults to the companion getClient, which reads the companion instance; any
 * other lambda can be passed to supply or withhold the client.
 */
class LaunchDarklyService @Inject internal constructor(
    private val application: Application,
    private val ldConfig: LDConfig,
    private val mobileDevice: MobileDevice,
    private val clientProvider: () -> LDClient? = { getClient() }
) {
    // Implementing StatusableService on the companion lets status be read without holding the
    // instance.
    companion object : StatusableService {
        /**
         * Reads the lateinit instance, so it throws UninitializedPropertyAccessException if no
         * LaunchDarklyService has been constructed yet.
         */
        fun getClient(): LDClient? = instance.getClient()
        const val name = "LaunchDarkly"
        private lateinit var instance: LaunchDarklyService

        fun instance(): LaunchDarklyService {
            return instance
        }

        /**
         * Evaluated on each read, so it reflects the client's current connection mode.
         */
        override val operationalStatus: ServiceOperationalStatus
            get() = getOperationalStatus(instance.clientProvider)

        /**
         * A null client, null connection information or null mode all yield NONE with the
         * no-connection message. For example, BACKGROUND_DISABLED maps to PARTIAL, and SET_OFFLINE
         * to NONE.
         */
        fun getOperationalStatus(clientProvider: () -> LDClient?): ServiceOperationalStatus {
            val (operationalStatusType, message) = clientProvider()?.connectionInformation
                ?.let { connectionInformation ->
                    when (connectionInformation.connectionMode) {
                        ConnectionInformation.ConnectionMode.STREAMING -> OperationalStatusType.FULL to LD_OPERATIONAL_STATUS_MESSAGE_STREAMING
                        ConnectionInformation.ConnectionMode.POLLING -> OperationalStatusType.FULL to LD_OPERATIONAL_STATUS_MESSAGE_POLLING
                        ConnectionInformation.ConnectionMode.BACKGROUND_POLLING -> OperationalStatusType.FULL to LD_OPERATIONAL_STATUS_MESSAGE_BACKGROUND_POLLING
                        ConnectionInformation.ConnectionMode.BACKGROUND_DISABLED -> OperationalStatusType.PARTIAL to LD_OPERATIONAL_STATUS_MESSAGE_BACKGROUND_DISABLED
                        ConnectionInformation.ConnectionMode.OFFLINE -> OperationalStatusType.NONE to LD_OPERATIONAL_STATUS_MESSAGE_OFFLINE
                        ConnectionInformation.ConnectionMode.SET_OFFLINE -> OperationalStatusType.NONE to LD_OPERATIONAL_STATUS_MESSAGE_SET_OFFLINE
                        ConnectionInformation.ConnectionMode.SHUTDOWN -> OperationalStatusType.NONE to LD_OPERATIONAL_STATUS_MESSAGE_SHUTDOWN
                        null -> OperationalStatusType.NONE to LD_OPERATIONAL_STATUS_MESSAGE_NO_CONNECTION
                    }
                }
                ?: (OperationalStatusType.NONE to LD_OPERATIONAL_STATUS_MESSAGE_NO_CONNECTION)

            // serviceName is always the companion name "LaunchDarkly".
            return ServiceOperationalStatus(
                serviceName = name,
                type = operationalStatusType,
                message = message
            )
        }
    }

    // Builds the SDK config and device description from the given Context; its applicationContext
    // must be an Application or the cast throws.
    constructor(ctx: Context) : this(
        ctx.applicationContext as Application,
        ctx.buildLdConfig(),
        ctx.buildMobileDevice()
    )

    init {
        // Each new instance replaces the one the companion serves.
        instance = this
    }

    // One listener object is kept so subscribeForChanges can unregister exactly the listener it
    // registers.
    val listener = LDAllFlagsListener { Timber.tag("LaunchDarkly").d("Updated remote config values"); EventBus.getDefault().post(RemoteConfigUpdatedEvent) }

    // Account id 42 gives "account-key-42"; a null id would interpolate as "null".
    private fun ldContextKey(account: Account) = "$ACCOUNT_ID_KEY-${account.id}"
    // Keyed only by manufacturer and model, so identical phones share one device key.
    private fun ldContextKey(device: MobileDevice) = "$DEVICE_KEY-${device.manufacturer}-${device.model}"
    private fun ldContextKey(user: User) = "$USER_ID_KEY-${user.id}"

    // is_demo and is_paying_customer are sent as strings through toString, not as booleans.
    private fun accountLDContext(account: Account): LDContext {
        return LDContext.builder(ContextKind.of(ACCOUNT_CONTEXT_KIND), ldContextKey(account))
            .set("id", account.accountMembershipId?.toString())
            .set("name", account.name)
            .set("currency_symbol", account.currencySymbol)
            .set("default_system_of_measurement", account.defaultSystemOfMeasurement)
            .set("is_admin_or_owner", account.isAdminOrOwner())
            .set("is_demo", account.isDemo.toString())
            .set("is_paying_customer", account.payingCustomer.toString())
            .set("user_type", account.userType)
            .build()
    }

    // install_id comes from a fresh AuthSettingsStore on every call, not from mobileDevice.
    private fun deviceLDContext(): LDContext {
        return LDContext.builder(ContextKind.of(DEVICE_CONTEXT_KIND), ldContextKey(mobileDevice))
            .set("go_version", mobileDevice.goAppVersion)
            .set("manufacturer", mobileDevice.manufacturer)
            .set("model", mobileDevice.model)
            .set("os_version", mobileDevice.osVersion)
            .set("platform", mobileDevice.platform)
            .set("install_id", AuthSettingsStore().installId)
            .set("currentDeviceLanguage", mobileDevice.currentDeviceLanguage)
            .build()
    }

    // A missing time zone is sent as an empty string.
    private fun userLDContext(user: User): LDContext {
        return LDContext.builder(ContextKind.of(USER_CONTEXT_KIND), ldContextKey(user))
            .set("id", user.id?.toString())
            .set("timezone", user.timeZoneName.orEmpty())
            .set("contact_id", user.contactId?.toString())
            .build()
    }

    // Returns true only when the identify future completes within the wait. It returns false on a
    // null client or the four caught exceptions; any other exception propagates to the caller.
    private fun identifyContext(ldContext: LDContext): Boolean {
        return clientProvider()?.let {
            try {
                // Blocks the calling thread for up to 2500 ms, which is why onAccountChanged moves
                // to Dispatchers.IO.
                it.identify(ldContext).get(2500, TimeUnit.MILLISECONDS)
                subscribeForChanges(it)
                true
            } catch (e: InterruptedException) {
                Timber.e(e)
                false
            } catch (e: ExecutionException) {
                Timber.e(e)
                false
            } catch (e: NullPointerException) {
                Timber.e(e)
                false
            } catch (e: TimeoutException) {
                Timber.e(e)
                false
            }
        } ?: false
    }

    private fun subscribeForChanges(ldClient: LDClient) {
        // Nothing happens unless isInitialized is true. When it does, the environment check runs
        // before the listener calls.
        if (ldClient.isInitialized) {
            // Runs on every identify of an initialized client, not only the first.
            LDEnvironmentCheckUseCase().invoke()

            // Removing first keeps repeated identifies from registering the listener more than
            // once.
            ldClient.unregisterAllFlagsListener(listener)
            ldClient.registerAllFlagsListener(listener)
        }
    }

    // Release builds use the primary (production) environment; other builds look up the secondary
    // key registered under "test" in buildLdConfig. SDK lookup failures are logged and become
    // null.
    fun getClient(): LDClient? {
        return try {
            if (Environment.getInstance(FeatureFlagLibrary.context).releaseBuild) {
                LDClient.get()
            } else {
                LDClient.getForMobileKey(LAUNCH_DARKLY_TEST_ENVIRONMENT)
            }
        } catch (e: LaunchDarklyException) {
            Timber.e(e)
            null
        }
    }

    fun init() {
        // A start wait of 0 returns without waiting for flags; the initial context is device-only.
        LDClient.init(application, ldConfig, deviceLDContext(), 0)
    }

    // Returns false without identifying when account.id is null.
    private fun identifyForMultiContext(account: Account, user: User) =
        account.id?.run {
            val multiContextToIdentify = LDContext.createMulti(
                accountLDContext(account),
                deviceLDContext(),
                userLDContext(user)
            )

            // createMulti combines one context of each kind: account, device and user.
            identifyContext(multiContextToIdentify!!)
        } ?: false

    // Identifies only when both manufacturer and model are non-null; otherwise returns false.
    fun identifyForDeviceContext() =
        mobileDevice.manufacturer?.let {
            mobileDevice.model?.let {
                identifyContext(deviceLDContext())
            } ?: false
        } ?: false

    // Returns the identify Boolean; AccountSelected uses the multi-context, NoAccount falls back
    // to the device context.
    suspend fun onAccountChanged(event: AccountChangedEvent) = withContext(Dispatchers.IO) {
        when (event) {
            is AccountChangedEvent.AccountSelected -> identifyForMultiContext(event.account, event.user)
            is AccountChangedEvent.NoAccount -> identifyForDeviceContext()
        }
    }
}

private const val ACCOUNT_CONTEXT_KIND = "account"
private const val DEVICE_CONTEXT_KIND = "device"
private const val ACCOUNT_ID_KEY = "account-key"
private const val DEVICE_KEY = "device-key"
private const val USER_CONTEXT_KIND = "user"
private const val USER_ID_KEY = "user-key"
/**
 * Must match the secondary-key name used in buildLdConfig and getClient, or non-release builds get
 * no client.
 */
const val LAUNCH_DARKLY_TEST_ENVIRONMENT = "test"
/**
 * These messages are paired with connection modes in getOperationalStatus.
 */
const val LD_OPERATIONAL_STATUS_MESSAGE_STREAMING = "The SDK is either connected to the flag stream, or is actively attempting to acquire a connection."
const val LD_OPERATIONAL_STATUS_MESSAGE_POLLING = "The SDK is in foreground polling mode because it was configured  with streaming disabled."
const val LD_OPERATIONAL_STATUS_MESSAGE_BACKGROUND_POLLING = "The SDK has detected the application is in the background and has transitioned to battery-saving background" +
        " polling."
const val LD_OPERATIONAL_STATUS_MESSAGE_BACKGROUND_DISABLED = "The SDK was configured with background polling disabled. The SDK has detected the application is in the background" +
        " and is not attempting to update the flag cache."
const val LD_OPERATIONAL_STATUS_MESSAGE_OFFLINE = "The SDK has detected that the mobile device does not have" +
        " an active network connection. It has ceased flag update attempts until the network status changes."
const val LD_OPERATIONAL_STATUS_MESSAGE_SET_OFFLINE = "The SDK has been explicitly set offline, either in the initial configuration, by setOffline(), or as a result of failed authentication to LaunchDarkly. The SDK will" +
        " stay offline unless setOnline() is called."
const val LD_OPERATIONAL_STATUS_MESSAGE_NO_CONNECTION = "No connection information available."
const val LD_OPERATIONAL_STATUS_MESSAGE_SHUTDOWN = "The shutdown state indicates the SDK has been permanently shutdown as a result of a call to close()"

/**
 * Primary key is the production key; the testing key is registered as a secondary environment
 * under "test". AutoEnvAttributes.Enabled lets the SDK add its own environment attributes to
 * contexts.
 */
private fun Context.buildLdConfig(): LDConfig {
    val ctx = this
    return LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
        .mobileKey(Environment.getInstance(ctx).ldMobileKeyProduction)
        .secondaryMobileKeys(mutableMapOf<String, String>().apply { put(LAUNCH_DARKLY_TEST_ENVIRONMENT, Environment.getInstance(ctx).ldMobileKeyTesting) })
        .build()
}

/**
 * Language is taken from the first system locale, or empty if none is returned; osVersion is the
 * API level number as text.
 */
private fun Context.buildMobileDevice() = MobileDevice(
    goAppVersion = FeatureFlagLibrary.goAppVersion,
    goAppVersionCode = FeatureFlagLibrary.goAppVersionCode.toString(),
    isVirtual = FeatureFlagLibrary.isVirtual,
    manufacturer = Build.MANUFACTURER,
    model = Build.MODEL,
    platform = "Android",
    osVersion = Build.VERSION.SDK_INT.toString(),
    installId = AuthSettingsStore().installId,
    currentDeviceLanguage = LocaleManagerCompat.getSystemLocales(this)[0]?.language ?: ""
)
