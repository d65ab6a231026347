/*
 * Decides whether a one-time launch message for a named feature should be shown, storing a
 * per-feature flag in a private shared-preferences file keyed by the feature string.
 * shouldShowLaunchMsg reads the flag and then clears it on every call. Only after that does it
 * check the session account against the required features and permission lists. So the first
 * eligible call uses up the message even when the account checks later reject it. A feature flag
 * can force the message to show regardless of the stored value. FeatureAlert holds parcelable
 * alert payloads.
 */
package com.norletix.go_app.services

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class FeatureLaunchService @Inject constructor(
    @ApplicationContext val context: Context,
    val sessionService: SessionService,
    val featureFlags: FeatureFlags
) {

    private var sharedPreferences = context.getSharedPreferences(FEATURE_LAUNCH_PREFERENCES, Context.MODE_PRIVATE)

    fun shouldShowLaunchMsg(
        feature: String,
        requiredFeatures: List<Account.AccountFeatures> = listOf(),
        readPermissions: List<PermissionTypes> = listOf(),
        createPermissions: List<PermissionTypes> = listOf(),
        destroyPermissions: List<PermissionTypes> = listOf(),
        updatePermissions: List<PermissionTypes> = listOf(),
        managePermissions: List<PermissionTypes> = listOf(),
        navigatePermissions: List<PermissionTypes> = listOf()
    ): Boolean {
        // The message is held back only when the app open count is exactly 1; any other count,
        // including 0, lets it through.
        val shouldShowForApiKeyUser = sessionService.getAppOpenCount() != 1
        // A key never written reads as true, so a feature with no record counts as pending.
        val hasPendingLaunchMsg = shouldShowForApiKeyUser && sharedPreferences.getBoolean(feature, true)
        // Show every time for testing purposes
        var shouldShow = hasPendingLaunchMsg || featureFlags.showFeatureAlertsAlways.enabled
        // Then update so that next time it will not show
        with(sharedPreferences.edit()) {
            // The flag is written false on every call, whatever the outcome, including when the
            // always-show flag is on or an account check fails.
            putBoolean(feature, false)
            commit()
            apply()
        }
        val account = sessionService.getAccount()

        // Returns only after the flag has been saved, so a suppressed call still marks the feature
        // as seen.
        if (!shouldShow) { return false }

        // Each list defaults to empty, and an empty list passes. One missing item is enough to
        // reject: with readPermissions [A, B] and an account that can read A but not B, the result
        // is false.
        requiredFeatures.run {
            if( any { !account.hasFeature(it)}){ return false }
        }
        readPermissions.run {
            if (any { !account.canRead(it) }) { return false }
        }
        createPermissions.run {
            if (any { !account.canCreate(it) }) { return false }
        }
        destroyPermissions.run {
            if (any { !account.canDestroy(it) }) { return false }
        }
        updatePermissions.run {
            if (any { !account.canUpdate(it) }) { return false }
        }
        managePermissions.run {
            if (any { !account.canManage(it) }) { return false }
        }
        navigatePermissions.run {
            if (any { !account.canNavigate(it) }) { return false }
        }
        return true
    }


    sealed class FeatureAlert : Parcelable {

        @Parcelize
        data class NorletixPay(val cardWalletStatus: CardWalletStatus) : FeatureAlert()
    }


    companion object {
        private const val FEATURE_LAUNCH_PREFERENCES = "feature_launch_preferences"
        /**
         * Intended to be passed as the feature argument, where it becomes the preferences key.
         */
        const val FEATURE_NORLETIX_PAY_HOME_SCREEN = "feature_norletix_pay_home_screen"
    }
}
