/*
 * Carries the three navigation arguments of the equipment watchers screen (a watched flag, an
 * integer id and a nullable number) and converts them to and from a Bundle or a SavedStateHandle.
 * Both writers and both readers use the same three string keys, so a key renamed in one place must
 * be renamed in all four. Both readers throw IllegalArgumentException when any key is absent. This
 * includes the nullable number, so a sender must always supply all three.
 */
package com.norletix.go_app.features.equipment.detail.watchers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EquipmentWatchersFragmentArgs(
    val isWatched: Boolean,
    val watchableId: Int,
    val watchableNumber: String?
) : NavArgs {

    /**
     * A null watchableNumber is still stored under its key, so fromBundle's presence check passes
     * and the value is read back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_watched", this.isWatched)
        result.putInt("watchable_id", this.watchableId)
        result.putString("watchable_number", this.watchableNumber)
        return result
    }

    /**
     * Same keys as toBundle; a null watchableNumber is still stored under its key, so
     * fromSavedStateHandle accepts it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["is_watched"] = isWatched
        result["watchable_id"] = watchableId
        result["watchable_number"] = watchableNumber
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EquipmentWatchersFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = EquipmentWatchersFragmentArgs::class.java.classLoader
            val __isWatched: Boolean
            // The presence check comes first because getBoolean returns false for a missing key,
            // which would silently turn an absent argument into "not watched".
            if (bundle.containsKey("is_watched")) {
                __isWatched = bundle.getBoolean("is_watched")
            } else {
                throw IllegalArgumentException("Required argument \"is_watched\" is missing and does not have an android:defaultValue")
            }
            val __watchableId: Int
            // Without this check a missing id would come back from getInt as 0 instead of failing.
            if (bundle.containsKey("watchable_id")) {
                __watchableId = bundle.getInt("watchable_id")
            } else {
                throw IllegalArgumentException("Required argument \"watchable_id\" is missing and does not have an android:defaultValue")
            }
            val __watchableNumber: String?
            if (bundle.containsKey("watchable_number")) {
                // A present key holding null yields null here, which the nullable field accepts.
                __watchableNumber = bundle.getString("watchable_number")
            } else {
                throw IllegalArgumentException("Required argument \"watchable_number\" is missing and does not have an android:defaultValue")
            }
            return EquipmentWatchersFragmentArgs(__isWatched, __watchableId, __watchableNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EquipmentWatchersFragmentArgs {
            val __isWatched: Boolean
            if ("is_watched" in savedStateHandle) {
                // A key that exists but holds null cannot become a Boolean, so it fails with its
                // own message.
                __isWatched = savedStateHandle["is_watched"] ?: throw IllegalArgumentException("Argument \"is_watched\" of type boolean does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"is_watched\" is missing and does not have an android:defaultValue")
            }
            val __watchableId: Int
            if ("watchable_id" in savedStateHandle) {
                __watchableId = savedStateHandle["watchable_id"] ?: throw IllegalArgumentException("Argument \"watchable_id\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"watchable_id\" is missing and does not have an android:defaultValue")
            }
            val __watchableNumber: String?
            if ("watchable_number" in savedStateHandle) {
                // No null check here, because a stored null is a valid watchableNumber.
                __watchableNumber = savedStateHandle["watchable_number"]
            } else {
                throw IllegalArgumentException("Required argument \"watchable_number\" is missing and does not have an android:defaultValue")
            }
            return EquipmentWatchersFragmentArgs(__isWatched, __watchableId, __watchableNumber)
        }
    }
}
