/*
 * Holds the issue activity list screen's two required navigation arguments, issue_id and
 * issue_number, and converts them to and from a Bundle or a SavedStateHandle. Both readers throw
 * IllegalArgumentException when either key is absent, while issue_number may still be null when
 * its key is present.
 */
package com.norletix.go_app.features.issues_old.detail.activity

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IssueActivityListFragmentArgs(
  val issueId: Int,
  val issueNumber: String?
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putInt("issue_id", issueId)
    putString("issue_number", issueNumber)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("issue_id", issueId)
    set("issue_number", issueNumber)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IssueActivityListFragmentArgs {
      // The class loader is set before reading so the bundle unparcels with this app's classes.
      bundle.classLoader = IssueActivityListFragmentArgs::class.java.classLoader
      // containsKey decides presence because getInt would return 0 for a missing issue_id.
      val issueId =
        if (bundle.containsKey("issue_id")) {
          bundle.getInt("issue_id")
        } else {
          throw IllegalArgumentException("Required argument \"issue_id\" is missing and does not have an android:defaultValue")
        }
      val issueNumber: String? =
        if (bundle.containsKey("issue_number")) {
          bundle.getString("issue_number")
        } else {
          throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
        }
      return IssueActivityListFragmentArgs(issueId, issueNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssueActivityListFragmentArgs {
      val issueId =
        if (savedStateHandle.contains("issue_id")) {
          // A present issue_id holding null throws, since the Int field cannot be null.
          savedStateHandle.get<Int>("issue_id")
            ?: throw IllegalArgumentException("Argument \"issue_id\" of type integer does not support null values")
        } else {
          throw IllegalArgumentException("Required argument \"issue_id\" is missing and does not have an android:defaultValue")
        }
      // Only the key must exist; a stored null becomes a null issueNumber.
      val issueNumber: String? = if (savedStateHandle.contains("issue_number")) {
        savedStateHandle.get<String>("issue_number")
      } else {
        throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
      }
      return IssueActivityListFragmentArgs(issueId, issueNumber)
    }
  }
}
