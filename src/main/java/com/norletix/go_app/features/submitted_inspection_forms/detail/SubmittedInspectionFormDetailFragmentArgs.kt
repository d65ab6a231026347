/*
 * Holds the two navigation arguments of the submitted inspection form detail screen, an integer id
 * and an is_local flag. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "id" and "is_local". Reading requires id, while a missing is_local falls back to false.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class SubmittedInspectionFormDetailFragmentArgs(
    val id: Int,
    val isLocal: Boolean = false
) : NavArgs {
    /**
     * Writes under the same keys that fromBundle reads, so renaming a key on one side breaks the
     * round trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putBoolean("is_local", this.isLocal)
        return result
    }

    /**
     * @return SavedStateHandle created from the navigation arguments.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        result["is_local"] = this.isLocal
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmittedInspectionFormDetailFragmentArgs {
            bundle.classLoader = SubmittedInspectionFormDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            } else {
                // containsKey was checked first because getInt returns 0 for an absent key, which
                // would pass silently as a valid id.
                val id = bundle.getInt("id")
                // A bundle holding only id 7 yields (7, false), matching the constructor default.
                val isLocal = if (bundle.containsKey("is_local")) {
                    bundle.getBoolean("is_local")
                } else {
                    false
                }
                return SubmittedInspectionFormDetailFragmentArgs(id, isLocal)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubmittedInspectionFormDetailFragmentArgs {
            if (!savedStateHandle.contains("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            } else {
                // Unlike the bundle path, a key present with a null value is rejected here with
                // its own message.
                val id = savedStateHandle.get<Int>("id")
                    ?: throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                val isLocal = if (savedStateHandle.contains("is_local")) {
                    // Only an absent key defaults to false; a stored null throws instead.
                    savedStateHandle.get<Boolean>("is_local")
                            ?: throw IllegalArgumentException("Argument \"is_local\" of type boolean does not support null values")
                } else {
                    false
                }
                return SubmittedInspectionFormDetailFragmentArgs(id, isLocal)
            }
        }
    }
}
