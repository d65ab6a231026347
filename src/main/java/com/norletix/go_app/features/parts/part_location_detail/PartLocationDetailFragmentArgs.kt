/*
 * Carries the three arguments of the part location detail screen and converts them to and from a
 * Bundle or a SavedStateHandle, using each property name as the key. Both readers require every
 * key to be present and throw IllegalArgumentException naming the first missing one, checked in
 * the order partId, partLocationId, partLocationName. partLocationName may hold null but its key
 * must still exist, so the output of toBundle or toSavedStateHandle reads back into an equal
 * object.
 */
package com.norletix.go_app.features.parts.part_location_detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartLocationDetailFragmentArgs(
    val partId: Int,
    val partLocationId: Int,
    val partLocationName: String?
) : NavArgs {
    /**
     * Writes the name even when it is null, so the key exists and fromBundle's presence check for
     * partLocationName passes.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putInt("partLocationId", this.partLocationId)
        result.putString("partLocationName", this.partLocationName)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["partId"] = this.partId
        result["partLocationId"] = this.partLocationId
        result["partLocationName"] = this.partLocationName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartLocationDetailFragmentArgs {
            val partId: Int
            val partLocationId: Int
            val partLocationName: String?
            bundle.classLoader = PartLocationDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("partId")) {
                throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
            }
            partId = bundle.getInt("partId")
            if (!bundle.containsKey("partLocationId")) {
                throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
            }
            partLocationId = bundle.getInt("partLocationId")
            // Only the key's presence is required here; a null name stored under it is accepted
            // and kept.
            if (!bundle.containsKey("partLocationName")) {
                throw IllegalArgumentException("Required argument \"partLocationName\" is missing and does not have an android:defaultValue")
            }
            partLocationName = bundle.getString("partLocationName")
            return PartLocationDetailFragmentArgs(partId, partLocationId, partLocationName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartLocationDetailFragmentArgs {
            val partId: Int
            val partLocationId: Int
            val partLocationName: String?
            if (!savedStateHandle.contains("partId")) {
                throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
            }
            // The key may be present with a null value, which the non-null Int property cannot
            // hold, so that case is rejected separately from a missing key.
            val it = savedStateHandle.get<Int>("partId") ?: throw IllegalArgumentException("Argument \"partId\" of type integer does not support null values")
            partId = it
            if (!savedStateHandle.contains("partLocationId")) {
                throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
            }
            val it1 = savedStateHandle.get<Int>("partLocationId") ?: throw IllegalArgumentException("Argument \"partLocationId\" of type integer does not support null values")
            partLocationId = it1
            if (!savedStateHandle.contains("partLocationName")) {
                throw IllegalArgumentException("Required argument \"partLocationName\" is missing and does not have an android:defaultValue")
            }
            // Unlike the two ids, a present key holding null passes straight through as a null
            // name.
            partLocationName = savedStateHandle.get<String>("partLocationName")
            return PartLocationDetailFragmentArgs(partId, partLocationId, partLocationName)
        }
    }
}
