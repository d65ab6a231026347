/*
 * Carries the three navigation arguments of the renewal reminder detail screen and converts them
 * to and from a Bundle or a SavedStateHandle under the same string keys. toBundle and
 * toSavedStateHandle write all three values. fromBundle and fromSavedStateHandle read them back:
 * they throw IllegalArgumentException when the reminder id or vehicle name key is absent, and fall
 * back to false when viewComments is absent. Writer and reader share the literal keys, so renaming
 * a key on only one side breaks the round trip.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.detail

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
public data class VehicleRenewalReminderDetailFragmentArgs(
  public val vehicleRenewalReminderId: Int,
  public val vehicleName: String?,
  public val viewComments: Boolean = false,
) : NavArgs {
  /**
   * vehicleName is written even when it is null, so the key is still present and fromBundle reads
   * it back as a null name instead of rejecting it as missing.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("vehicle_renewal_reminder_id", this.vehicleRenewalReminderId)
    result.putString("vehicle_name", this.vehicleName)
    result.putBoolean("viewComments", this.viewComments)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["vehicle_renewal_reminder_id"] = this.vehicleRenewalReminderId
    result["vehicle_name"] = this.vehicleName
    result["viewComments"] = this.viewComments
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VehicleRenewalReminderDetailFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its contents, before any value is read.
      bundle.setClassLoader(VehicleRenewalReminderDetailFragmentArgs::class.java.classLoader)
      val __vehicleRenewalReminderId : Int
      // The key is checked rather than the value because getInt returns 0 for an absent key, and
      // that would look the same as a real id of 0.
      if (bundle.containsKey("vehicle_renewal_reminder_id")) {
        __vehicleRenewalReminderId = bundle.getInt("vehicle_renewal_reminder_id")
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_renewal_reminder_id\" is missing and does not have an android:defaultValue")
      }
      val __vehicleName : String?
      if (bundle.containsKey("vehicle_name")) {
        __vehicleName = bundle.getString("vehicle_name")
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
      }
      // viewComments is optional: a bundle without the key yields false, the same as the
      // constructor default.
      val __viewComments : Boolean
      if (bundle.containsKey("viewComments")) {
        __viewComments = bundle.getBoolean("viewComments")
      } else {
        __viewComments = false
      }
      return VehicleRenewalReminderDetailFragmentArgs(__vehicleRenewalReminderId, __vehicleName,
          __viewComments)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VehicleRenewalReminderDetailFragmentArgs {
      // This is nullable because the handle can hold a null under a present key, so presence and
      // non-null are checked separately.
      val __vehicleRenewalReminderId : Int?
      if (savedStateHandle.contains("vehicle_renewal_reminder_id")) {
        __vehicleRenewalReminderId = savedStateHandle["vehicle_renewal_reminder_id"]
        if (__vehicleRenewalReminderId == null) {
          throw IllegalArgumentException("Argument \"vehicle_renewal_reminder_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_renewal_reminder_id\" is missing and does not have an android:defaultValue")
      }
      // Unlike the id and the flag, a stored null name is accepted here; only an absent key
      // throws.
      val __vehicleName : String?
      if (savedStateHandle.contains("vehicle_name")) {
        __vehicleName = savedStateHandle["vehicle_name"]
      } else {
        throw IllegalArgumentException("Required argument \"vehicle_name\" is missing and does not have an android:defaultValue")
      }
      val __viewComments : Boolean?
      if (savedStateHandle.contains("viewComments")) {
        __viewComments = savedStateHandle["viewComments"]
        if (__viewComments == null) {
          throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
        }
      } else {
        __viewComments = false
      }
      return VehicleRenewalReminderDetailFragmentArgs(__vehicleRenewalReminderId, __vehicleName,
          __viewComments)
    }
  }
}
