/*
 * Packs a Document and an AttachmentViewModel.State into a Bundle or a SavedStateHandle under the
 * keys "document" and "state", and reads them back. Both writers choose the storage form by
 * checking the declared class: Parcelable first, then Serializable, otherwise they throw
 * UnsupportedOperationException. Both readers require each key to be present and non-null, and
 * throw IllegalArgumentException if not. A value written by toBundle is meant to be read by
 * fromBundle, and one written by toSavedStateHandle by fromSavedStateHandle, so the key strings
 * must match in all four methods.
 */
package com.norletix.go_app.features.attachments.documents.form

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go.common.model.Document
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class DocumentFormFragmentArgs(
    val document: Document,
    val state: AttachmentViewModel.State
) : NavArgs {

    /**
     * Each call builds a new Bundle. The Parcelable test runs first, so a type that implements
     * both interfaces is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on Document's class, not on the instance. Every call therefore takes
        // the same branch, and the cast only narrows the static type for the put call.
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
            result.putParcelable("document", this.document as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
            result.putSerializable("document", this.document as Serializable)
        } else {
            throw UnsupportedOperationException("${Document::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        // Java enums implement Serializable, so an enum State takes the putSerializable branch.
        // That is why the error text also allows "must be an Enum".
        if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.putParcelable("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.putSerializable("state", this.state as Serializable)
        } else {
            throw UnsupportedOperationException("${AttachmentViewModel.State::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Uses the same branch order and keys as toBundle but stores the values with
     * SavedStateHandle.set. A SavedStateHandle accepts only values it can save, which is why the
     * Parcelable and Serializable checks are repeated here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
            result.set("document", this.document as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
            result.set("document", this.document as Serializable)
        } else {
            throw UnsupportedOperationException("${Document::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.set("state", this.state as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
            result.set("state", this.state as Serializable)
        } else {
            throw UnsupportedOperationException("${AttachmentViewModel.State::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentFormFragmentArgs {
            // Setting the loader to this class's loader lets the Bundle unmarshal app-defined
            // Parcelable classes such as Document. Without it, reading them can fail with a
            // class-not-found error.
            bundle.classLoader = DocumentFormFragmentArgs::class.java.classLoader
            val __document : Document?
            if (bundle.containsKey("document")) {
              if (Parcelable::class.java.isAssignableFrom(Document::class.java) ||
                  Serializable::class.java.isAssignableFrom(Document::class.java)) {
                // Bundle.get returns Any?, so the cast both checks and narrows the value. A value
                // of another type under "document" throws ClassCastException here, not
                // IllegalArgumentException.
                __document = bundle.get("document") as Document?
              } else {
                throw UnsupportedOperationException(Document::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              // A key that holds null passes containsKey, so a null value is rejected here with
              // its own message, separate from the missing-key error below.
              if (__document == null) {
                throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            val __state : AttachmentViewModel.State?
            if (bundle.containsKey("state")) {
              if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java) ||
                  Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                // The same two checks as for "document" apply. A missing "state" key and a null
                // "state" value each give their own IllegalArgumentException.
                __state = bundle.get("state") as AttachmentViewModel.State?
              } else {
                throw UnsupportedOperationException(AttachmentViewModel.State::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              if (__state == null) {
                throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, both locals are smart-cast to non-null, which lets them fill
            // the constructor's non-null parameters.
            return DocumentFormFragmentArgs(__document, __state)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentFormFragmentArgs {
            val __document : Document?
            if (savedStateHandle.contains("document")) {
              if (Parcelable::class.java.isAssignableFrom(Document::class.java) ||
                  Serializable::class.java.isAssignableFrom(Document::class.java)) {
                __document = savedStateHandle.get<Document?>("document")
              } else {
                throw UnsupportedOperationException(Document::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              if (__document == null) {
                throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value")
              }
            } else {
              throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
            }
            val __state : AttachmentViewModel.State?
            if (savedStateHandle.contains("state")) {
              if (Parcelable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java) ||
                  Serializable::class.java.isAssignableFrom(AttachmentViewModel.State::class.java)) {
                __state = savedStateHandle.get<AttachmentViewModel.State?>("state")
              } else {
                throw UnsupportedOperationException(AttachmentViewModel.State::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              // A handle created by toSavedStateHandle always has both keys set to non-null
              // values, so this branch only fires for a handle filled some other way.
              if (__state == null) {
                throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
              }
            } else {
              throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            return DocumentFormFragmentArgs(__document, __state)
        }
    }
}
