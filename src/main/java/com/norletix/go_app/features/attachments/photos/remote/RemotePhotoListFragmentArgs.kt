/*
 * Passes three boolean permission flags and an attachment State to the remote photo list screen,
 * converting them to and from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write each field under a fixed string key, and fromBundle and fromSavedStateHandle read those
 * same keys back, so renaming a key means changing both directions. When reading, the three
 * booleans are required and a missing key throws IllegalArgumentException. The state is optional
 * and falls back to State.REMOTE, matching the constructor default.
 */
package com.norletix.go_app.features.attachments.photos.remote

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.view_models.attachments.AttachmentViewModel.State
import java.io.Serializable

@StabilityInferred(parameters = 1)
public data class RemotePhotoListFragmentArgs(
  public val canCreate: Boolean,
  public val canDelete: Boolean,
  public val showProfileOption: Boolean,
  public val state: State = State.REMOTE
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("can_create", this.canCreate)
    result.putBoolean("can_delete", this.canDelete)
    result.putBoolean("show_profile_option", this.showProfileOption)
    // The check runs against the State class itself, so it gives the same answer on every call. If
    // State implements neither Parcelable nor Serializable, no "state" key is written, and reading
    // the Bundle back yields the REMOTE default.
    if (Parcelable::class.java.isAssignableFrom(State::class.java)) {
      result.putParcelable("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(State::class.java)) {
      result.putSerializable("state", this.state as Serializable)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can rebuild an equal instance from the
   * result.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("can_create", this.canCreate)
    result.set("can_delete", this.canDelete)
    result.set("show_profile_option", this.showProfileOption)
    if (Parcelable::class.java.isAssignableFrom(State::class.java)) {
      result.set("state", this.state as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(State::class.java)) {
      result.set("state", this.state as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RemotePhotoListFragmentArgs {
      // Bundle unparcels custom classes with the class loader it is given, so this must run before
      // bundle.get reads the State value below.
      bundle.setClassLoader(RemotePhotoListFragmentArgs::class.java.classLoader)
      val __canCreate : Boolean
      if (bundle.containsKey("can_create")) {
        // getBoolean runs only after containsKey succeeds, so its false fallback for an absent key
        // never stands in for a missing argument.
        __canCreate = bundle.getBoolean("can_create")
      } else {
        throw IllegalArgumentException("Required argument \"can_create\" is missing and does not have an android:defaultValue")
      }
      val __canDelete : Boolean
      if (bundle.containsKey("can_delete")) {
        __canDelete = bundle.getBoolean("can_delete")
      } else {
        throw IllegalArgumentException("Required argument \"can_delete\" is missing and does not have an android:defaultValue")
      }
      val __showProfileOption : Boolean
      if (bundle.containsKey("show_profile_option")) {
        __showProfileOption = bundle.getBoolean("show_profile_option")
      } else {
        throw IllegalArgumentException("Required argument \"show_profile_option\" is missing and does not have an android:defaultValue")
      }
      val __state : State?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(State::class.java) ||
            Serializable::class.java.isAssignableFrom(State::class.java)) {
          // bundle.get returns an untyped value. If a different type is stored under "state", this
          // cast throws ClassCastException rather than the IllegalArgumentException below.
          __state = bundle.get("state") as State?
          if (__state == null) {
            throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Reached only when the key is present. An absent "state" key skips this type check and
          // takes the default instead.
          throw UnsupportedOperationException(State::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives REMOTE, but a present key holding null throws above. Callers that
        // want the default must leave the key out, not set it to null.
        __state = State.REMOTE
      }
      return RemotePhotoListFragmentArgs(__canCreate, __canDelete, __showProfileOption, __state)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemotePhotoListFragmentArgs {
      val __canCreate : Boolean?
      if (savedStateHandle.contains("can_create")) {
        // Read as Boolean? because a handle can hold an explicit null under a present key. For
        // example, contains("can_create") is true while the value is null, and that case throws
        // below.
        __canCreate = savedStateHandle["can_create"]
        if (__canCreate == null) {
          throw IllegalArgumentException("Argument \"can_create\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"can_create\" is missing and does not have an android:defaultValue")
      }
      val __canDelete : Boolean?
      if (savedStateHandle.contains("can_delete")) {
        __canDelete = savedStateHandle["can_delete"]
        if (__canDelete == null) {
          throw IllegalArgumentException("Argument \"can_delete\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"can_delete\" is missing and does not have an android:defaultValue")
      }
      val __showProfileOption : Boolean?
      if (savedStateHandle.contains("show_profile_option")) {
        __showProfileOption = savedStateHandle["show_profile_option"]
        if (__showProfileOption == null) {
          throw IllegalArgumentException("Argument \"show_profile_option\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"show_profile_option\" is missing and does not have an android:defaultValue")
      }
      val __state : State?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(State::class.java) ||
            Serializable::class.java.isAssignableFrom(State::class.java)) {
          // The handle's getter is generic and unchecked, so the target type comes only from the
          // declared type of __state.
          __state = savedStateHandle["state"]
          if (__state == null) {
            throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(State::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Same fallback as fromBundle, so both sources produce REMOTE for an absent key.
        __state = State.REMOTE
      }
      return RemotePhotoListFragmentArgs(__canCreate, __canDelete, __showProfileOption, __state)
    }
  }
}
