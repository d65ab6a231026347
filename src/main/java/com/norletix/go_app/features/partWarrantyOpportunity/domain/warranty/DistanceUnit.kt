/*
 * Names the units a warranty distance limit is counted in, and parses them from lowercase text
 * labels.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty

enum class DistanceUnit {
    MILES,
    KILOMETERS,
    HOURS;

    companion object {
        /**
         * The match is case-sensitive, so "Miles" or "MILES" throws.
         */
        fun fromString(value: String): DistanceUnit {
            return when (value) {
                "miles" -> MILES
                "kilometers" -> KILOMETERS
                "hours" -> HOURS
                else -> throw IllegalArgumentException("Unknown warranty distance unit: $value")
            }
        }
    }
}
