/*
 * Holds the navigation arguments of the work order detail screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same four keys. Both read paths apply the same rules:
 * work_order_id and work_order_number must be present, while vehicle_name defaults to null and
 * viewComments to false when absent. Both write paths always put all four keys, so a value written
 * by toBundle or toSavedStateHandle reads back equal through the matching from method.
 */
package com.norletix.go_app.features.work_orders.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WorkOrderDetailFragmentArgs(
    val workOrderId: Int,
    val workOrderNumber: String?,
    val vehicleName: String? = null,
    val viewComments: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("work_order_id", workOrderId)
        bundle.putString("work_order_number", workOrderNumber)
        bundle.putString("vehicle_name", vehicleName)
        bundle.putBoolean("viewComments", viewComments)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        handle.set("work_order_id", workOrderId)
        handle.set("work_order_number", workOrderNumber)
        handle.set("vehicle_name", vehicleName)
        handle.set("viewComments", viewComments)
        return handle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkOrderDetailFragmentArgs {
            bundle.setClassLoader(WorkOrderDetailFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("work_order_id")) {
                throw IllegalArgumentException("Required argument \"work_order_id\" is missing and does not have an android:defaultValue")
            }
            // getInt would return 0 for a missing key, which is why presence is checked first. An
            // empty Bundle therefore throws instead of giving workOrderId 0.
            val workOrderId = bundle.getInt("work_order_id")
            // The key is required, but a stored null is accepted and becomes a null
            // workOrderNumber.
            if (!bundle.containsKey("work_order_number")) {
                throw IllegalArgumentException("Required argument \"work_order_number\" is missing and does not have an android:defaultValue")
            }
            val workOrderNumber = bundle.getString("work_order_number")
            // Optional keys fall back to the constructor defaults. For example, a Bundle holding
            // only work_order_id=5 and work_order_number=null gives (5, null, null, false).
            val vehicleName = if (bundle.containsKey("vehicle_name")) bundle.getString("vehicle_name") else null
            val viewComments = if (bundle.containsKey("viewComments")) bundle.getBoolean("viewComments") else false
            return WorkOrderDetailFragmentArgs(workOrderId, workOrderNumber, vehicleName, viewComments)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WorkOrderDetailFragmentArgs {
            if (!savedStateHandle.contains("work_order_id")) {
                throw IllegalArgumentException("Required argument \"work_order_id\" is missing and does not have an android:defaultValue")
            }
            // A key that is present with a null value passes contains but fails here, since
            // workOrderId is a non-null Int.
            val workOrderId = savedStateHandle.get<Int?>("work_order_id")
                    ?: throw IllegalArgumentException("Argument \"work_order_id\" of type integer does not support null values")
            if (!savedStateHandle.contains("work_order_number")) {
                throw IllegalArgumentException("Required argument \"work_order_number\" is missing and does not have an android:defaultValue")
            }
            val workOrderNumber = savedStateHandle.get<String?>("work_order_number")
            val vehicleName = if (savedStateHandle.contains("vehicle_name")) savedStateHandle.get<String?>("vehicle_name") else null
            // viewComments may be absent, giving false, but it may not be stored as null, unlike
            // vehicle_name, whose stored null is kept.
            val viewComments = if (savedStateHandle.contains("viewComments")) (savedStateHandle.get<Boolean?>("viewComments") ?: throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")) else false
            return WorkOrderDetailFragmentArgs(workOrderId, workOrderNumber, vehicleName, viewComments)
        }
    }
}
