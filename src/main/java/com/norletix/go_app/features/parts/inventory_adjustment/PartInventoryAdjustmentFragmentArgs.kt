/*
 * Holds the two required integer arguments for the inventory adjustment screen, a part id and a
 * part location id. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "partId" and "partLocationId". Both readers reject a missing argument with
 * IllegalArgumentException instead of substituting a default. A value written by toBundle or
 * toSavedStateHandle reads back equal through the matching from method.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartInventoryAdjustmentFragmentArgs(
    val partId: Int,
    val partLocationId: Int,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putInt("partId", this@PartInventoryAdjustmentFragmentArgs.partId)
            putInt("partLocationId", this@PartInventoryAdjustmentFragmentArgs.partLocationId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("partId", this@PartInventoryAdjustmentFragmentArgs.partId)
            set("partLocationId", this@PartInventoryAdjustmentFragmentArgs.partLocationId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartInventoryAdjustmentFragmentArgs {
            // Sets this class's class loader on the bundle before any value is read, so parcelled
            // contents are resolved with it.
            bundle.classLoader = PartInventoryAdjustmentFragmentArgs::class.java.classLoader
            val __partId: Int
            // The presence check is required because getInt returns 0 for an absent key. Without
            // it, a missing id would be indistinguishable from a real id of 0.
            if (bundle.containsKey("partId")) {
                __partId = bundle.getInt("partId")
            } else {
                throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
            }
            val __partLocationId: Int
            if (bundle.containsKey("partLocationId")) {
                __partLocationId = bundle.getInt("partLocationId")
            } else {
                throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
            }
            return PartInventoryAdjustmentFragmentArgs(__partId, __partLocationId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartInventoryAdjustmentFragmentArgs {
            val __partId: Int
            // contains only proves the key exists. A key that is present but holds null still
            // fails, through the elvis throw below.
            if (savedStateHandle.contains("partId")) {
                __partId = savedStateHandle["partId"]
                    ?: throw IllegalArgumentException("Argument \"partId\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"partId\" is missing and does not have an android:defaultValue")
            }
            val __partLocationId: Int
            if (savedStateHandle.contains("partLocationId")) {
                __partLocationId = savedStateHandle["partLocationId"]
                    ?: throw IllegalArgumentException("Argument \"partLocationId\" of type integer does not support null values")
            } else {
                throw IllegalArgumentException("Required argument \"partLocationId\" is missing and does not have an android:defaultValue")
            }
            return PartInventoryAdjustmentFragmentArgs(__partId, __partLocationId)
        }
    }
}
