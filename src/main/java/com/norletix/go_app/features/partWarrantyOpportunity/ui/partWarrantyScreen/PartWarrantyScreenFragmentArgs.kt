/*
 * Converts the part warranty screen's navigation arguments between a typed value and the two
 * Android containers, Bundle and SavedStateHandle, under the fixed keys "mode", "parts",
 * "vehicleId" and "workOrder". toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, so a key renamed in one method must be renamed in its partner. On read, a
 * missing mode falls back to SHOW and a missing workOrder to null. A missing or null parts, or a
 * missing vehicleId, throws IllegalArgumentException.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunityLookup
import com.norletix.go_app.models.work_order.WorkOrder
import java.io.Serializable

/**
 * Only parts and vehicleId are required; mode and workOrder have the same defaults that the
 * readers apply when their keys are absent.
 */
data class PartWarrantyScreenFragmentArgs(
    val parts: Array<OpportunityLookup>,
    val vehicleId: Int,
    val mode: PartWarrantyScreenMode = PartWarrantyScreenMode.SHOW,
    val workOrder: WorkOrder? = null,
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage call is chosen at runtime from the enum's class, and Parcelable wins when
        // both interfaces apply. If neither matches, nothing is stored under "mode", and
        // fromBundle then yields SHOW.
        if (Parcelable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        }
        // The typed array is stored as a Parcelable array, which only compiles because
        // OpportunityLookup is a Parcelable subtype.
        result.putParcelableArray("parts", this.parts)
        result.putInt("vehicleId", this.vehicleId)
        if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java)) {
            // A null workOrder is still written under its key, so on read containsKey is true and
            // the stored null comes back as a null workOrder.
            result.putParcelable("workOrder", this.workOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
            result.putSerializable("workOrder", this.workOrder as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key, with set replacing the typed put calls, so both readers see
     * the same layout.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
            result.set("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
            result.set("mode", this.mode as Serializable)
        }
        result.set("parts", this.parts)
        result.set("vehicleId", this.vehicleId)
        if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java)) {
            result.set("workOrder", this.workOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
            result.set("workOrder", this.workOrder as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartWarrantyScreenFragmentArgs {
            // The class loader is set before any read so that custom Parcelable and Serializable
            // values, such as the mode enum and WorkOrder, can be unmarshalled.
            bundle.classLoader = PartWarrantyScreenFragmentArgs::class.java.classLoader
            val __mode : PartWarrantyScreenMode?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
                    // A mode key that is present but holds null is rejected rather than defaulted,
                    // unlike an absent key.
                    __mode = bundle.get("mode") as PartWarrantyScreenMode?
                    if (__mode == null) {
                        throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PartWarrantyScreenMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives SHOW, matching the constructor default.
                __mode = PartWarrantyScreenMode.SHOW
            }
            if (!bundle.containsKey("parts")) {
                throw IllegalArgumentException("Required argument \"parts\" is missing and does not have an android:defaultValue")
            }
            val __parts : Array<OpportunityLookup>?
            val __rawParts = bundle.getParcelableArray("parts")
            if(__rawParts != null) {
                __parts = __rawParts.map { it as OpportunityLookup }.toTypedArray()
            } else {
                __parts = null
            }
            if (__parts == null) {
                    throw IllegalArgumentException("Argument \"parts\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("vehicleId")) {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }
            val __vehicleId : Int
            // getInt falls back to 0 when the stored value is not an Int, so a wrongly typed value
            // becomes 0 instead of failing.
            __vehicleId = bundle.getInt("vehicleId")
            val __workOrder : WorkOrder?
            if (bundle.containsKey("workOrder")) {
                if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java) ||
                            Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
                    // Unlike mode, a stored null is accepted here because workOrder is nullable.
                    __workOrder = bundle.get("workOrder") as WorkOrder?
                } else {
                    throw UnsupportedOperationException(WorkOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __workOrder = null
            }
            return PartWarrantyScreenFragmentArgs(__parts, __vehicleId, __mode, __workOrder)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartWarrantyScreenFragmentArgs {
            val __mode : PartWarrantyScreenMode?
            if (savedStateHandle.contains("mode")) {
                if (Parcelable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java) ||
                            Serializable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
                    __mode = savedStateHandle.get<PartWarrantyScreenMode?>("mode")
                    if (__mode == null) {
                        throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PartWarrantyScreenMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mode = PartWarrantyScreenMode.SHOW
            }
            if (!savedStateHandle.contains("parts")) {
                throw IllegalArgumentException("Required argument \"parts\" is missing and does not have an android:defaultValue")
            }
            val __parts : Array<OpportunityLookup>?
            val __rawParts : Array<Parcelable>? = savedStateHandle["parts"]
            if (__rawParts != null) {
                __parts = __rawParts.map { it as OpportunityLookup }.toTypedArray()
            } else {
                __parts  = null
            }
            if (__parts == null) {
                    throw IllegalArgumentException("Argument \"parts\" is marked as non-null but was passed a null value")
            }
            if (!savedStateHandle.contains("vehicleId")) {
                throw IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue")
            }
            val __vehicleId : Int?
            __vehicleId = savedStateHandle["vehicleId"]
            if (__vehicleId == null) {
                    throw IllegalArgumentException("Argument \"vehicleId\" of type integer does not support null values")
            }
            val __workOrder : WorkOrder?
            if (savedStateHandle.contains("workOrder")) {
                if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java) ||
                            Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
                    // As in fromBundle, a present key holding null gives a null workOrder without
                    // error.
                    __workOrder = savedStateHandle.get<WorkOrder?>("workOrder")
                } else {
                    throw UnsupportedOperationException(WorkOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __workOrder = null
            }
            return PartWarrantyScreenFragmentArgs(__parts, __vehicleId, __mode, __workOrder)
        }
    }
}
