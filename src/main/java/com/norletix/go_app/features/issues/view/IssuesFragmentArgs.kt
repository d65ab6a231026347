/*
 * Holds the issues screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. The to methods write every property under a fixed key, and the matching from
 * methods read the same keys back. Any key that is absent falls back to the constructor default:
 * -1 for the integers, false for the flags and "" for the strings. A round trip through either
 * pair gives back equal arguments, so the keys must stay identical in all four methods.
 */
package com.norletix.go_app.features.issues.view

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults match the fallbacks in both from methods, so arguments built with no values equal
 * arguments read from an empty Bundle.
 */
@StabilityInferred(parameters = 1)
public data class IssuesFragmentArgs(
    public val id: Int = -1,
    public val commentableId: Int = -1,
    public val create: Boolean = false,
    public val name: String? = "",
    public val assetId: Int = -1,
    public val assetName: String? = "",
    public val assetType: String? = "",
    public val watchers: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    result.putInt("commentableId", this.commentableId)
    result.putBoolean("create", this.create)
    // The name is nullable, so a null name is stored under its key and read back as null, not as
    // the "" default.
    result.putString("name", this.name)
    // The asset properties use snake_case keys, unlike the camelCase ones above; both from methods
    // read these exact keys, so renaming one side breaks the round trip.
    result.putInt("asset_id", this.assetId)
    result.putString("asset_name", this.assetName)
    result.putString("asset_type", this.assetType)
    result.putBoolean("watchers", this.watchers)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["id"] = this.id
    result["commentableId"] = this.commentableId
    result["create"] = this.create
    result["name"] = this.name
    result["asset_id"] = this.assetId
    result["asset_name"] = this.assetName
    result["asset_type"] = this.assetType
    result["watchers"] = this.watchers
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IssuesFragmentArgs {
      // Sets the loader the Bundle uses if it has to unparcel its contents, before any value is
      // read.
      bundle.classLoader = IssuesFragmentArgs::class.java.classLoader
      val __id : Int
      // The key check is needed because getInt returns 0 for a missing key; with it, an empty
      // Bundle gives id -1 and a Bundle holding 7 gives 7.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        __id = -1
      }
      val __commentableId : Int
      if (bundle.containsKey("commentableId")) {
        __commentableId = bundle.getInt("commentableId")
      } else {
        __commentableId = -1
      }
      val __create : Boolean
      if (bundle.containsKey("create")) {
        __create = bundle.getBoolean("create")
      } else {
        __create = false
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        __name = ""
      }
      val __assetId : Int
      if (bundle.containsKey("asset_id")) {
        __assetId = bundle.getInt("asset_id")
      } else {
        __assetId = -1
      }
      val __assetName : String?
      if (bundle.containsKey("asset_name")) {
        __assetName = bundle.getString("asset_name")
      } else {
        __assetName = ""
      }
      val __assetType : String?
      if (bundle.containsKey("asset_type")) {
        __assetType = bundle.getString("asset_type")
      } else {
        __assetType = ""
      }
      val __watchers : Boolean
      if (bundle.containsKey("watchers")) {
        __watchers = bundle.getBoolean("watchers")
      } else {
        __watchers = false
      }
      // The constructor takes the values by position, so this order must follow the property order
      // in the class.
      return IssuesFragmentArgs(__id, __commentableId, __create, __name, __assetId, __assetName,
          __assetType, __watchers)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IssuesFragmentArgs {
      // Unlike fromBundle, this path rejects a present key that holds null for an integer or
      // boolean argument by throwing IllegalArgumentException.
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        __id = -1
      }
      val __commentableId : Int?
      if (savedStateHandle.contains("commentableId")) {
        __commentableId = savedStateHandle["commentableId"]
        if (__commentableId == null) {
          throw IllegalArgumentException("Argument \"commentableId\" of type integer does not support null values")
        }
      } else {
        __commentableId = -1
      }
      val __create : Boolean?
      if (savedStateHandle.contains("create")) {
        __create = savedStateHandle["create"]
        if (__create == null) {
          throw IllegalArgumentException("Argument \"create\" of type boolean does not support null values")
        }
      } else {
        __create = false
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        // The string arguments are nullable, so a stored null passes through without an exception.
        __name = savedStateHandle["name"]
      } else {
        __name = ""
      }
      val __assetId : Int?
      if (savedStateHandle.contains("asset_id")) {
        __assetId = savedStateHandle["asset_id"]
        if (__assetId == null) {
          throw IllegalArgumentException("Argument \"asset_id\" of type integer does not support null values")
        }
      } else {
        __assetId = -1
      }
      val __assetName : String?
      if (savedStateHandle.contains("asset_name")) {
        __assetName = savedStateHandle["asset_name"]
      } else {
        __assetName = ""
      }
      val __assetType : String?
      if (savedStateHandle.contains("asset_type")) {
        __assetType = savedStateHandle["asset_type"]
      } else {
        __assetType = ""
      }
      val __watchers : Boolean?
      if (savedStateHandle.contains("watchers")) {
        __watchers = savedStateHandle["watchers"]
        if (__watchers == null) {
          throw IllegalArgumentException("Argument \"watchers\" of type boolean does not support null values")
        }
      } else {
        __watchers = false
      }
      return IssuesFragmentArgs(__id, __commentableId, __create, __name, __assetId, __assetName,
          __assetType, __watchers)
    }
  }
}
