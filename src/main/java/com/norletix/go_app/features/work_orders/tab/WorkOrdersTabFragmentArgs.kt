/*
 * Carries the filter navigation argument for the work orders tab screen and falls back to
 * Filter.ALL when it is absent. toBundle and toSavedStateHandle write the value under the key
 * "filter", and fromBundle and fromSavedStateHandle read that same key back, so the key string
 * must stay identical in all four. Each method checks at runtime whether Filter is Parcelable or
 * Serializable to decide how to store it.
 */
package com.norletix.go_app.features.work_orders.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.Filter
import java.io.Serializable

data class WorkOrdersTabFragmentArgs(
  val filter: Filter = Filter.ALL
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable branch is checked first, so a type that is both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
      result.putParcelable("filter", this.filter as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
      result.putSerializable("filter", this.filter as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
      result.set("filter", this.filter as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
      result.set("filter", this.filter as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WorkOrdersTabFragmentArgs {
      // The class loader is set before reading so that the stored value can be unmarshalled as
      // this app's Filter class.
      bundle.classLoader = WorkOrdersTabFragmentArgs::class.java.classLoader
      val __filter : Filter?
      if (bundle.containsKey("filter")) {
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java) ||
            Serializable::class.java.isAssignableFrom(Filter::class.java)) {
          // A present key holding null is rejected below, and only a missing key falls back to
          // Filter.ALL.
          __filter = bundle.get("filter") as Filter?
          if (__filter == null) {
            throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Filter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __filter = Filter.ALL
      }
      return WorkOrdersTabFragmentArgs(filter = __filter)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WorkOrdersTabFragmentArgs {
      val __filter : Filter?
      if (savedStateHandle.contains("filter")) {
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java) ||
            Serializable::class.java.isAssignableFrom(Filter::class.java)) {
          // The typed get operator takes the value as Filter without an explicit cast, and a null
          // value here throws below.
          __filter = savedStateHandle["filter"]
          if (__filter == null) {
            throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Filter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __filter = Filter.ALL
      }
      return WorkOrdersTabFragmentArgs(filter = __filter)
    }
  }
}
