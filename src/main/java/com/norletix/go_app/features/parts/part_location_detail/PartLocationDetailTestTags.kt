/*
 * String constants that tag this view's elements, one per section or field. Each value starts with
 * "PartLocationDetail_" to keep it apart from other features' tags.
 */
package com.norletix.go_app.features.parts.part_location_detail

object PartLocationDetailTestTags {
    const val ASSET_HEADER = "PartLocationDetail_image"
    const val TOP_ASSET_DETAIL = "PartLocationDetail_topAssetDetail"
    const val MIDDLE_ASSET_DETAIL = "PartLocationDetail_middleAssetDetail"
    const val BOTTOM_ASSET_DETAIL = "PartLocationDetail_bottomAssetDetail"

    const val INVENTORY_SECTION = "PartLocationDetail_inventorySection"

    /**
     * Tags for the three storage-location fields, mirroring the state's aisle, row and bin.
     */
    const val AISLE = "PartLocationDetail_aisle"
    const val ROW = "PartLocationDetail_row"
    const val BIN = "PartLocationDetail_bin"

    /**
     * Tags for the inventory figures listed inside the inventory section.
     */
    const val REORDER_POINT = "PartLocationDetail_reorderPoint"
    const val SETS = "PartLocationDetail_sets"
    const val CURRENT_QUANTITY = "PartLocationDetail_currentQuantity"
}
