/*
 * Holds the four navigation arguments of the service entry detail screen and converts them to and
 * from a Bundle and a SavedStateHandle. Both directions use the same keys, service_entry_id,
 * vehicle_id, vehicle_name and viewComments, so values written by toBundle or toSavedStateHandle
 * are read back by the matching from method. The two IDs are required, and reading fails with
 * IllegalArgumentException when either key is absent. The vehicle name falls back to null and
 * viewComments falls back to false when their keys are absent.
 */
package com.norletix.go_app.features.service_entries.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ServiceEntryDetailFragmentArgs(
  public val serviceEntryId: Int,
  public val vehicleId: Int,
  public val vehicleName: String? = null,
  public val viewComments: Boolean = false,
) : NavArgs {
  /**
   * All four keys are always written, including vehicle_name when it is null, so fromBundle on the
   * result finds every key.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("service_entry_id", this.serviceEntryId)
    result.putInt("vehicle_id", this.vehicleId)
    result.putString("vehicle_name", this.vehicleName)
    result.putBoolean("viewComments", this.viewComments)
    return result
  }

  /**
   * Writes the same four keys as toBundle, and a null vehicle name is stored under its key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("service_entry_id", this.serviceEntryId)
    result.set("vehicle_id", this.vehicleId)
    result.set("vehicle_name", this.vehicleName)
    result.set("viewComments", this.viewComments)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ServiceEntryDetailFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ServiceEntryDetailFragmentArgs::class.java.classLoader)
      val __serviceEntryId : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which would
      // silently pass 0 as an ID.
      if (bundle.containsKey("service_entry_id")) {
        __serviceEntryId = bundle.getInt("service_entry_id")
      } else {
        throw IllegalArgumentException("Required argument \"service_entry_id\" is missing and does not have an android:defaultValue")
      }
      val __vehicleId : Int
      if (bundle.containsKey("vehicle_id")) {
        __vehicleId = bundle.getInt("vehicle_id")
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_id\" is missing and does not have an android:defaultValue")
      }
      val __vehicleName : String?
      if (bundle.containsKey("vehicle_name")) {
        // The key is present here, but getString can still return null if null was stored under
        // it.
        __vehicleName = bundle.getString("vehicle_name")
      } else {
        __vehicleName = null
      }
      val __viewComments : Boolean
      // An absent key gives false; a present key is read with getBoolean.
      if (bundle.containsKey("viewComments")) {
        __viewComments = bundle.getBoolean("viewComments")
      } else {
        __viewComments = false
      }
      return ServiceEntryDetailFragmentArgs(__serviceEntryId, __vehicleId, __vehicleName,
          __viewComments)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ServiceEntryDetailFragmentArgs {
      val __serviceEntryId : Int?
      if (savedStateHandle.contains("service_entry_id")) {
        __serviceEntryId = savedStateHandle["service_entry_id"]
        // Unlike the Bundle path, a key that is present but holds null is rejected for both IDs
        // and for viewComments.
        if (__serviceEntryId == null) {
          throw IllegalArgumentException("Argument \"service_entry_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"service_entry_id\" is missing and does not have an android:defaultValue")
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
        // vehicle_name is the only argument allowed to be null when its key is present.
        __vehicleName = savedStateHandle["vehicle_name"]
      } else {
        __vehicleName = null
      }
      val __viewComments : Boolean?
      if (savedStateHandle.contains("viewComments")) {
        // A present but null viewComments throws, while an absent key falls back to false.
        __viewComments = savedStateHandle["viewComments"]
        if (__viewComments == null) {
          throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
        }
      } else {
        __viewComments = false
      }
      return ServiceEntryDetailFragmentArgs(__serviceEntryId, __vehicleId, __vehicleName,
          __viewComments)
    }
  }
}
