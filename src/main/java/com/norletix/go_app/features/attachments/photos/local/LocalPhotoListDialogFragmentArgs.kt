/*
 * Converts the four navigation arguments of the local photo list dialog between a typed object and
 * either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the keys
 * "can_create", "can_delete", "show_profile_option" and "state", and fromBundle and
 * fromSavedStateHandle read those same keys back, so a key renamed in one method must be renamed
 * in all four. The three flags are required: a missing flag makes the readers throw
 * IllegalArgumentException. State is optional and falls back to LOCAL. How state is stored depends
 * on a runtime check of whether State implements Parcelable or Serializable.
 */
package com.norletix.go_app.features.attachments.photos.local

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import java.io.Serializable

/**
 * The casts to Parcelable and Serializable below only run after an isAssignableFrom check, which
 * is why the useless-cast warning is suppressed. The LOCAL default for state is the same value the
 * readers use when the "state" key is absent.
 */
@Suppress("USELESS_CAST")
@StabilityInferred(parameters = 1)
data class LocalPhotoListDialogFragmentArgs(
    public val canCreate: Boolean,
    public val canDelete: Boolean,
    public val showProfileOption: Boolean,
    public val state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
) : NavArgs {
    /**
     * Writes each flag with putBoolean, then writes state through at most one of the two branches.
     * If State implements neither interface, no "state" key is written, and fromBundle will then
     * rebuild the object with LOCAL.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("can_create", this.canCreate)
        result.putBoolean("can_delete", this.canDelete)
        result.putBoolean("show_profile_option", this.showProfileOption)
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A Java enum implements Serializable, so an enum State would take the second
        // branch.
        if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.putSerializable("state", this.state as Serializable)
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-before-Serializable order as toBundle, so the
     * result can be read by fromSavedStateHandle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("can_create", this.canCreate)
        result.set("can_delete", this.canDelete)
        result.set("show_profile_option", this.showProfileOption)
        if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.set("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.set("state", this.state as Serializable)
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LocalPhotoListDialogFragmentArgs {
            // Sets the class loader before any reads, so a Parcelable or Serializable state value
            // is unmarshalled with this app's classes.
            bundle.classLoader = LocalPhotoListDialogFragmentArgs::class.java.classLoader
            val __canCreate : Boolean
            // getBoolean returns false for a missing key, so the containsKey check is what
            // separates an absent flag from one set to false.
            if (bundle.containsKey("can_create")) {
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
            val __state : AttachmentViewModel.State?
            if (bundle.containsKey("state")) {
                if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java) ||
                        Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    // bundle.get returns an untyped value. A present but null value is rejected
                    // below, and a value of another type fails this cast with ClassCastException.
                    __state = bundle.get("state") as AttachmentViewModel.State?
                    if (__state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    // Reached only when the "state" key is present. An absent key takes the LOCAL
                    // branch without this type check.
                    throw UnsupportedOperationException(AttachmentViewModel.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __state = AttachmentViewModel.State.LOCAL
            }
            return LocalPhotoListDialogFragmentArgs(__canCreate, __canDelete, __showProfileOption,
                    __state)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LocalPhotoListDialogFragmentArgs {
            // The flag is nullable here because a SavedStateHandle can hold an explicit null under
            // a present key. That case gets its own error, distinct from the missing-key error.
            val __canCreate : Boolean?
            if (savedStateHandle.contains("can_create")) {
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
            val __state : AttachmentViewModel.State?
            if (savedStateHandle.contains("state")) {
                if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java) ||
                        Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    __state = savedStateHandle["state"]
                    if (__state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AttachmentViewModel.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __state = AttachmentViewModel.State.LOCAL
            }
            // The null checks above let Kotlin smart-cast the nullable locals, so they can be
            // passed to the non-null constructor parameters.
            return LocalPhotoListDialogFragmentArgs(__canCreate, __canDelete, __showProfileOption,
                    __state)
        }
    }
}
