/*
 * Carries one nullable Issue argument for a navigation destination and converts it to and from a
 * Bundle or a SavedStateHandle under the key "issue". toBundle and toSavedStateHandle write that
 * key, and fromBundle and fromSavedStateHandle read it back, so the key string must stay identical
 * in all four. Each method checks Issue's class at runtime and prefers Parcelable storage, then
 * Serializable. If Issue is neither, it throws UnsupportedOperationException.
 */
package com.norletix.go_app.features.issues_old.detail.contact.assigned

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.issue.Issue
import java.io.Serializable

@Keep
data class AssignedToIssueListFragmentArgs(
    val issue: Issue?
) : NavArgs {

    /**
     * The cast warning is suppressed because each cast runs only after its matching
     * isAssignableFrom check succeeds. A null issue passes through the nullable cast and is stored
     * as a null value under the key, not left out.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Issue::class.java)) {
            __result.putParcelable("issue", this.issue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Issue::class.java)) {
            __result.putSerializable("issue", this.issue as Serializable?)
        } else {
            throw UnsupportedOperationException("${Issue::class.java.name} must implement " +
                    "Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Issue::class.java)) {
            __result.set("issue", this.issue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Issue::class.java)) {
            __result.set("issue", this.issue as Serializable?)
        } else {
            throw UnsupportedOperationException("${Issue::class.java.name} must implement " +
                    "Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignedToIssueListFragmentArgs {
            // The Bundle's class loader is set to this class's loader before reading, so that a
            // Parcelable Issue can be resolved when it is unmarshalled.
            bundle.classLoader = AssignedToIssueListFragmentArgs::class.java.classLoader
            val __key = "issue"
            val issue : Issue?
            if (bundle.containsKey(__key)) {
                if (Parcelable::class.java.isAssignableFrom(Issue::class.java) || Serializable::class.java.isAssignableFrom(Issue::class.java)) {
                    issue = bundle.get(__key) as Issue?
                } else {
                    throw UnsupportedOperationException("${Issue::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"issue\" is missing and does not have an android:defaultValue")
            }
            return AssignedToIssueListFragmentArgs(issue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssignedToIssueListFragmentArgs {
            val __key = "issue"
            val issue : Issue?
            if (savedStateHandle.contains(__key)) {
                if (Parcelable::class.java.isAssignableFrom(Issue::class.java) || Serializable::class.java.isAssignableFrom(Issue::class.java)) {
                    issue = savedStateHandle.get<Issue?>(__key)
                } else {
                    throw UnsupportedOperationException("${Issue::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"issue\" is missing and does not have an android:defaultValue")
            }
            return AssignedToIssueListFragmentArgs(issue)
        }
    }
}
