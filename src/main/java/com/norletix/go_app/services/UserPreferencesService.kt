/*
 * Stores per-account user settings in an app-private SharedPreferences file. The file name and
 * most keys include the session's account token, which is read once when the service is built.
 * Typed accessors convert stored Ints into the PhotoUploadQuality and VehiclesToSync enums,
 * falling back to a default constant for unknown values. Every write is committed synchronously.
 * Appearance comes from SessionService rather than the file. shouldMigrate and
 * migrateToEncryptedSharedPreferences implement the SharedPreferencesService migration hooks
 * between the two store fields.
 */
package com.norletix.go_app.services

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import androidx.core.content.edit

import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import javax.inject.Inject

class UserPreferencesService @Inject constructor(
    @ApplicationContext val context: Context,
    private val featureFlags: FeatureFlags,
    private val sessionService: SessionService,
) : SharedPreferencesService {
    /**
     * Each key that embeds getAccountToken() is built once at construction. Values are therefore
     * kept apart per account, and a later account change does not alter this instance's keys.
     */
    private val OFFLINE_INSPECTIONS_KEY = "offline_inspections_${sessionService.getAccountToken()}"
    private val PHOTO_UPLOAD_QUALITY_KEY = "photo_upload_quality_${sessionService.getAccountToken()}"
    private val SIGNATURE_URL_KEY = "signature_url_key_${sessionService.getAccountToken()}"

    /**
     * This also names the preferences file, so every key, including the unsuffixed whats-new key,
     * lives in a per-account file.
     */
    val USER_PREFERENCES = "user_preferences_${sessionService.getAccountToken()}"
    private val SECURE_USER_PREFERENCES = "SECURE_$USER_PREFERENCES"

    private val WHATS_NEW_VERSION_KEY = "whats_new_version"
    private val CURRENT_WHATS_NEW_VERSION = 2

    /**
     * These two keys read the token from a SessionService created from context and append it
     * directly, with no underscore.
     */
    private val VEHICLES_TO_SYNC = "vehicles_to_sync${SessionService(context).getAccountToken()}"
    private val CUSTOM_VEHICLES_TO_SYNC = "custom_vehicles_to_sync${SessionService(context).getAccountToken()}"

    /**
     * The stored value is compressionPercentage, not the ordinal, so reordering constants keeps
     * saved choices readable.
     */
    enum class PhotoUploadQuality(val compressionPercentage: Int)  {
        Low(compressionPercentage = 25),
        High(compressionPercentage = 50),
        Full(compressionPercentage = 100);

        companion object {
            /**
             * Unknown numbers fall back to Low: a stored 50 gives High, while 75 gives Low.
             */
            fun fromInt(compressionPercentage: Int) = values().firstOrNull { it.compressionPercentage == compressionPercentage } ?: Low
        }

        fun displayName(): UiText {
            return when(this) {
                Low -> UiText.StringResource(R.string.low_plain_text)
                High -> UiText.StringResource(R.string.high_plain_text)
                Full -> UiText.StringResource(R.string.full_plain_text)
            }
        }
    }

    enum class VehiclesToSync(val syncOption: Int) {
        AssignedVehicles(syncOption = 1),
        AllVehicles(syncOption = 2),
        Custom(syncOption = 3);

        companion object {
            /**
             * Any unmatched number falls back to AssignedVehicles; for example, 0 or 4 both give
             * AssignedVehicles.
             */
            fun fromInt(syncOption: Int) = values().firstOrNull { it.syncOption == syncOption } ?: AssignedVehicles
        }
    }

    private val unencryptedSharedPreferences: SharedPreferences = context.getSharedPreferences(
        USER_PREFERENCES,
        MODE_PRIVATE
    )

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        USER_PREFERENCES,
        MODE_PRIVATE
    )

    /**
     * False when the flag is off, when both stores are the same file (migrating would clear it) or
     * when the plain file holds no entries.
     */
    override val shouldMigrate: Boolean
        get() = MobileFeatureFlag.EncryptedPreferences.enabled &&
            unencryptedSharedPreferences !== sharedPreferences && unencryptedSharedPreferences.all.isNotEmpty()

    /**
     * Passes the plain store as the source and sharedPreferences as the destination to the
     * interface's migrateSharedPreferences.
     */
    override fun migrateToEncryptedSharedPreferences() {
        migrateSharedPreferences(unencryptedSharedPreferences, sharedPreferences)
    }

    /**
     * commit = true writes through commit() instead of apply(), so the value is saved before this
     * returns. The same holds for every setter in this class.
     */
    fun setShowWhatsNewVersionToCurrent() = sharedPreferences.edit(commit = true) {
        putInt(WHATS_NEW_VERSION_KEY, CURRENT_WHATS_NEW_VERSION)
    }

    /**
     * A missing key reads as 0, so a new account sees it. Once 2 is stored it stays hidden until
     * CURRENT_WHATS_NEW_VERSION is raised.
     */
    fun shouldShowWhatsNew(): Boolean = sharedPreferences.getInt(WHATS_NEW_VERSION_KEY, 0) != CURRENT_WHATS_NEW_VERSION

    /**
     * valueOf throws IllegalArgumentException when the session's string matches no Appearance
     * constant name exactly.
     */
    fun getAppearance(): Appearance = Appearance.valueOf(sessionService.getAppearance())

    fun isOfflineInspectionsToggledOn() = sharedPreferences.getBoolean(OFFLINE_INSPECTIONS_KEY, false)

    fun toggleOfflineInspections(turnOfflineInspectionsOn: Boolean) = sharedPreferences.edit(commit = true) {
        putBoolean(OFFLINE_INSPECTIONS_KEY, turnOfflineInspectionsOn)
    }

    var photoUploadQuality: PhotoUploadQuality
        get() {
            // The default is Low's 25, so an unset preference reads as Low.
            val integerValue = sharedPreferences.getInt(PHOTO_UPLOAD_QUALITY_KEY, PhotoUploadQuality.Low.compressionPercentage)
            return PhotoUploadQuality.fromInt(integerValue)
        }
        set(photoUploadQuality) {
            sharedPreferences.edit(commit = true) { putInt(PHOTO_UPLOAD_QUALITY_KEY, photoUploadQuality.compressionPercentage) }
        }

    fun setSignatureUrl(signatureUrl: String) = sharedPreferences.edit(commit = true) {
        putString(SIGNATURE_URL_KEY, signatureUrl)
    }

    /**
     * Returns null when the URL was never set or after clearSignatureUrl.
     */
    fun getSignatureUrl(): String? = sharedPreferences.getString(SIGNATURE_URL_KEY, null)

    fun clearSignatureUrl() = sharedPreferences.edit(commit = true) {
        remove(SIGNATURE_URL_KEY)
    }

    var vehiclesToSync: VehiclesToSync
        get() = VehiclesToSync.fromInt(sharedPreferences.getInt(VEHICLES_TO_SYNC, VehiclesToSync.AssignedVehicles.syncOption))
        set(syncOption) = sharedPreferences.edit(commit = true) { putInt(VEHICLES_TO_SYNC, syncOption.syncOption) }

    /**
     * getStringSet may return null, which is mapped to an empty set. The setter replaces the whole
     * stored set rather than merging.
     */
    var customVehiclesToSync: Set<String>
        get() = sharedPreferences.getStringSet(CUSTOM_VEHICLES_TO_SYNC, emptySet()) ?: emptySet()
        set(vehicleIds) = sharedPreferences.edit(commit = true) { putStringSet(CUSTOM_VEHICLES_TO_SYNC, vehicleIds) }
}
