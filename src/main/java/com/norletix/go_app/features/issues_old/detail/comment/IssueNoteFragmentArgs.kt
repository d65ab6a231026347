/*
 * Carries two navigation arguments, an issue id and an IssueNote.Action, to and from a Bundle or a
 * SavedStateHandle under the keys "issueId" and "action". toBundle and toSavedStateHandle write
 * both keys, and fromBundle and fromSavedStateHandle read them back, so the key strings must match
 * on both sides. Each path throws UnsupportedOperationException if IssueNote.Action is neither
 * Parcelable nor Serializable. The readers throw IllegalArgumentException when a key is absent or
 * holds null.
 */
package com.norletix.go_app.features.issues_old.detail.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.issue.IssueNote
import java.io.Serializable

data class IssueNoteFragmentArgs(val issueId: Int, val action: IssueNote.Action) : NavArgs {
  fun toBundle(): Bundle {
    return Bundle().apply {
      when {
        // The branch is chosen from the IssueNote.Action class rather than the instance, so every
        // call takes the same branch. Parcelable is tested first, so a type implementing both
        // interfaces is stored as Parcelable.
        Parcelable::class.java.isAssignableFrom(IssueNote.Action::class.java) -> {
          putInt("issueId", this@IssueNoteFragmentArgs.issueId)
          putParcelable("action", this@IssueNoteFragmentArgs.action as Parcelable)
        }
        Serializable::class.java.isAssignableFrom(IssueNote.Action::class.java) -> {
          putInt("issueId", this@IssueNoteFragmentArgs.issueId)
          putSerializable("action", this@IssueNoteFragmentArgs.action as Serializable)
        }
        else -> throw UnsupportedOperationException(IssueNote.Action::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    when {
      Parcelable::class.java.isAssignableFrom(IssueNote.Action::class.java) -> {
        result.set("issueId", this.issueId)
        result.set("action", this.action as Parcelable)
      }
      Serializable::class.java.isAssignableFrom(IssueNote.Action::class.java) -> {
        result.set("issueId", this.issueId)
        result.set("action", this.action as Serializable)
      }
      else -> throw UnsupportedOperationException(IssueNote.Action::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IssueNoteFragmentArgs {
      // Setting the class loader before any read lets the bundle rebuild a Parcelable action with
      // this app's classes.
      bundle.classLoader = IssueNoteFragmentArgs::class.java.classLoader
      val __issueId : Int
      // getInt returns 0 for a missing key, so containsKey is checked first to tell an absent id
      // from a stored 0.
      if (bundle.containsKey("issueId")) {
        __issueId = bundle.getInt("issueId")
      } else {
        throw IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue")
      }
      val __action : IssueNote.Action?
      if (bundle.containsKey("action")) {
        if (Parcelable::class.java.isAssignableFrom(IssueNote.Action::class.java) ||
            Serializable::class.java.isAssignableFrom(IssueNote.Action::class.java)) {
          // bundle.get returns whatever was stored under either interface. The nullable cast lets
          // a stored null reach the explicit check below instead of failing at the cast.
          __action = bundle.get("action") as IssueNote.Action?
        } else {
          throw UnsupportedOperationException(IssueNote.Action::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      return IssueNoteFragmentArgs(__issueId, __action)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssueNoteFragmentArgs {
      val __issueId : Int?
      if (savedStateHandle.contains("issueId")) {
        // A SavedStateHandle can hold null under an existing key, so presence and non-null are
        // checked separately. For example, after set("issueId", null), contains passes but this
        // check throws.
        __issueId = savedStateHandle["issueId"]
        if (__issueId == null) {
          throw IllegalArgumentException("Argument \"issueId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue")
      }
      val __action : IssueNote.Action?
      if (savedStateHandle.contains("action")) {
        if (Parcelable::class.java.isAssignableFrom(IssueNote.Action::class.java) ||
            Serializable::class.java.isAssignableFrom(IssueNote.Action::class.java)) {
          // The generic get is typed by the declared IssueNote.Action? variable, so no explicit
          // cast is written.
          __action = savedStateHandle["action"]
        } else {
          throw UnsupportedOperationException(IssueNote.Action::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
      }
      // Both values were proven non-null above, so they pass as non-null arguments here.
      return IssueNoteFragmentArgs(__issueId, __action)
    }
  }
}
