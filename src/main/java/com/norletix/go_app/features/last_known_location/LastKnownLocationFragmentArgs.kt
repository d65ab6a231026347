/*
 * Holds the three navigation arguments of the last-known-location screen and converts them to and
 * from a Bundle or a SavedStateHandle under the fixed keys "resourceId", "resourceType" and
 * "locationEntry". The write methods choose a storage call by checking at runtime whether each
 * class implements Parcelable or else Serializable. They throw UnsupportedOperationException if it
 * implements neither. The read methods require every key to be present, throwing
 * IllegalArgumentException otherwise, and reject a null resourceType while allowing a null
 * locationEntry. A writer and a reader work together only if they use the same three keys.
 */
package com.norletix.go_app.features.last_known_location

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.location_entry.LocationEntry
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class LastKnownLocationFragmentArgs(
  val resourceId: Int,
  val resourceType: ResourceType,
  val locationEntry: LocationEntry?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("resourceId", this.resourceId)
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. The test reads the declared class, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(ResourceType::class.java)) {
      result.putParcelable("resourceType", this.resourceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResourceType::class.java)) {
      result.putSerializable("resourceType", this.resourceType as Serializable)
    } else {
      throw UnsupportedOperationException(ResourceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(LocationEntry::class.java)) {
      // A null locationEntry is still put under its key, so fromBundle finds the key and returns
      // null instead of throwing for a missing argument.
      result.putParcelable("locationEntry", this.locationEntry as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocationEntry::class.java)) {
      result.putSerializable("locationEntry", this.locationEntry as Serializable?)
    } else {
      throw UnsupportedOperationException(LocationEntry::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("resourceId", this.resourceId)
    // Both branches call the same set. The class test only picks which cast is applied and throws
    // when ResourceType implements neither interface.
    if (Parcelable::class.java.isAssignableFrom(ResourceType::class.java)) {
      result.set("resourceType", this.resourceType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResourceType::class.java)) {
      result.set("resourceType", this.resourceType as Serializable)
    } else {
      throw UnsupportedOperationException(ResourceType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(LocationEntry::class.java)) {
      result.set("locationEntry", this.locationEntry as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LocationEntry::class.java)) {
      result.set("locationEntry", this.locationEntry as Serializable?)
    } else {
      throw UnsupportedOperationException(LocationEntry::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): LastKnownLocationFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable values stored
      // in the bundle can be resolved to this app's classes.
      bundle.classLoader = LastKnownLocationFragmentArgs::class.java.classLoader
      val __resourceId : Int
      if (bundle.containsKey("resourceId")) {
        // Only the key's presence is checked here. getInt then returns the int stored under it.
        __resourceId = bundle.getInt("resourceId")
      } else {
        throw IllegalArgumentException("Required argument \"resourceId\" is missing and does not have an android:defaultValue")
      }
      val __resourceType : ResourceType?
      if (bundle.containsKey("resourceType")) {
        if (Parcelable::class.java.isAssignableFrom(ResourceType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResourceType::class.java)) {
          // A key that is present but holds null passes this nullable cast, and the check below
          // rejects it. As a result, resourceType is never null in the returned object.
          __resourceType = bundle.get("resourceType") as ResourceType?
        } else {
          throw UnsupportedOperationException(ResourceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__resourceType == null) {
          throw IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resourceType\" is missing and does not have an android:defaultValue")
      }
      val __locationEntry : LocationEntry?
      if (bundle.containsKey("locationEntry")) {
        if (Parcelable::class.java.isAssignableFrom(LocationEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationEntry::class.java)) {
          // Unlike resourceType, a stored null is kept as is, because the constructor accepts a
          // null locationEntry.
          __locationEntry = bundle.get("locationEntry") as LocationEntry?
        } else {
          throw UnsupportedOperationException(LocationEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationEntry\" is missing and does not have an android:defaultValue")
      }
      return LastKnownLocationFragmentArgs(__resourceId, __resourceType, __locationEntry)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LastKnownLocationFragmentArgs {
      // This is declared nullable because the handle's lookup can return null. The null check
      // below throws in that case, so the constructor always receives a real Int.
      val __resourceId : Int?
      if (savedStateHandle.contains("resourceId")) {
        __resourceId = savedStateHandle["resourceId"]
        if (__resourceId == null) {
          throw IllegalArgumentException("Argument \"resourceId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resourceId\" is missing and does not have an android:defaultValue")
      }
      val __resourceType : ResourceType?
      if (savedStateHandle.contains("resourceType")) {
        if (Parcelable::class.java.isAssignableFrom(ResourceType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResourceType::class.java)) {
          // This follows the same order as fromBundle: key presence first, then the class test,
          // then the null check.
          __resourceType = savedStateHandle["resourceType"]
        } else {
          throw UnsupportedOperationException(ResourceType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__resourceType == null) {
          throw IllegalArgumentException("Argument \"resourceType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resourceType\" is missing and does not have an android:defaultValue")
      }
      val __locationEntry : LocationEntry?
      if (savedStateHandle.contains("locationEntry")) {
        if (Parcelable::class.java.isAssignableFrom(LocationEntry::class.java) ||
            Serializable::class.java.isAssignableFrom(LocationEntry::class.java)) {
          // A null stored under this key is returned as null. Only a missing key throws.
          __locationEntry = savedStateHandle["locationEntry"]
        } else {
          throw UnsupportedOperationException(LocationEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"locationEntry\" is missing and does not have an android:defaultValue")
      }
      // By this point the throws above have ruled out null for resourceId and resourceType, so
      // both are smart-cast to their non-null types for the constructor.
      return LastKnownLocationFragmentArgs(__resourceId, __resourceType, __locationEntry)
    }
  }
}
