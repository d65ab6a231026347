/*
 * Moves the arguments of the issue review screen between an IssueReviewFragmentArgs value and
 * either a Bundle or a SavedStateHandle, under the keys "issue" and "local_only". toBundle and
 * toSavedStateHandle write both keys, and fromBundle and fromSavedStateHandle read them back under
 * the same rules. "issue" is required and must not be null, while "local_only" falls back to false
 * when absent. Each direction throws UnsupportedOperationException if Issue is neither Parcelable
 * nor Serializable.
 */
package com.norletix.go_app.features.issues_old.review

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.issue.Issue
import java.io.Serializable

/**
 * localOnly defaults to false, matching the value the readers use when "local_only" is absent.
 */
data class IssueReviewFragmentArgs(val issue: Issue, val localOnly: Boolean = false) : NavArgs {
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // The check runs on the declared class Issue, not on the instance, so every call takes the
        // same branch. Parcelable is tried first, so a type implementing both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Issue::class.java)) {
            __outBundle.putParcelable("issue", this.issue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Issue::class.java)) {
            __outBundle.putSerializable("issue", this.issue as Serializable)
        } else throw UnsupportedOperationException(Issue::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        // The stored key is "local_only", not the property name, and both readers look it up under
        // that same key.
        __outBundle.putBoolean("local_only", this.localOnly)
        return __outBundle
    }

    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Issue::class.java)) {
            __outSavedStateHandle.set("issue", this.issue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Issue::class.java)) {
            __outSavedStateHandle.set("issue", this.issue as Serializable)
        } else throw UnsupportedOperationException(Issue::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        __outSavedStateHandle.set("local_only", this.localOnly)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssueReviewFragmentArgs {
            // Checking the key first gives a clear missing-argument error, distinct from the
            // explicit-null error thrown below.
            if (!savedStateHandle.contains("issue")) {
                throw IllegalArgumentException("Required argument \"issue\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Issue::class.java) &&
                        !Serializable::class.java.isAssignableFrom(Issue::class.java)) {
                throw UnsupportedOperationException(Issue::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast is to a nullable type, so a stored null reaches the check below; a value of
            // another type would throw ClassCastException instead.
            val issue = savedStateHandle["issue"] as Issue?
            if (issue == null) {
                throw IllegalArgumentException("Argument \"issue\" is marked as non-null but was passed a null value")
            }
            val localOnly : Boolean?
            if (savedStateHandle.contains("local_only")) {
                localOnly = savedStateHandle["local_only"]
                if (localOnly == null) {
                    throw IllegalArgumentException("Argument \"local_only\" of type boolean does not support null values")
                }
            } else {
                localOnly = false
            }
            return IssueReviewFragmentArgs(issue, localOnly)
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueReviewFragmentArgs {
            // The Bundle needs a class loader that can see Issue before it can unmarshal a
            // Parcelable value of that type.
            bundle.classLoader = IssueReviewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("issue")) {
                throw IllegalArgumentException("Required argument \"issue\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Issue::class.java) &&
                        !Serializable::class.java.isAssignableFrom(Issue::class.java)) {
                throw UnsupportedOperationException(Issue::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val issue = bundle.get("issue") as Issue?
            if (issue == null) {
                throw IllegalArgumentException("Argument \"issue\" is marked as non-null but was passed a null value.")
            }
            // A missing key yields false, and so does a stored value that isn't a Boolean, since
            // getBoolean returns its default in that case.
            val localOnly = bundle.containsKey("local_only") && bundle.getBoolean("local_only")
            return IssueReviewFragmentArgs(issue, localOnly)
        }
    }
}
