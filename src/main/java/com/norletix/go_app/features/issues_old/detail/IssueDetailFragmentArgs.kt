/*
 * Holds the issue detail screen's navigation arguments and converts them to and from a Bundle and
 * a SavedStateHandle under six fixed string keys. The two writers store every field, and the two
 * readers in the companion rebuild the data class from those keys. Readers throw
 * IllegalArgumentException when a required key is absent and use the constructor's defaults when
 * an optional key is absent. A key renamed in one method but not in its counterpart makes a round
 * trip fail or silently fall back to a default.
 */
package com.norletix.go_app.features.issues_old.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the issue detail screen.
 * - Required: `issueId`, `issueName`, `issueNumber`.
 * - Optional: `assetName` (default null), `assetClickable` (default true), `viewComments` (default false).
 */
data class IssueDetailFragmentArgs(
  val issueId: Int,
  val issueName: String?,
  val issueNumber: String?,
  val assetName: String? = null,
  val assetClickable: Boolean = true,
  val viewComments: Boolean = false
) : NavArgs {
  /**
   * Writes all six fields, including nulls, so fromBundle finds issue_name and issue_number
   * present and accepts their null values.
   */
  fun toBundle(): Bundle = Bundle().apply {
    putInt("issue_id", issueId)
    putString("issue_name", issueName)
    putString("issue_number", issueNumber)
    putString("asset_name", assetName)
    putBoolean("asset_clickable", assetClickable)
    putBoolean("viewComments", viewComments)
  }

  /**
   * Uses exactly the keys that fromSavedStateHandle reads, so a handle built here can be read
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("issue_id", issueId)
    set("issue_name", issueName)
    set("issue_number", issueNumber)
    set("asset_name", assetName)
    set("asset_clickable", assetClickable)
    set("viewComments", viewComments)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IssueDetailFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // app's classes.
      bundle.classLoader = IssueDetailFragmentArgs::class.java.classLoader
      // Presence is checked with containsKey because getInt returns 0 for a missing key, which
      // would pass silently as issue id 0.
      val issueId =
        if (bundle.containsKey("issue_id")) {
          bundle.getInt("issue_id")
        } else {
          throw IllegalArgumentException("Required argument \"issue_id\" is missing and does not have an android:defaultValue")
        }
      // "Required" means only that the key exists; a stored null is returned as a null issueName.
      val issueName: String? =
        if (bundle.containsKey("issue_name")) {
          bundle.getString("issue_name")
        } else {
          throw IllegalArgumentException("Required argument \"issue_name\" is missing and does not have an android:defaultValue")
        }
      val issueNumber: String? =
        if (bundle.containsKey("issue_number")) {
          bundle.getString("issue_number")
        } else {
          throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
        }
      // Optional keys fall back to the same values as the constructor defaults: null, true and
      // false.
      val assetName =
        if (bundle.containsKey("asset_name")) {
          bundle.getString("asset_name")
        } else {
          null
        }
      val assetClickable =
        if (bundle.containsKey("asset_clickable")) {
          bundle.getBoolean("asset_clickable")
        } else {
          true
        }
      val viewComments =
        if (bundle.containsKey("viewComments")) {
          bundle.getBoolean("viewComments")
        } else {
          false
        }
      return IssueDetailFragmentArgs(
        issueId,
        issueName,
        issueNumber,
        assetName,
        assetClickable,
        viewComments
      )
    }

    /**
     * Unlike the Bundle getters, get returns null for a key that is present but holds null, so the
     * non-nullable Int and Boolean fields need an extra null check.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssueDetailFragmentArgs {
      val issueId =
        if (savedStateHandle.contains("issue_id")) {
          savedStateHandle.get<Int>("issue_id")
            ?: throw IllegalArgumentException("Argument \"issue_id\" of type integer does not support null values")
        } else {
          throw IllegalArgumentException("Required argument \"issue_id\" is missing and does not have an android:defaultValue")
        }
      val issueName: String? = if (savedStateHandle.contains("issue_name")) {
        savedStateHandle.get<String>("issue_name")
      } else {
        throw IllegalArgumentException("Required argument \"issue_name\" is missing and does not have an android:defaultValue")
      }
      val issueNumber: String? = if (savedStateHandle.contains("issue_number")) {
        savedStateHandle.get<String>("issue_number")
      } else {
        throw IllegalArgumentException("Required argument \"issue_number\" is missing and does not have an android:defaultValue")
      }
      val assetName: String? = if (savedStateHandle.contains("asset_name")) {
        savedStateHandle.get<String>("asset_name")
      } else {
        null
      }
      // A present key holding null throws here instead of defaulting to true; only a missing key
      // yields the default.
      val assetClickable: Boolean = if (savedStateHandle.contains("asset_clickable")) {
        savedStateHandle.get<Boolean>("asset_clickable")
          ?: throw IllegalArgumentException("Argument \"asset_clickable\" of type boolean does not support null values")
      } else {
        true
      }
      val viewComments: Boolean = if (savedStateHandle.contains("viewComments")) {
        savedStateHandle.get<Boolean>("viewComments")
          ?: throw IllegalArgumentException("Argument \"viewComments\" of type boolean does not support null values")
      } else {
        false
      }
      return IssueDetailFragmentArgs(
        issueId,
        issueName,
        issueNumber,
        assetName,
        assetClickable,
        viewComments
      )
    }
  }
}
