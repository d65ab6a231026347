/*
 * Pairs an integer value with a DistanceUnit and formats it as text using that unit's string
 * resource, read through the application context.
 */
package com.norletix.go_app.models

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R

class Distance(
    val value: Int,
    val unit: DistanceUnit
) {
    override fun toString(): String {
        val context = AlviVioApplication.applicationContext()

        // This when is exhaustive over DistanceUnit, so adding a unit breaks compilation until a
        // branch is added here. For example, Distance(5, DistanceUnit.Meters) formats 5 with
        // R.string.unit_meters.
        return when (unit) {
            DistanceUnit.Miles -> context.getString(R.string.unit_miles, value)
            DistanceUnit.Feet -> context.getString(R.string.unit_feet, value)
            DistanceUnit.Yards -> context.getString(R.string.unit_yards, value)
            DistanceUnit.Inches -> context.getString(R.string.unit_inches, value)
            DistanceUnit.Kilometers -> context.getString(R.string.unit_kilometers, value)
            DistanceUnit.Meters -> context.getString(R.string.unit_meters, value)
            DistanceUnit.Centimeters -> context.getString(R.string.unit_centimeters, value)
        }
    }
}
