/*
 * Carries the issue id and nullable issue number for the issue source submission list screen, as a
 * Bundle or a SavedStateHandle. Each to-method writes both values under the keys "issue_id" and
 * "issue_number", and the matching from-method reads the same keys back. Both keys are required on
 * read, and a missing key raises IllegalArgumentException.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class IssueSourceSubmissionListFragmentArgs(
    val issueId: Int,
    val issueNumber: String?
) : NavArgs {
    /**
     * Writes both keys even when issueNumber is null. That lets fromBundle find "issue_number"
     * again, so args (42, null) survive a round trip as (42, null).
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("issue_id", this.issueId)
        result.putString("issue_number", this.issueNumber)
        return result
    }

    /**
     * Uses the same keys as toBundle, so either form can be read back by its matching companion
     * method.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("issue_id", this.issueId)
        result.set("issue_number", this.issueNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IssueSourceSubmissionListFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = IssueSourceSubmissionListFragmentArgs::class.java.classLoader
            // Checks containsKey first, because getInt on a missing key would silently return 0
            // instead of failing.
            val issueId = if (bundle.containsKey("issue_id")) {
                bundle.getInt("issue_id")
            } else {
                throw IllegalArgumentException("Required argument \"issue_id\" is missing and does not have an android:defaultValue")
            }

            // The key must be present, but its value may be null. A bundle holding "issue_number"
            // mapped to null yields a null issueNumber rather than an exception.
            val issueNumber = if (bundle.containsKey("issue_number")) {
                bundle.getString("issue_number")
            } else {
                throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
            }

            return IssueSourceSubmissionListFragmentArgs(issueId, issueNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssueSourceSubmissionListFragmentArgs {
            // A SavedStateHandle can hold a null under a present key, so the id is read as Int?
            // and checked separately below.
            val issueId: Int? = if (savedStateHandle.contains("issue_id")) {
                savedStateHandle["issue_id"]
            } else {
                throw IllegalArgumentException("Required argument \"issue_id\" is missing and does not have an android:defaultValue")
            }

            // Rejects a stored null id even though the key exists, because issueId is a non-null
            // Int.
            if (issueId == null) {
                throw IllegalArgumentException("Argument \"issue_id\" of type integer does not support null values")
            } else {
                // As with the bundle, only the key's presence is required here, and a null issue
                // number is accepted.
                val issueNumber: String? = if (savedStateHandle.contains("issue_number")) {
                    savedStateHandle["issue_number"]
                } else {
                    throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
                }

                return IssueSourceSubmissionListFragmentArgs(issueId, issueNumber)
            }
        }
    }
}
