/*
 * Holds the three navigation arguments of the equipment detail screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "id", "name" and "viewComments". Each writer
 * is paired with a reader that uses the same keys, so a value written by toBundle reads back equal
 * through fromBundle, and the same holds for the SavedStateHandle pair. Both readers throw
 * IllegalArgumentException when "id" or "name" is absent, while an absent "viewComments" becomes
 * false.
 */
package com.norletix.go_app.features.equipment.detail

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class EquipmentDetailFragmentArgs(
    val id: Int,
    val name: String?,
    val viewComments: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("name", this.name)
        result.set("viewComments", this.viewComments)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EquipmentDetailFragmentArgs {
            // Sets the loader the Bundle uses to unparcel its contents before any key is read from
            // it.
            bundle.classLoader = EquipmentDetailFragmentArgs::class.java.classLoader
            val __id : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide an absent id.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                // A present key holding null gives a null name, which is accepted; only a missing
                // key is an error.
                __name = bundle.getString("name")
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __viewComments : Boolean
            if (bundle.containsKey("viewComments")) {
                __viewComments = bundle.getBoolean("viewComments")
            } else {
                // Matches the constructor default, so omitting the key and passing false give
                // equal args.
                __viewComments = false
            }
            return EquipmentDetailFragmentArgs(__id, __name, __viewComments)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EquipmentDetailFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // A SavedStateHandle can store null under a key, so a present but null id is
                // rejected here, while a null name below is allowed.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (savedStateHandle.contains("name")) {
                __name = savedStateHandle["name"]
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __viewComments : Boolean?
            if (savedStateHandle.contains("viewComments")) {
                __viewComments = savedStateHandle["viewComments"]
                if (__viewComments == null) {
                    throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
                }
            } else {
                // Mirrors fromBundle: a missing flag is false, but a stored null flag throws
                // above.
                __viewComments = false
            }
            return EquipmentDetailFragmentArgs(__id, __name, __viewComments)
        }
    }
}
