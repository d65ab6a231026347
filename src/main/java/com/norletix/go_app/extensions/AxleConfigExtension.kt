/*
 * Builds and resolves string keys that identify a mounted tire by its id and position, and looks
 * up a tire's position record. Every key depends on tireSuffix, which gives the one-based axle
 * number followed by the position's abbreviated name. keyForTire and tireForKey are inverses over
 * the tires in the config. Example: tire id 7 on axle sequence 0 with abbreviation "LO" gives
 * "tire_id_7_position_1LO".
 */
package com.norletix.go_app.extensions

import com.norletix.go_app.features.tires.domain.model.Axle
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition

fun AxleConfig.keyForTire(tire: Tire): String? {
    val position = tireSuffix(tire) ?: return null
    return "tire_id_${tire.id}_position_$position"
}

fun AxleConfig.keyForTireFromReadingKeys(tire: Tire, tireReadingKeys: Set<String>): String? {
    val positionSuffix = tireSuffix(tire) ?: return null
    // Returns the first key, in set iteration order, that contains the suffix anywhere in it; null
    // when nothing matches.
    return tireReadingKeys.find { it.contains(positionSuffix) }
}

fun AxleConfig.positionForTire(tire: Tire): TirePosition? {
    // This lookup compares tires with ==, whereas tireSuffix compares ids.
    val axle = axles?.find { it.tires.contains(tire) } ?: return null
    return axle.tirePositions.find { it.tire == tire }
}

fun AxleConfig.tireForKey(key: String): Tire? {
    // Scans linearly and recomputes the key for each tire; the first match wins.
    return tires.firstOrNull { keyForTire(it) == key }
}

// One-based axle number followed by the position's abbreviated name, or null if the tire isn't mounted.
private fun AxleConfig.tireSuffix(tire: Tire): String? {
    return axles?.let { axles ->
        axles.forEach { axle: Axle ->
            axle.tirePositions.forEach { position ->
                if (position.tire?.id == tire.id) {
                    val axleNumber = axle.sequence + 1
                    // A non-local return leaves the nested forEach loops at the first position
                    // holding the tire.
                    return "$axleNumber${position.abbreviatedName}"
                }
            }
        }
        // Value of the let block when no position holds the tire.
        null
    }
}
