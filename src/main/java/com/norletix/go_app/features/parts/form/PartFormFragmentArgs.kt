/*
 * Holds the part form's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys partId, partUpc and isNewPart. Missing keys fall back to the
 * defaults -1, null and false, so an empty bundle yields the default instance. Reading a present
 * but null partId or isNewPart from a SavedStateHandle throws IllegalArgumentException, while a
 * null partUpc is accepted.
 */
package com.norletix.go_app.features.parts.form

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartFormFragmentArgs(
    val partId: Int = -1,
    val partUpc: String? = null,
    val isNewPart: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putInt("partId", this@PartFormFragmentArgs.partId)
            putString("partUpc", this@PartFormFragmentArgs.partUpc)
            putBoolean("isNewPart", this@PartFormFragmentArgs.isNewPart)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("partId", this@PartFormFragmentArgs.partId)
            set("partUpc", this@PartFormFragmentArgs.partUpc)
            set("isNewPart", this@PartFormFragmentArgs.isNewPart)
        }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PartFormFragmentArgs {
            // Sets the class loader before any value is read so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(PartFormFragmentArgs::class.java.classLoader)
            // Each key is checked first because getInt and getBoolean return 0 and false for
            // absent keys, which would turn a missing partId into 0 instead of -1.
            return PartFormFragmentArgs(
                partId = if (bundle.containsKey("partId")) bundle.getInt("partId") else -1,
                partUpc = if (bundle.containsKey("partUpc")) bundle.getString("partUpc") else null,
                isNewPart = if (bundle.containsKey("isNewPart")) bundle.getBoolean("isNewPart") else false,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartFormFragmentArgs =
            PartFormFragmentArgs(
                partId =
                    if (savedStateHandle.contains("partId")) {
                        savedStateHandle.get<Int>("partId") ?: throw IllegalArgumentException("Argument \"partId\" of type integer does not support null values")
                    } else {
                        -1
                    },
                partUpc = if (savedStateHandle.contains("partUpc")) savedStateHandle.get<String>("partUpc") else null,
                isNewPart =
                    if (savedStateHandle.contains("isNewPart")) {
                        savedStateHandle.get<Boolean>("isNewPart") ?: throw IllegalArgumentException("Argument \"isNewPart\" of type boolean does not support null values")
                    } else {
                        false
                    },
            )
    }
}
