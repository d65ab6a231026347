/*
 * Carries the three arguments of the watchers screen (a watched flag, an integer id and a nullable
 * number string) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "is_watched", "watchable_id" and "watchable_number". toBundle and toSavedStateHandle write all
 * three keys, and fromBundle and fromSavedStateHandle read them back, so a round trip yields an
 * equal instance. Every key is required on read: a missing key throws IllegalArgumentException,
 * while watchable_number may be present with a null value.
 */
package com.norletix.go_app.features.issues_old.detail.contact.watchers

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IssueWatchersFragmentArgs(
  val isWatched: Boolean,
  val watchableId: Int,
  val watchableNumber: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IssueWatchersFragmentArgs {
      val isWatched: Boolean
      var watchableId: Int
      var watchableNumber: String?
      bundle.classLoader = IssueWatchersFragmentArgs::class.java.classLoader
      if (bundle.containsKey("is_watched")) {
        isWatched = bundle.getBoolean("is_watched")
        if (bundle.containsKey("watchable_id")) {
          watchableId = bundle.getInt("watchable_id")
          if (bundle.containsKey("watchable_number")) {
            // A key stored with a null string still passes containsKey, so this yields a null
            // watchableNumber rather than throwing.
            watchableNumber = bundle.getString("watchable_number")
            return IssueWatchersFragmentArgs(isWatched, watchableId, watchableNumber)
          } else {
            throw IllegalArgumentException("Required argument \"watchable_number\" is missing and does not have an android:defaultValue")
          }
        } else {
          throw IllegalArgumentException("Required argument \"watchable_id\" is missing and does not have an android:defaultValue")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_watched\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssueWatchersFragmentArgs {
      val isWatched: Boolean
      val watchableId: Int
      val watchableNumber: String?
      if (savedStateHandle.contains("is_watched")) {
        isWatched = savedStateHandle.get<Boolean?>("is_watched")
            ?: throw IllegalArgumentException("Argument \"is_watched\" of type boolean does not support null values")
      } else {
        throw IllegalArgumentException("Required argument \"is_watched\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("watchable_id")) {
        watchableId = savedStateHandle.get<Int?>("watchable_id")
            ?: throw IllegalArgumentException("Argument \"watchable_id\" of type integer does not support null values")
      } else {
        throw IllegalArgumentException("Required argument \"watchable_id\" is missing and does not have an android:defaultValue")
      }
      if (savedStateHandle.contains("watchable_number")) {
        // Unlike the two fields above, a null here is accepted because watchableNumber is
        // nullable.
        watchableNumber = savedStateHandle.get<String?>("watchable_number")
      } else {
        throw IllegalArgumentException("Required argument \"watchable_number\" is missing and does not have an android:defaultValue")
      }
      return IssueWatchersFragmentArgs(isWatched, watchableId, watchableNumber)
    }
  }

  /**
   * Every field is written, a null watchableNumber included, so a bundle built here always passes
   * all three containsKey checks in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_watched", this.isWatched)
    result.putInt("watchable_id", this.watchableId)
    result.putString("watchable_number", this.watchableNumber)
    return result
  }

  /**
   * Mirrors toBundle, so fromSavedStateHandle accepts any handle built here.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["is_watched"] = this.isWatched
    result["watchable_id"] = this.watchableId
    result["watchable_number"] = this.watchableNumber
    return result
  }
}
