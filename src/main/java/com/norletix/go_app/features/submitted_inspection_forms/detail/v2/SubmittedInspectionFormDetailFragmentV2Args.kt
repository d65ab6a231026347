/*
 * Holds the single required integer navigation argument "id" and converts it to and from a Bundle
 * or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is absent, and
 * the handle reader also throws when the key maps to null.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SubmittedInspectionFormDetailFragmentV2Args(
    val id: Int,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmittedInspectionFormDetailFragmentV2Args {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = SubmittedInspectionFormDetailFragmentV2Args::class.java.classLoader

            return if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            } else {
                // The key is known to exist at this point, but Bundle.getInt returns 0 when the
                // stored value is not an Int.
                val id = bundle.getInt("id")

                SubmittedInspectionFormDetailFragmentV2Args(id = id)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(
            savedStateHandle: SavedStateHandle,
        ): SubmittedInspectionFormDetailFragmentV2Args {
            return if (!savedStateHandle.contains("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            } else {
                val id = savedStateHandle.get<Int>("id")

                // Covers a key that is present but holds null, for example after set("id", null).
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }

                SubmittedInspectionFormDetailFragmentV2Args(id = id)
            }
        }
    }

    /**
     * Writes the same "id" key that fromBundle reads, so fromBundle(args.toBundle()) gives an
     * equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()

            result.putInt("id", this.id)

        return result
    }

    /**
     * Mirrors toBundle, and its result is readable by fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()

            result.set("id", this.id)

        return result
    }
}
