/*
 * Maps each part location form field to its lowercase snake_case string key, held in value.
 */
package com.norletix.go_app.features.parts.part_location_form

enum class PartLocationFormKey(val value: String) {
    AISLE("aisle"),
    BIN("bin"),
    REORDER_POINT("reorder_point"),
    REORDER_POINT_ENABLED("reorder_point_enabled"),
    ROW("row"),
    TRACK_INVENTORY("track_inventory");
}
