/*
 * Carries the four navigation arguments for the vehicle assignment detail screen and converts them
 * to and from a Bundle and a SavedStateHandle under the same string keys. The two to-methods write
 * every field. The two from-factories read the fields back, throw IllegalArgumentException when a
 * required key is absent, and fall back to true for viewComments. The key strings must match
 * across all four methods, or a round trip drops values or throws.
 */
package com.norletix.go_app.features.vehicle_assignments.detail

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * vehicleName is nullable yet still required: its key must be present, though the stored value may
 * be null.
 */
@StabilityInferred(parameters = 1)
data class VehicleAssignmentDetailFragmentArgs(
    val vehicleAssignmentId: Int,
    val vehicleId: Int,
    val vehicleName: String?,
    val viewComments: Boolean = true,
) : NavArgs {
    /**
     * Writes all four keys, including a null vehicleName and the default viewComments, so
     * fromBundle on the result finds every key; for example, Args(5, 12, null) bundles
     * viewComments = true explicitly.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putInt("vehicle_assignment_id", this@VehicleAssignmentDetailFragmentArgs.vehicleAssignmentId)
            putInt("vehicle_id", this@VehicleAssignmentDetailFragmentArgs.vehicleId)
            putString("vehicle_name", this@VehicleAssignmentDetailFragmentArgs.vehicleName)
            putBoolean("viewComments", this@VehicleAssignmentDetailFragmentArgs.viewComments)
        }

    /**
     * Mirrors toBundle with boxed values, so fromSavedStateHandle accepts the result without
     * hitting any missing-key branch.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("vehicle_assignment_id", this@VehicleAssignmentDetailFragmentArgs.vehicleAssignmentId)
            set("vehicle_id", this@VehicleAssignmentDetailFragmentArgs.vehicleId)
            set("vehicle_name", this@VehicleAssignmentDetailFragmentArgs.vehicleName)
            set("viewComments", this@VehicleAssignmentDetailFragmentArgs.viewComments)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleAssignmentDetailFragmentArgs {
            // Uses this class's loader when the bundle unparcels its contents, before any value is
            // read.
            bundle.classLoader = VehicleAssignmentDetailFragmentArgs::class.java.classLoader
            val __vehicleAssignmentId : Int
            if (bundle.containsKey("vehicle_assignment_id")) {
                // getInt returns 0 for an absent key, so the containsKey check is what turns a
                // missing id into an error instead of a silent 0.
                __vehicleAssignmentId = bundle.getInt("vehicle_assignment_id")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_assignment_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleId : Int
            if (bundle.containsKey("vehicle_id")) {
                __vehicleId = bundle.getInt("vehicle_id")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleName : String?
            if (bundle.containsKey("vehicle_name")) {
                // A present key holding null yields null here, which the nullable field accepts.
                __vehicleName = bundle.getString("vehicle_name")
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
            }
            val __viewComments : Boolean
            if (bundle.containsKey("viewComments")) {
                __viewComments = bundle.getBoolean("viewComments")
            } else {
                // Matches the constructor's default, so omitting the key behaves like omitting the
                // argument.
                __viewComments = true
            }
            return VehicleAssignmentDetailFragmentArgs(__vehicleAssignmentId, __vehicleId, __vehicleName, __viewComments)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VehicleAssignmentDetailFragmentArgs {
            val __vehicleAssignmentId : Int?
            if (savedStateHandle.contains("vehicle_assignment_id")) {
                // The handle stores boxed values, so a key can be present yet hold null, which an
                // Int field cannot take; that case is rejected separately from absence.
                __vehicleAssignmentId = savedStateHandle["vehicle_assignment_id"]
                if (__vehicleAssignmentId == null) {
                    throw IllegalArgumentException("Argument \"vehicle_assignment_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_assignment_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleId : Int?
            if (savedStateHandle.contains("vehicle_id")) {
                __vehicleId = savedStateHandle["vehicle_id"]
                if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicle_id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
            }
            val __vehicleName : String?
            if (savedStateHandle.contains("vehicle_name")) {
                // No null check is needed here because the field is String?, unlike the Int and
                // Boolean reads.
                __vehicleName = savedStateHandle["vehicle_name"]
            } else {
                throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
            }
            val __viewComments : Boolean?
            if (savedStateHandle.contains("viewComments")) {
                __viewComments = savedStateHandle["viewComments"]
                // A stored null is rejected, while a missing key falls through to the default of
                // true below.
                if (__viewComments == null) {
                    throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
                }
            } else {
                __viewComments = true
            }
            // The null checks above smart-cast the nullable locals to Int and Boolean, which lets
            // them pass to the non-null constructor parameters.
            return VehicleAssignmentDetailFragmentArgs(__vehicleAssignmentId, __vehicleId, __vehicleName, __viewComments)
        }
    }
}
