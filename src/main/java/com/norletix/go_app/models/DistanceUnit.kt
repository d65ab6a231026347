/*
 * Lists the seven imperial and metric units that Distance formats into text.
 */
package com.norletix.go_app.models

enum class DistanceUnit {
    Miles,
    Feet,
    Yards,
    Inches,
    Kilometers,
    Meters,
    Centimeters
}
