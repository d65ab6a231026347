/*
 * Moves one Filter value for the issues tab between this args object and either a Bundle or a
 * SavedStateHandle, always under the key "filter". toBundle and toSavedStateHandle write the
 * value, and the companion's fromBundle and fromSavedStateHandle read it back. The readers fall
 * back to Filter.ALL when the key is absent.
 */
package com.norletix.go_app.features.issues_old.tab

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norletix.go_app.models.Filter
import java.io.Serializable

data class IssuesTabFragmentArgs(
    val filter: Filter = Filter.ALL
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests Filter's class rather than the instance, so every call takes the same
        // branch, and Parcelable is chosen if Filter implements both. If Filter implements
        // neither, the bundle comes back empty, and fromBundle would then return the Filter.ALL
        // default.
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
            result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
            result.putSerializable("filter", this.filter as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
            // Same branch choice as toBundle, so both writers store the value in the same form.
            result.set("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
            result.set("filter", this.filter as Serializable)
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): IssuesTabFragmentArgs {
            // The bundle's class loader is set before any read so it can unmarshal a Parcelable or
            // Serializable Filter with this class's loader.
            bundle.classLoader = IssuesTabFragmentArgs::class.java.classLoader
            val __filter: Filter
            if (bundle.containsKey("filter")) {
                if (Parcelable::class.java.isAssignableFrom(Filter::class.java) || Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                    // A key that is present but holds null throws instead of using the default;
                    // only a missing key yields Filter.ALL.
                    __filter = bundle.get("filter") as Filter? ?: throw IllegalArgumentException(
                        "Argument \"filter\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                        Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __filter = Filter.ALL
            }
            return IssuesTabFragmentArgs(__filter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssuesTabFragmentArgs {
            val __filter: Filter?
            if (savedStateHandle.contains("filter")) {
                if (Parcelable::class.java.isAssignableFrom(Filter::class.java) || Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                    // Same null rule as fromBundle: a stored null throws, and only an absent key
                    // falls back.
                    __filter = savedStateHandle.get<Filter?>("filter") ?: throw IllegalArgumentException(
                        "Argument \"filter\" is marked as non-null but was passed a null value"
                    )
                } else {
                    throw UnsupportedOperationException(
                        Filter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __filter = Filter.ALL
            }
            return IssuesTabFragmentArgs(__filter)
        }
    }
}
