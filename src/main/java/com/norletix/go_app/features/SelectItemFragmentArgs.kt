/*
 * Converts the dialog's arguments to and from a Bundle under fixed string keys: toBundle writes
 * all four values, and fromBundle reads them back, failing when items is absent or null and using
 * the constructor's defaults for the other three.
 */
package com.norletix.go_app.features

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the select-item dialog, as Safe Args writes them: the keys and defaults
 * are those of NavGraphDirections.actionGlobalSelectListItem ("items" required).
 */
public data class SelectItemFragmentArgs(
  public val items: Array<SelectItemFragment.Selectable>,
  public val selected: Int = -1,
  public val requestKey: String = "SelectItemFragment.REQUEST",
  public val title: String = "Select Item",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    @Suppress("UNCHECKED_CAST")
    result.putParcelableArray("items", this.items as Array<Parcelable>)
    result.putInt("selected", this.selected)
    result.putString("requestKey", this.requestKey)
    result.putString("title", this.title)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectItemFragmentArgs {
      // Sets the class loader first so the Parcelable items can be rebuilt as this app's classes.
      bundle.setClassLoader(SelectItemFragmentArgs::class.java.classLoader)
      val __items : Array<SelectItemFragment.Selectable>?
      if (bundle.containsKey("items")) {
        // Each element is cast to Selectable, so an array holding any other Parcelable throws
        // ClassCastException here.
        __items = bundle.getParcelableArray("items")?.map { it as SelectItemFragment.Selectable }?.toTypedArray()
        if (__items == null) {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      val __selected : Int = if (bundle.containsKey("selected")) bundle.getInt("selected") else -1
      // A key present with a null string also falls back to the default; for example a bundle
      // holding only items yields selected -1, the default request key and the title "Select
      // Item".
      val __requestKey : String = (if (bundle.containsKey("requestKey")) bundle.getString("requestKey") else null)
          ?: "SelectItemFragment.REQUEST"
      val __title : String = (if (bundle.containsKey("title")) bundle.getString("title") else null) ?: "Select Item"
      return SelectItemFragmentArgs(__items, __selected, __requestKey, __title)
    }
  }
}
