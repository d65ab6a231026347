/*
 * Converts the one required navigation argument, a ServiceEntry, to and from a Bundle or a
 * SavedStateHandle under the key "serviceEntry". Each direction checks at runtime whether
 * ServiceEntry is Parcelable or Serializable and takes the matching path, preferring Parcelable
 * when both apply. Reading back needs the key present and its value non-null, and throws
 * IllegalArgumentException otherwise. If ServiceEntry is neither Parcelable nor Serializable, the
 * writers throw UnsupportedOperationException, and so do the readers once the key is found.
 */
package com.norletix.go_app.features.repairOrders

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class RepairOrderDetailsFragmentArgs(
  val serviceEntry: com.norletix.go_app.models.service_entry.ServiceEntry,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the instance, so every instance takes the same
    // branch, and a type that is both goes through putParcelable.
    if (Parcelable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java)) {
      result.putParcelable("serviceEntry", this.serviceEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java)) {
      result.putSerializable("serviceEntry", this.serviceEntry as Serializable)
    } else {
      throw UnsupportedOperationException(com.norletix.go_app.models.service_entry.ServiceEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same branch order as toBundle, so both containers use the same key and the same preference
    // for Parcelable.
    if (Parcelable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java)) {
      result.set("serviceEntry", this.serviceEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java)) {
      result.set("serviceEntry", this.serviceEntry as Serializable)
    } else {
      throw UnsupportedOperationException(com.norletix.go_app.models.service_entry.ServiceEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RepairOrderDetailsFragmentArgs {
      // The class loader is set before reading so the stored ServiceEntry can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(RepairOrderDetailsFragmentArgs::class.java.classLoader)
      val __serviceEntry : com.norletix.go_app.models.service_entry.ServiceEntry?
      if (bundle.containsKey("serviceEntry")) {
        if (Parcelable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java)) {
          // The untyped get plus a nullable cast accepts either form toBundle writes, but a value
          // of some other type throws ClassCastException here.
          __serviceEntry = bundle.get("serviceEntry") as com.norletix.go_app.models.service_entry.ServiceEntry?
          if (__serviceEntry == null) {
            throw IllegalArgumentException("Argument \"serviceEntry\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(com.norletix.go_app.models.service_entry.ServiceEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceEntry\" is missing and does not have an android:defaultValue")
      }
      // Each path that would leave __serviceEntry null has already thrown, so it is smart-cast to
      // non-null here.
      return RepairOrderDetailsFragmentArgs(__serviceEntry)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RepairOrderDetailsFragmentArgs {
      val __serviceEntry : com.norletix.go_app.models.service_entry.ServiceEntry?
      if (savedStateHandle.contains("serviceEntry")) {
        if (Parcelable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(com.norletix.go_app.models.service_entry.ServiceEntry::class.java)) {
          __serviceEntry = savedStateHandle.get<com.norletix.go_app.models.service_entry.ServiceEntry?>("serviceEntry")
          if (__serviceEntry == null) {
            throw IllegalArgumentException("Argument \"serviceEntry\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(com.norletix.go_app.models.service_entry.ServiceEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceEntry\" is missing and does not have an android:defaultValue")
      }
      return RepairOrderDetailsFragmentArgs(__serviceEntry)
    }
  }
}
