/*
 * Holds the minimum supported and recommended app versions with four upgrade flags, passes them
 * through Parcels, and reduces the flags to one UpdatePromptType. The parcel holds the two version
 * strings, then the four flags as ints, and createFromParcel reads them back in that order. A null
 * version string throws on read because of the non-null assertion.
 */
package com.norletix.go_app.models.supported_go_versions

import android.os.Parcel
import android.os.Parcelable

data class SupportedGoVersionsDTO(
    val minimumSupportedGoVersion: String,
    val minimumRecommendedGoVersion: String,
    val upgradeRecommended: Boolean,
    val upgradeRequired: Boolean,
    val osUpgradeRecommended: Boolean,
    val osUpgradeRequired: Boolean
) : Parcelable {
    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedGoVersionsDTO> =
            object : Parcelable.Creator<SupportedGoVersionsDTO> {

                override fun createFromParcel(source: Parcel) = SupportedGoVersionsDTO(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0,
                )

                override fun newArray(size: Int): Array<SupportedGoVersionsDTO?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(minimumSupportedGoVersion)
        writeString(minimumRecommendedGoVersion)
        writeInt(if (upgradeRecommended) 1 else 0)
        writeInt(if (upgradeRequired) 1 else 0)
        writeInt(if (osUpgradeRecommended) 1 else 0)
        writeInt(if (osUpgradeRequired) 1 else 0)
    }

    fun getGoAppUpdateType(): UpdatePromptType {
        // The first matching branch wins, so the combined OS-and-app cases are checked before
        // single flags; for example, osUpgradeRequired true with upgradeRecommended true gives
        // OS_REQUIRED_APP_RECOMMENDED, not OS_UPDATE_REQUIRED.
        return when {
            osUpgradeRequired && upgradeRequired -> UpdatePromptType.OS_REQUIRED_APP_REQUIRED
            osUpgradeRequired && upgradeRecommended -> UpdatePromptType.OS_REQUIRED_APP_RECOMMENDED
            osUpgradeRecommended && upgradeRequired -> UpdatePromptType.OS_RECOMMENDED_APP_REQUIRED
            osUpgradeRecommended && upgradeRecommended -> UpdatePromptType.OS_RECOMMENDED_APP_RECOMMENDED
            // Reached only when neither app flag matched an OS flag above; required outranks
            // recommended, so OS required beats app required, which beats OS recommended.
            osUpgradeRequired -> UpdatePromptType.OS_UPDATE_REQUIRED
            upgradeRequired -> UpdatePromptType.APP_UPDATE_REQUIRED
            osUpgradeRecommended -> UpdatePromptType.OS_UPDATE_RECOMMENDED
            upgradeRecommended -> UpdatePromptType.APP_UPDATE_RECOMMENDED
            else -> UpdatePromptType.NONE
        }
    }
}
