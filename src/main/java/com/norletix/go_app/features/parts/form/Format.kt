/*
 * Holds formatting lambdas that turn tire attributes into display strings, each building its text
 * from its arguments by string templates.
 */
package com.norletix.go_app.features.parts.form

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.format
import com.norletix.go_app.extensions.capitalizeWords
import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import com.norletix.go_app.models.system_of_measurement.SystemOfMeasurement

@StabilityInferred(parameters = 1)
object Format {

    val metricType: (String) -> String = { objectType -> objectType }
    /**
     * A width counts as imperial only when options.imperialWidth contains it, otherwise metric;
     * checkNotNull throws IllegalStateException if the chosen suffix is null. A width of 225
     * outside that set gives 225 followed by the metric suffix.
     */
    val tireWidth: (Int, TireManagementOptions) -> String = {width, options ->
        val kind = if (options.imperialWidth.contains(width)) {
            SystemOfMeasurement.Imperial.suffixText()
        } else {
            SystemOfMeasurement.Metric.suffixText()
        }
        "$width ${checkNotNull(kind) { "unit couldn't be determined" }}"
    }
    val aspectRatio: (Int) -> String = { "$it%" }
    val construction: (String, String) -> String = { construction, shortCode ->
        "${construction.replace('_', ' ').lowercase().capitalizeWords()} ($shortCode)"
    }
    val rimDiameter: (Double) -> String = { "${it.format("0.##")} in" }
    val loadIndex: (Int, Int, String) -> String = { load, loadLbs, loadKg -> "$load ($loadLbs $loadKg)" }
    val speedRating: (String, Int, String) -> String = { rating, speed, speedUnit -> "${rating.capitalizeWords()} ($speed $speedUnit)" }
    /**
     * The value is a count of 32nds: 10 with unit "in" gives "10/32 in".
     */
    val treadDepth: (Int, String) -> String = { value, unit -> "$value/32 $unit"}
    val lifeExpectancy: (Int, String) -> String = { value, units -> "$value $units" }
}
