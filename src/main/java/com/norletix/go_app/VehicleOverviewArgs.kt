/*
 * Carries the navigation arguments for a vehicle overview screen: an integer id, a nullable name
 * and a comments flag that defaults to false. toBundle and toSavedStateHandle write the three
 * values under fixed string keys, and the companion readers read them back by the same keys, so
 * both sides must use identical key strings. Reading throws IllegalArgumentException when "id" or
 * "name" is missing, while a missing "viewComments" falls back to false.
 */
package com.norletix.go_app

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleOverviewArgs(
    val id: Int,
    val name: String?,
    val viewComments: Boolean = false,
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putInt("id", id)
        putString("name", name)
        putBoolean("viewComments", viewComments)
    }

    fun toSavedStateHandle() = SavedStateHandle()
        .also { handle ->
            handle["id"] = id
            handle["name"] = name
            handle["viewComments"] = viewComments
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleOverviewArgs {
            // Sets the class loader before any read, so the bundle unparcels its contents with
            // this app's classes.
            bundle.setClassLoader(VehicleOverviewArgs::class.java.classLoader)
            return VehicleOverviewArgs(
                id = if (bundle.containsKey("id")) {
                    // The containsKey check matters because getInt returns 0 for an absent key,
                    // which would look like a real id.
                    bundle.getInt("id")
                } else {
                    throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
                },
                name = if (bundle.containsKey("name")) {
                    // A "name" key stored with a null value yields null, which the nullable field
                    // accepts; only an absent key throws.
                    bundle.getString("name")
                } else {
                    throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
                },
                viewComments = if (bundle.containsKey("viewComments")) {
                    bundle.getBoolean("viewComments")
                } else {
                    // This matches the constructor default, so leaving the key out gives the same
                    // result as leaving out the argument.
                    false
                },
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = VehicleOverviewArgs(
            id = if (savedStateHandle.contains("id")) {
                // Unlike name, a present key holding null throws here, because id is a non-null
                // Int.
                savedStateHandle["id"] ?: throw IllegalArgumentException(
                    "Argument \"id\" of type integer does not support null values"
                )
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            },
            name = if (savedStateHandle.contains("name")) {
                savedStateHandle["name"]
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            },
            viewComments = if (savedStateHandle.contains("viewComments")) {
                savedStateHandle["viewComments"] ?: throw IllegalArgumentException(
                    "Argument \"viewComments\" of type boolean does not support null values"
                )
            } else {
                false
            },
        )
    }
}
