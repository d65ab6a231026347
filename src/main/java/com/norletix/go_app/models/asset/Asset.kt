/*
 * Shared contract for equipment and vehicles, adding an id, name, image URL and current location
 * to the permission and selection behaviour they inherit.
 */
package com.norletix.go_app.models.asset

import com.norletix.go.common.model.AttachmentPermissionable
import com.norletix.go.common.model.Permissionable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.models.location_entry.LocationEntry

interface Asset : AttachmentPermissionable, Permissionable, Selectable {
  /**
   * Each type string is compared against the assetable_type value in server JSON.
   */
  enum class AssetType(val type: String) {
    EQUIPMENT("Equipment"),
    VEHICLE("Vehicle")
  }

  var id: Int?
  var name: String?
  var defaultImageUrl: String?
  var currentLocationEntry: LocationEntry?

  fun assetType(): AssetType
}
