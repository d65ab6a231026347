/*
 * Converts the remote document list screen's navigation arguments between this typed class and the
 * Bundle and SavedStateHandle forms, using the keys "can_update" and "state". Writers and readers
 * must agree on these key strings, so a round trip such as toBundle followed by fromBundle gives
 * back an equal object. canUpdate is required on read, while state falls back to REMOTE when its
 * key is absent. Which storage path state takes depends on whether AttachmentViewModel.State
 * implements Parcelable or Serializable, checked at runtime.
 */
package com.norletix.go_app.features.attachments.documents.list.remote

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import java.io.Serializable

data class RemoteDocumentListFragmentArgs(
    val canUpdate: Boolean,
    val state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
) : NavArgs {
    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("can_update", this.canUpdate)
        // Parcelable is checked first, so it wins if State implements both interfaces; if it
        // implements neither, no "state" key is written and fromBundle later yields REMOTE.
        if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            __result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            __result.putSerializable("state", this.state as Serializable)
        }
        return __result
    }

    @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("can_update", this.canUpdate)
        if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            __result.set("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            __result.set("state", this.state as Serializable)
        }
        return __result
    }

    companion object {
        @Suppress("DEPRECATION", "UNCHECKED_CAST", "CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteDocumentListFragmentArgs {
            // Sets this class's loader on the bundle so app-defined Parcelable values can be
            // unmarshalled when "state" is read.
            bundle.setClassLoader(RemoteDocumentListFragmentArgs::class.java.classLoader)
            val __canUpdate : Boolean
            // can_update has no default, so a bundle without the key fails at once rather than
            // producing a half-filled object.
            if (bundle.containsKey("can_update")) {
                __canUpdate = bundle.getBoolean("can_update")
            } else {
                throw IllegalArgumentException("Required argument \"can_update\" is missing and does not have an android:defaultValue")
            }
            val __state : AttachmentViewModel.State
            if (bundle.containsKey("state")) {
                if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java) || Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    // bundle.get returns an untyped value; a key that is present but holds null
                    // throws here instead of falling back to REMOTE.
                    __state = bundle.get("state") as AttachmentViewModel.State? ?:
                            throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AttachmentViewModel.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The REMOTE fallback is the same value as the constructor default, so omitting
                // "state" and relying on the default give the same result.
                __state = AttachmentViewModel.State.REMOTE
            }
            return RemoteDocumentListFragmentArgs(__canUpdate, __state)
        }

        @Suppress("DEPRECATION", "UNCHECKED_CAST", "CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RemoteDocumentListFragmentArgs {
            val __canUpdate : Boolean?
            if (savedStateHandle.contains("can_update")) {
                // A SavedStateHandle can hold null under a key that exists, so presence alone does
                // not guarantee a usable Boolean.
                __canUpdate = savedStateHandle["can_update"]
                if (__canUpdate == null) {
                    throw IllegalArgumentException("Argument \"can_update\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"can_update\" is missing and does not have an android:defaultValue")
            }
            val __state : AttachmentViewModel.State?
            if (savedStateHandle.contains("state")) {
                // Reading needs State to be Parcelable or Serializable; otherwise a present key
                // raises UnsupportedOperationException instead of being ignored.
                if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java) || Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                    __state = savedStateHandle["state"]
                    if (__state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AttachmentViewModel.State::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives REMOTE here as in fromBundle, so both read paths resolve a
                // missing state the same way.
                __state = AttachmentViewModel.State.REMOTE
            }
            return RemoteDocumentListFragmentArgs(__canUpdate, __state)
        }
    }
}
