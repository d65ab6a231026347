/*
 * Keeps one LaunchDarkly client for the app and re-identifies it as the session changes. The
 * client sits in a state flow that stays null until the first init; after that, both init methods
 * reuse it through identify. A device-only context is used when no account is selected, and an
 * account-plus-device multi-context when one is. collectAccountEvents switches between the two.
 */
package com.norletix.go_app.services

import com.norletix.go.common.session.services.SessionService
import android.app.Application
import android.content.Context
import com.norletix.go_app.Environment
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.extensions.currentMobileDevice
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class LaunchDarklyService constructor(
    private val application: Application,
    private val ldConfig: com.launchdarkly.sdk.android.LDConfig,
    private val mobileDevice: MobileDevice = MobileDevice.currentMobileDevice(application.applicationContext)
) {

    /**
     * Hilt constructor: casts the context's application context to Application and builds a config
     * that holds only the mobile key from Environment.
     */
    @Inject
    constructor(
        @ApplicationContext ctx: Context,
    ) : this(
        application = ctx.applicationContext as Application,
        ldConfig = LDConfig.Builder()
            .mobileKey(Environment.getInstance(ctx).ldMobileKey)
            .build(),
    )

    private val _ldClient = MutableStateFlow<LDClient?>(null)
    val ldClient: StateFlow<LDClient?> = _ldClient.asStateFlow()

    /**
     * Returns false when manufacturer or model is null, since both form the device key. If a
     * client exists, identify's future is checked once without waiting, so false may mean the
     * identify is still pending. Otherwise get() blocks until init completes, the client is
     * emitted, and the result is true.
     */
    suspend fun initForDeviceContext(): Boolean =
        if (mobileDevice.manufacturer == null || mobileDevice.model == null) {
            false
        } else try {
            ldClient.value?.identify(deviceLDContext())?.isDone
                ?:
                // No LDClient, now init one with device context.
                LDClient.init(application, ldConfig, deviceLDContext()).also {
                    _ldClient.emit(it.get())
                }.isDone
        } catch (e: TypeCastException) {
            false
        }

    /**
     * Needs a non-null account id because it goes into the account key. Otherwise it follows the
     * same reuse-or-init path with a multi-context, so device attributes still apply alongside the
     * account.
     */
    suspend fun initForMultiContext(account: Account): Boolean =
        if (account.id == null) {
            false
        } else {
            val ldDeviceContext = deviceLDContext()
            val ldAccountContext = accountLDContext(account)

            try {
                ldClient.value?.identify(
                    LDContext.createMulti(
                        ldAccountContext,
                        ldDeviceContext
                    )
                )?.isDone
                    ?:
                    // No LDClient, now init one with multi-context
                    LDClient.init(
                        application,
                        ldConfig,
                        LDContext.createMulti(ldAccountContext, ldDeviceContext)
                    ).also {
                        _ldClient.emit(it.get())
                    }.isDone
            } catch (e: TypeCastException) {
                false
            }
        }

    /**
     * Never returns, because collecting a SharedFlow ends only by cancellation. AccountSelected
     * moves to the multi-context, Logout falls back to device-only, and other events are ignored.
     */
    suspend fun collectAccountEvents(
        accountFlow: SharedFlow<SessionService.AccountEvent>
    ): Nothing = accountFlow.collect { event ->
        when (event) {
            is SessionService.AccountEvent.AccountSelected -> initForMultiContext(event.account)
            is SessionService.AccountEvent.Logout -> initForDeviceContext()
            else -> Unit
        }
    }

    /**
     * Closes the held client if there is one; IO and null-pointer failures are only logged.
     */
    fun close() {
        try {
            ldClient.value?.close()
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
    }

    /**
     * Account id 42 gives the key account-key-42.
     */
    private fun Account.ldContextKey() =
        "$ACCOUNT_ID_KEY-$id"

    /**
     * The key depends only on manufacturer and model, so every device of one model shares it, e.g.
     * device-key-Google-Pixel 7.
     */
    private fun MobileDevice.ldContextKey() =
        "$DEVICE_KEY-$manufacturer-$model"

    /**
     * is_demo and is_paying_customer are set as text through string interpolation, such as "true",
     * not as booleans. The id attribute carries the membership id, not the account id.
     */
    private fun accountLDContext(account: Account) =
        LDContext.builder(ContextKind.of(ACCOUNT_CONTEXT_KIND), account.ldContextKey())
            .set("id", account.accountMembershipId?.toString())
            .set("name", account.name)
            .set("currency_symbol", account.currencySymbol)
            .set("default_system_of_measurement", account.defaultSystemOfMeasurement)
            .set("is_admin_or_owner", account.isAdminOrOwner())
            .set("is_demo", "${account.isDemo}")
            .set("is_paying_customer", "${account.payingCustomer}")
            .set("user_type", account.userType)
            .build()

    private fun deviceLDContext(): LDContext =
        LDContext.builder(ContextKind.of(DEVICE_CONTEXT_KIND), mobileDevice.ldContextKey())
            .set("go_version", mobileDevice.goAppVersion)
            .set("manufacturer", mobileDevice.manufacturer)
            .set("model", mobileDevice.model)
            .set("os_version", mobileDevice.osVersion)
            .set("platform", mobileDevice.platform)
            .build()
}

private const val ACCOUNT_CONTEXT_KIND = "account"
private const val ACCOUNT_ID_KEY = "account-key"
private const val DEVICE_CONTEXT_KIND = "device"
private const val DEVICE_KEY = "device-key"

const val LAUNCH_DARKLY_ENABLED = "launch_darkly_enabled"
