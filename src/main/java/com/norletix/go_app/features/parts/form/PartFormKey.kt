/*
 * Names each part form field as an enum key, with the tire fields last, and tests field-name
 * strings for the tire prefix.
 */
package com.norletix.go_app.features.parts.form

import java.util.Locale

enum class PartFormKey {
    PROFILE_PHOTO, PART_NUMBER, CATEGORY, MANUFACTURER, MANUFACTURER_PART_NUMBER, DESCRIPTION, MEASUREMENT_UNIT,
    UPC, UNIT_COST, CUSTOM_FIELD, PART_LOCATION, TIRE_METRIC_TYPE, TIRE_SIZE, TIRE_WIDTH, TIRE_ASPECT_RATIO,
    TIRE_CONSTRUCTION, TIRE_RIM_DIAMETER, TIRE_LOAD_INDEX, TIRE_SPEED_RATING, TIRE_TREAD_DEPTHS, TIRE_LIFE_EXPECTANCY;

    // Returns whether the field name carries the tire prefix.
    fun isTireField(value: String): Boolean {
        // Locale.ROOT keeps the match independent of the device locale, so "tire_width" passes;
        // the constant it is called on is ignored.
        return value.uppercase(Locale.ROOT).startsWith("TIRE")
    }
}
