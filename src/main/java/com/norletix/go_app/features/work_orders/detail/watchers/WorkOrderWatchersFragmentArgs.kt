/*
 * Holds the three arguments of the watchers screen and converts them to and from a Bundle or a
 * SavedStateHandle. Both directions use the same string keys, "is_watched", "watchable_id" and
 * "watchable_number". Every key is required on the way back: a missing key throws
 * IllegalArgumentException, and the keys are checked in declaration order, so only the first
 * missing one is reported. watchableNumber may be null, but its key must still be present.
 */
package com.norletix.go_app.features.work_orders.detail.watchers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WorkOrderWatchersFragmentArgs(
    val isWatched: Boolean,
    val watchableId: Int,
    val watchableNumber: String?
) : NavArgs {
    /**
     * A null watchableNumber is still written under its key, so fromBundle finds the key and
     * returns null rather than throwing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_watched", this.isWatched)
        result.putInt("watchable_id", this.watchableId)
        result.putString("watchable_number", this.watchableNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["is_watched"] = isWatched
        result["watchable_id"] = watchableId
        result["watchable_number"] = watchableNumber
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkOrderWatchersFragmentArgs {
            // Sets the class loader the bundle uses if it must unparcel its contents before the
            // reads below.
            bundle.setClassLoader(WorkOrderWatchersFragmentArgs::class.java.classLoader)
            val __isWatched : Boolean
            // The key check is needed because getBoolean returns false for a missing key, which
            // would hide a missing argument.
            if (bundle.containsKey("is_watched")) {
                __isWatched = bundle.getBoolean("is_watched")
            } else {
                throw IllegalArgumentException("Required argument \"is_watched\" is missing and does not have an android:defaultValue")
            }
            val __watchableId : Int
            if (bundle.containsKey("watchable_id")) {
                // Without the containsKey check above, a missing id would read as 0.
                __watchableId = bundle.getInt("watchable_id")
            } else {
                throw IllegalArgumentException("Required argument \"watchable_id\" is missing and does not have an android:defaultValue")
            }
            val __watchableNumber : String?
            if (bundle.containsKey("watchable_number")) {
                // A key stored with a null value gives null here, which is accepted.
                __watchableNumber = bundle.getString("watchable_number")
            } else {
                throw IllegalArgumentException("Required argument \"watchable_number\" is missing and does not have an android:defaultValue")
            }
            return WorkOrderWatchersFragmentArgs(__isWatched, __watchableId, __watchableNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WorkOrderWatchersFragmentArgs {
            // Declared nullable because the handle returns nullable values; a stored null is
            // rejected below because the field is a plain Boolean.
            val __isWatched : Boolean?
            if (savedStateHandle.contains("is_watched")) {
                __isWatched = savedStateHandle["is_watched"]
                if (__isWatched == null) {
                    throw IllegalArgumentException("Argument \"is_watched\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_watched\" is missing and does not have an android:defaultValue")
            }
            val __watchableId : Int?
            if (savedStateHandle.contains("watchable_id")) {
                __watchableId = savedStateHandle["watchable_id"]
                if (__watchableId == null) {
                    throw IllegalArgumentException("Argument \"watchable_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"watchable_id\" is missing and does not have an android:defaultValue")
            }
            val __watchableNumber : String?
            if (savedStateHandle.contains("watchable_number")) {
                // Unlike the two fields above, a null value is accepted here.
                __watchableNumber = savedStateHandle["watchable_number"]
            } else {
                throw IllegalArgumentException("Required argument \"watchable_number\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, __isWatched and __watchableId are smart-cast to non-null for
            // the constructor.
            return WorkOrderWatchersFragmentArgs(__isWatched, __watchableId, __watchableNumber)
        }
    }
}
